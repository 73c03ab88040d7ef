/*
 * Sealed set of widget events, so a when over them covers Init and Refresh completely.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface HappinessIndexV2UiEvent : BaseUiEvent {
    data object Init : HappinessIndexV2UiEvent
    data object Refresh : HappinessIndexV2UiEvent
}
