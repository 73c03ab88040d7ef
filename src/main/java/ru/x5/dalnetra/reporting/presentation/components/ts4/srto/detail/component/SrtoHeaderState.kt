/*
 * Models the detail screen header as loading, failed, or loaded with one SrtoWidgetUI value.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.model.SrtoWidgetUI

sealed interface SrtoHeaderState {

    data object Loading : SrtoHeaderState

    data object Error : SrtoHeaderState

    data class Content(
        val data: SrtoWidgetUI,
    ) : SrtoHeaderState
}
