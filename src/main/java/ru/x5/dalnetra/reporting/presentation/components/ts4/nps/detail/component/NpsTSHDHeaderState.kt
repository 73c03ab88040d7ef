/*
 * Represents the header as exactly one of three states: loaded content, loading, or error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.model.NpsTSHDUI

sealed interface NpsTSHDHeaderState {
    /**
     * Only this state carries data to render.
     */
    data class Content(val ui: NpsTSHDUI) : NpsTSHDHeaderState

    data object Loading : NpsTSHDHeaderState

    data object Error : NpsTSHDHeaderState
}
