/*
 * Events the screen sends to its view model. Three of them are data-free singletons, while
 * RefreshChange carries the refresh flag that was asked for.
 */
package ru.x5.una.features.statistics.home.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent

sealed class StatisticsHomeUiEvent : BaseUiEvent {
    data object Init : StatisticsHomeUiEvent()
    data object Resume : StatisticsHomeUiEvent()
    data object VerificationWidgetClick : StatisticsHomeUiEvent()
    class RefreshChange(val refresh: Boolean) : StatisticsHomeUiEvent()
}
