/*
 * Exposes the config list for the tools screen as a StateFlow filtered by an optional type, and
 * emits one-shot copy events on a SharedFlow. On creation it starts collecting the repository's
 * config flow and separately asks the repository to refresh. Each emission replaces the cached
 * full list, recomputes the type list and reapplies the current selection. setTypeFilter reapplies
 * a new type to the same cache, so both paths go through applyFilter.
 */
package com.torrara.cheshmoghab.presentation.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.domain.entity.Config
import com.torrara.cheshmoghab.domain.repository.ConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ToolsViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel() {

    // State آماده نمایش در UI
    private val _uiState = MutableStateFlow(
        ToolsUiState(
            configs = emptyList(),
            availableTypes = emptyList(),
            selectedType = null,
            isLoading = false
        )
    )
    val uiState: StateFlow<ToolsUiState> = _uiState.asStateFlow()

    // User one-shot events
    private val _events = MutableSharedFlow<ToolsEvent>()
    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    val events: SharedFlow<ToolsEvent> = _events.asSharedFlow()

    // کش محلی برای فیلتر سریع
    private var allConfigs: List<Config> = emptyList()

    init {
        // Both calls launch in viewModelScope and return at once, so their work is cancelled when
        // the view model is cleared.
        loadConfigs()
        cleanupExpired()
    }

    private fun cleanupExpired() {
        viewModelScope.launch {
            configRepository.refreshConfig()
        }
    }

    private fun loadConfigs() {
        configRepository.getConfigs()
            .onStart {
                // Loading is set before the first emission and cleared by the next emission, or by
                // catch if the flow fails, which also ends collection.
                _uiState.update { it.copy(isLoading = true) }
            }
            .onEach { configs ->
                allConfigs = configs
                
                // استخراج نوع‌ها
                val types = configs.map { it.type.lowercase() }.distinct().sorted()

                // Types come from all configs, not the filtered ones, so every choice stays
                // offered; for example VLESS, vmess, vless give [vless, vmess]. selectedType is
                // read inside update, so a filter chosen earlier is applied to the new list.
                _uiState.update { currState ->
                    currState.copy(
                        isLoading = false,
                        configs = applyFilter(configs, currState.selectedType),
                        availableTypes = types
                    )
                }
            }
            .catch { e ->
                _uiState.update { it.copy(isLoading = false) }
            }
            .launchIn(viewModelScope)
    }

    // --- Logic: Filter ---
    fun setTypeFilter(type: String?) {
        // Filtering the cached full list rather than the shown one means that switching types, or
        // back to null, restores configs that were hidden before.
        _uiState.update { currState ->
            currState.copy(
                selectedType = type,
                configs = applyFilter(allConfigs, type)
            )
        }
    }

    /**
     * Matching is a case-insensitive substring test: null keeps every config, and "vless" matches
     * a type of "VLESS" or any type containing that text.
     */
    private fun applyFilter(list: List<Config>, type: String?): List<Config> {
        return if (type == null) list else list.filter { it.type.contains(type, ignoreCase = true) }
    }

    // --- Logic: Copy Action ---
    fun copyConfig(config: Config) {
        // Emitting inside a coroutine lets emit suspend until the screen collects the event
        // without blocking the caller.
        viewModelScope.launch {
            _events.emit(ToolsEvent.CopyToClipboard(config.data))
        }
    }
}
