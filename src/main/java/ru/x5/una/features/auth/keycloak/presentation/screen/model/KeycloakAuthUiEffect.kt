/*
 * Defines the one-off effects the Keycloak sign-in screen emits: open a URI, go back, reload, open
 * a link, or go to either home screen with an optional deep link that defaults to null.
 */
package ru.x5.una.features.auth.keycloak.presentation.screen.model

import java.net.URI

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

/**
 * Only Home and UnaHome also implement RouteUiEffect; Action, Home, UnaHome and Url are plain
 * classes, so two instances with equal fields are not equal.
 */
sealed class KeycloakAuthUiEffect : BaseScreenUiEffect {
    /** Переход по URI */
    class Action(
        val uri: URI,
    ) : KeycloakAuthUiEffect()

    /** Возврат назад */
    data object Back : KeycloakAuthUiEffect()

    /** Перезагрузка */
    data object Reload : KeycloakAuthUiEffect()

    /** Домашний экран */
    class Home(
        val deepLink: String? = null,
    ) : KeycloakAuthUiEffect(),
        RouteUiEffect

    /** Домашний экран Una */
    class UnaHome(
        val deepLink: String? = null,
    ) : KeycloakAuthUiEffect(),
        RouteUiEffect

    /** Переход по ссылке */
    class Url(
        val url: String,
    ) : KeycloakAuthUiEffect()
}
