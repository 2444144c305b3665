/*
 * Defines the one-shot event the tools view model emits; copying carries the raw config data.
 */
package com.torrara.cheshmoghab.presentation.tools

sealed class ToolsEvent {
    data class CopyToClipboard(val data: String) : ToolsEvent()
}
