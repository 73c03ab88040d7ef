/*
 * Lists one-off home screen effects; all but the notification permission dialog also implement
 * RouteUiEffect.
 */
package ru.x5.una.features.home.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

sealed class HomeUiEffect : BaseScreenUiEffect {
    /**
     * Plain classes compare by identity, so equal values still give distinct effects.
     */
    class CheckProduct(val value: String) : HomeUiEffect(), RouteUiEffect
    class CheckInternalMarking(val value: String) : HomeUiEffect(), RouteUiEffect
    class CheckExternalMarking(val value: String) : HomeUiEffect(), RouteUiEffect

    data object NeedNotificationPermissionDialog : HomeUiEffect()
    data object OpenOnboarding : HomeUiEffect(), RouteUiEffect
    data object SystemSetting : HomeUiEffect(), RouteUiEffect
}
