/*
 * Models the header section as loading, failed, or showing an OnlineSalesUIModel, and only Content
 * carries data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model.OnlineSalesUIModel

sealed interface OnlineSalesHeaderState {

    data class Content(val ui: OnlineSalesUIModel) : OnlineSalesHeaderState

    data object Loading : OnlineSalesHeaderState

    data object Error : OnlineSalesHeaderState
}
