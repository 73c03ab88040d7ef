package ru.x5.dalnetra.aura.features.asuz.presentation.components

import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebViewState

import ru.x5.dalnetra.aura.common.ui.wv.AuraWebViewNavigator

/**
* Обрабатывает событие завершения загрузки страницы в WebView.
* Когда страница полностью загружена, мы:
* 1. Добавляем JavaScript-обработчик для удаления аттрибутов 'download' у ссылок на S3
* 2. Отправляем интент `WebViewPageFinished` для информирования компонента
*
* @param webViewState Текущее состояние WebView
* @param webViewNavigator Навигатор для выполнения JavaScript
* @param component Компонент для отправки интентов
*/
internal suspend fun handlePageFinished(
    webViewState: WebViewState,
    webViewNavigator: AuraWebViewNavigator,
    component: AsuzScreenComponent,
) {
    // Only the Finished state does any work. All other loading states return without injecting the
    // script or posting an intent.
    when (webViewState.loadingState) {
        is LoadingState.Finished -> {
            // Удаляем аттрибуты 'download' на уровне браузера
            val jsCode = """
                document.addEventListener('click', function(event) {
                    var target = event.target.closest('a');

                    if (target && target.href && target.href.includes('/dtwt-s3/')) {

                        if (target.hasAttribute('download')) {
                            target.removeAttribute('download');
                        }

                        target.target = '_self';
                    }
                }, true);
            """.trimIndent()

            // The listener is registered in the capture phase, so it runs before the link's
            // default action. Dropping 'download' and forcing '_self' turns the click into a
            // same-frame navigation, which AsuzRequestInterceptor matches by the same '/dtwt-s3/'
            // substring.
            webViewNavigator.evaluateJavaScript(jsCode)
            component.postIntent(AsuzScreenComponent.Intent.WebViewPageFinished)
        }
        else -> Unit
    }
}
