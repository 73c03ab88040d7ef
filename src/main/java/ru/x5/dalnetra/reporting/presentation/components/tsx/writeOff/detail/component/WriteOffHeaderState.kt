/*
 * Header section is loading, failed, or showing write-off figures.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

import ru.x5.dalnetra.analytics.common.noData.toUi

sealed interface WriteOffHeaderState {
    data object Loading : WriteOffHeaderState

    data object Error : WriteOffHeaderState

    /**
     * Figures arrive as ready-made strings; each defaults to "".toUi().
     */
    data class Content(
        val month: String = "".toUi(),
        val percentWriteOff: String = "".toUi(),
        val valueWriteOff: String = "".toUi(),
        val deltaWriteOff: String = "".toUi(),
        val isWriteOffsNormal: Boolean = false,
        val updatedAt: String = "".toUi(),
    ) : WriteOffHeaderState
}
