package ru.x5.dalnetra.aura.features.asuz.presentation.components

import co.touchlab.kermit.Logger

import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.FileDownloadRequest
import com.multiplatform.webview.web.WebViewNavigator

/**
* Перехватчик запросов WebView для обработки загрузок из S3 хранилища.
*
* Запросы к S3 хранилищу не загружаются в WebView: вместо этого в компонент
* отправляется интент [AsuzScreenComponent.Intent.DownloadFileRequested].
*/
class AsuzRequestInterceptor(
    private val component: AsuzScreenComponent,
) : RequestInterceptor {
    /**
     * This is called for every URL request. Only S3 URLs are diverted, and all others load
     * unchanged.
     */
    override fun onInterceptUrlRequest(
        request: WebRequest,
        navigator: WebViewNavigator,
    ): WebRequestInterceptResult {
        val url = request.url
        // This is a plain substring check anywhere in the URL, including the query. It must stay
        // in step with the '/dtwt-s3/' check in the click script in handlePageFinished.
        val isS3DownloadUrl = url.contains("/dtwt-s3/")

        return when {
            // Перехватываем запросы к S3 хранилищу для обработки загрузок
            isS3DownloadUrl -> {
                val mimetype = url.getMimeType()
                val downloadRequest = FileDownloadRequest(
                    url = url,
                    mimetype = mimetype,
                    contentLength = -1L,  // -1 означает неизвестный размер
                )

                Logger.withTag("AsuzWebView")
                    .d("Intercepted S3 download URL: $url, mimetype is $mimetype, downloadRequest: $downloadRequest")

                // Отправляем интент в компонент для обработки скачивания
                component.postIntent(AsuzScreenComponent.Intent.DownloadFileRequested(downloadRequest))
                // The WebView never loads an S3 URL itself. The file is fetched only through the
                // DownloadFileRequested intent posted above.
                WebRequestInterceptResult.Reject  // Предотвращаем загрузку внутри WebView
            }

            // Все остальные запросы обрабатываем обычным образом
            else -> WebRequestInterceptResult.Allow
        }
    }
}
