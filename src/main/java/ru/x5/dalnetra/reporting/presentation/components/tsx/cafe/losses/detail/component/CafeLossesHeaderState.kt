/*
 * Closed set of header states: loading, error, or content holding the header data. Unlike the
 * table states there is no empty case, so a when needs only three branches.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesHeaderUi

sealed interface CafeLossesHeaderState {
    data object Loading : CafeLossesHeaderState

    data object Error : CafeLossesHeaderState

    data class Content(
        val data: CafeLossesHeaderUi
    ) : CafeLossesHeaderState
}
