/*
 * Both events, Init and Refresh, make the ViewModel start the same monthly RTO fetch.
 */
package ru.x5.una.features.rto.monthly.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEvent

sealed class MonthlyRtoUiEvent : BaseUiEvent {
    data object Init : MonthlyRtoUiEvent()
    data object Refresh : MonthlyRtoUiEvent()
}
