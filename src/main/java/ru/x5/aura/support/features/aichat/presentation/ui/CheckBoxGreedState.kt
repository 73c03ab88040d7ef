/*
 * Holds checkbox states keyed by string and reports whether any entry is still loading.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

data class CheckBoxGreedState(
    val items: Map<String, CheckBoxState>
) {

    val hasLoadingState: Boolean
        get() = items.any { it.value is CheckBoxState.Loading }
}
