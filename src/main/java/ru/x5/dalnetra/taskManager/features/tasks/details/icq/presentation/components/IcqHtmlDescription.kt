/*
 * Shows server-supplied HTML in a web view that is signed in to the infocenter site. The view
 * first loads a blank page. When that load finishes, the effect sets the AURA cookie and loads the
 * wrapped HTML with the infocenter URL as its base, so relative links resolve against that origin.
 * When a later non-blank page starts loading, the effect writes the tokens into localStorage. One
 * remembered flag keeps these two steps in order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.multiplatform.webview.cookie.Cookie
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.rememberWebViewState

import kotlin.time.Clock

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator

@Composable
internal fun IcqHtmlDescription(
    html: String,
    accessToken: String,
    refreshToken: String,
    modifier: Modifier = Modifier,
) {
    val bgColor = HaloTheme.colors.surface
    // Keyed on html, so the wrapper is rebuilt only when the content changes, not on every
    // recomposition.
    val document = remember(html) { wrapResponsiveHtml(html) }

    // Starting at about:blank gives the effect a finished blank load to wait for before it sets
    // cookies and loads the real content.
    val webViewState = rememberWebViewState(BLANK_PAGE) {
        backgroundColor = bgColor
        isJavaScriptEnabled = true
        androidWebSettings.apply {
            domStorageEnabled = true
            safeBrowsingEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }
    val navigator = rememberAuraWebViewNavigator()

    // Lets the first branch run only once and opens the second branch, so token injection can only
    // follow the HTML load.
    var htmlRequested by remember { mutableStateOf(false) }

    // Запрашиваем HTML сразу после загрузки about:blank. Авторизация идёт через
    // AURA cookie.
    LaunchedEffect(webViewState.loadingState) {
        // Runs again each time loadingState changes, and lastLoadedUrl then decides which branch
        // applies.
        val state = webViewState.loadingState
        val url = webViewState.lastLoadedUrl
        // Example: the blank page finishes while the flag is false, so the cookie is set and the
        // HTML is loaded; later an infocenter page reports Loading with a non-blank URL, so the
        // tokens are injected.
        if (!htmlRequested && state == LoadingState.Finished && url == BLANK_PAGE) {
            // Перед загрузкой HTML явно добавляем AURA cookie для infocenter.
            webViewState.cookieManager.setCookie(
                INFOCENTER_BASE_URL,
                Cookie(
                    name = AURA_COOKIE_NAME,
                    value = auraCookieValue(accessToken, refreshToken),
                    domain = INFOCENTER_COOKIE_DOMAIN,
                    path = "/",
                    isSecure = true,
                ),
            )
            // Set before loadHtml so that state changes caused by the new document skip this
            // branch.
            htmlRequested = true
            navigator.loadHtml(document, INFOCENTER_BASE_URL)
        } else if (htmlRequested && state is LoadingState.Loading && url != BLANK_PAGE) {
            // localStorage синхронизируем при загрузке страницы infocenter.
            navigator.evaluateJavaScript(localStorageTokensJs(accessToken, refreshToken))
        }
    }

    AuraWebView(
        state = webViewState,
        modifier = modifier,
        false,
        navigator = navigator,
    )
}

// ── JS инъекция токенов ───────────────────────────────────────────────────────

private fun auraCookieValue(accessToken: String, refreshToken: String): String =
    """{ "accessToken": "$accessToken" ,"refreshToken": "$refreshToken" }"""

/**
 * Expiry stamps are epoch seconds counted from now; for example, nowSec 1000 gives tokenExpire
 * 1300 and refreshTokenExpire 605800. The same tokens are written twice, once as a JSON user
 * object and once as separate ROCP_ keys.
 */
private fun localStorageTokensJs(accessToken: String, refreshToken: String): String {
    val nowSec = Clock.System.now().epochSeconds
    val tokenExpire = nowSec + ACCESS_TOKEN_TTL_SECONDS
    val refreshTokenExpire = nowSec + REFRESH_TOKEN_TTL_SECONDS
    return """
        localStorage.setItem('user', JSON.stringify(
        {
            idToken: '',
            token: '$accessToken',
            refreshToken: '$refreshToken',
            tokenExpire: '$tokenExpire',
            refreshTokenExpire: '$refreshTokenExpire'
        }));
        localStorage.setItem('ROCP_idToken', '');
        localStorage.setItem('ROCP_token', JSON.stringify('$accessToken'));
        localStorage.setItem('ROCP_refreshToken', JSON.stringify('$refreshToken'));
        localStorage.setItem('ROCP_tokenExpire', JSON.stringify('$tokenExpire'));
        localStorage.setItem('ROCP_refreshTokenExpire', JSON.stringify('$refreshTokenExpire'));
        localStorage.setItem('isMobile', 'true');
        localStorage.setItem('cookiesModalAccepted', 'true');
        """.trimIndent()
}

// ── HTML обёртка ──────────────────────────────────────────────────────────────

private const val ACCESS_TOKEN_TTL_SECONDS = 300L
private const val REFRESH_TOKEN_TTL_SECONDS = 604800L
private const val AURA_COOKIE_NAME = "AURA"
/**
 * Names the same host as INFOCENTER_BASE_URL, so the cookie applies to the origin used as the HTML
 * base.
 */
private const val INFOCENTER_COOKIE_DOMAIN = "portal.example"
private const val BLANK_PAGE = "about:blank"
private const val INFOCENTER_BASE_URL = "https://portal.example"

/**
 * Wraps the fragment in a full page with a device-width viewport. The CSS caps images and tables
 * at full width and keeps the background transparent, so the web view's surface color shows
 * through.
 */
private fun wrapResponsiveHtml(html: String): String = """
    <!DOCTYPE html>
    <html>
    <head>
    <meta charset="utf-8" />
    <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1" />
    <style>
        html, body { margin: 0; padding: 0; background: transparent; -webkit-text-size-adjust: 100%; }
        body { font-family: -apple-system, Roboto, Arial, sans-serif; word-wrap: break-word; }
        img { max-width: 100%; height: auto; }
        table { max-width: 100%; border-collapse: collapse; }
        td img { max-width: 100%; height: auto; }
    </style>
    </head>
    <body>$html</body>
    </html>
    """.trimIndent()
