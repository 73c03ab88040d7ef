package ru.x5.una.features.auth.keycloak.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent

/**
 * Sealed set of screen events. WebView callbacks carry nullable url, errorCode and
 * errorDescription, so handlers must accept null. Three retry events keep the screen retry apart
 * from each error dialog.
 */
sealed class KeycloakAuthUiEvent : BaseUiEvent {
    /** Инициализация экрана */
    class Init(
        val deepLink: String?,
    ) : KeycloakAuthUiEvent()

    /** Клик на кнопку "Назад" */
    data object BackClick : KeycloakAuthUiEvent()

    /** Страница загрузилась */
    data object WebViewPageFinished : KeycloakAuthUiEvent()

    /** Ошибка веб-страницы */
    class WebViewErrorReceived(
        val errorCode: Int?,
        val errorDescription: String?,
    ) : KeycloakAuthUiEvent()

    /** Загрузка url страницы */
    class WebViewShouldOverrideUrlLoading(
        val url: String?,
    ) : KeycloakAuthUiEvent()

    /** Клик на кнопку "Повторить" на экране авторизации */
    data object RetryAuthScreen : KeycloakAuthUiEvent()

    /** Клик на кнопку "Повторить" в диалоге ошибки авторизации */
    data object RetryAuth : KeycloakAuthUiEvent()

    /** Клик на кнопку "Повторить" в диалоге ошибки конфигурации */
    data object RetryConfiguration : KeycloakAuthUiEvent()
}
