/*
 * Inputs sent to the widget's logic; Init and Refresh are data-free singletons.
 */
package ru.x5.una.features.rto.daily.presentation.widget.v2.model

import ru.x5.una.base.ui.BaseUiEvent

sealed class RtoDailyV2UIEvent : BaseUiEvent {
    data object Refresh : RtoDailyV2UIEvent()
    data object Init : RtoDailyV2UIEvent()
}
