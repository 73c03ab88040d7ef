/*
 * One-off effect posted when the verification widget is clicked. It also implements RouteUiEffect,
 * which marks it as a routing effect.
 */
package ru.x5.una.features.statistics.home.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

sealed class StatisticsHomeUiEffect : BaseScreenUiEffect {
    object OpenVerificationStatisticDetail : StatisticsHomeUiEffect(), RouteUiEffect
}
