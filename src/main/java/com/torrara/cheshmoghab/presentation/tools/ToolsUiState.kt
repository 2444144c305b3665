/*
 * Holds the snapshot the tools screen renders; configs is the already filtered list, not the full
 * set.
 */
package com.torrara.cheshmoghab.presentation.tools

import com.torrara.cheshmoghab.domain.entity.Config

data class ToolsUiState(
    val configs: List<Config>,
    val availableTypes: List<String>,
    val selectedType: String?,
    val isLoading: Boolean
)
