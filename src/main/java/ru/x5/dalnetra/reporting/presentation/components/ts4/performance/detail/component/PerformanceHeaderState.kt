/*
 * Holds the header's render state, one of three cases; only Content carries data, while Loading
 * and Error carry none.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceHeaderUi

sealed interface PerformanceHeaderState {
    /**
     * Wraps the ready header UI model for display.
     */
    data class Content(val data: PerformanceHeaderUi): PerformanceHeaderState
    data object Loading: PerformanceHeaderState
    data object Error: PerformanceHeaderState
}
