/*
 * Widget states: Loading while fetching, Content with mapped data, and Empty or Error after an
 * exception, chosen by widgetEmptyData.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model.RtoCompleteUi

sealed interface RtoCompleteWidgetState {
    data class Content(val rtoCompleteUi: RtoCompleteUi) : RtoCompleteWidgetState
    data object Error : RtoCompleteWidgetState
    data object Empty : RtoCompleteWidgetState
    data object Loading : RtoCompleteWidgetState
}
