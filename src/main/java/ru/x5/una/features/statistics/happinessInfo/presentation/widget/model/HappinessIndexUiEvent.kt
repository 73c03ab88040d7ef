/*
 * Sealed set of widget events, Init and Refresh, each a single data object, so they compare by
 * type.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface HappinessIndexUiEvent : BaseUiEvent {
    data object Refresh : HappinessIndexUiEvent
    data object Init : HappinessIndexUiEvent
}
