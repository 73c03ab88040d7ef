package ru.x5.dalnetra.aura.features.asuz.presentation.components

import androidx.compose.runtime.MutableState

import co.touchlab.kermit.Logger

import com.multiplatform.webview.web.WebViewState

import ru.x5.dalnetra.aura.common.ui.wv.AuraWebViewNavigator

/**
* Обрабатывает эффекты из компонента экрана ASUZ.
* Компонент отправляет эффекты для выполнения действий, которые должны быть
* обработаны в UI-слое, например, загрузка URL в WebView.
*
* @param effect Полученный эффект из компонента
* @param webViewState Состояние WebView
* @param webViewNavigator Навигатор WebView
* @param originalAsuzUrl Состояние, хранящее исходный ASUZ URL
*/
internal suspend fun handleEffect(
    effect: AsuzScreenComponent.Effect,
    webViewState: WebViewState,
    webViewNavigator: AuraWebViewNavigator,
    originalAsuzUrl: MutableState<String?>,
) {
    when (effect) {
        is AsuzScreenComponent.Effect.LoadUrlWithCookies -> {
            // originalAsuzUrl keeps the requested URL even after later navigation inside the
            // WebView changes the current page.
            Logger.withTag("AsuzWebView").d("cookie setup")

            // Сохраняем исходный URL
            originalAsuzUrl.value = effect.url

            // Устанавливаем cookies и загружаем URL
            webViewState.cookieManager.setCookie(effect.url, effect.asuzAuthorization.toCookie())
            // The cookie is set before loadUrl so that the very first request already carries the
            // authorization. Swapping the two lines would send the initial page request without
            // it.
            webViewNavigator.loadUrl(effect.url)
        }
    }
}
