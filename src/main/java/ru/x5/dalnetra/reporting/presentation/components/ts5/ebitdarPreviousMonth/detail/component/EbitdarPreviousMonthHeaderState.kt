/*
 * Models the header's loading lifecycle as one of three states, and only Content carries the
 * header data to render.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model.EbitdarPreviousMonthHeaderUi

sealed interface EbitdarPreviousMonthHeaderState {

    data object Loading : EbitdarPreviousMonthHeaderState

    data object Error : EbitdarPreviousMonthHeaderState

    data class Content(val data: EbitdarPreviousMonthHeaderUi) : EbitdarPreviousMonthHeaderState
}
