/*
 * Holds the url to open and the back callback for a web-view screen. It builds a JavaScript
 * snippet that writes the stored access and refresh tokens, with expiry times, into the page's
 * localStorage. loadAuthJs reads the tokens from storage and passes them to the private
 * generateAuthJs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.webview

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlin.time.Clock

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage

/**
 * Компонент WebView для ссылок из контента.
 * Готовит JS, который кладёт токены авторизации в localStorage.
 */
class IntroductoryTaskLinkComponent(
    componentContext: ComponentContext,
    val url: String,
    val onBack: () -> Unit,
) : ComponentContext by componentContext, KoinComponent {
    private val logger = Logger.withTag("IntroductoryTaskLinkComponent")
    /**
     * Resolved lazily from Koin on first use, so Koin must provide TokensStorage before loadAuthJs
     * first runs.
     */
    private val tokensStorage: TokensStorage by inject()

    suspend fun loadAuthJs(): String {
        // A missing token becomes an empty string, so the script is still built. Only a blank
        // access token is logged; a blank refresh token is not.
        val token = tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS").orEmpty()
        val refresh = tokensStorage.getToken("TOKEN_KEYCLOAK_REFRESH").orEmpty()
        if (token.isBlank()) logger.w { "Keycloak access token is empty, WebView auth will be incomplete" }
        return generateAuthJs(token, refresh)
    }
}

private fun generateAuthJs(token: String, refreshToken: String): String {
    // Expiry values are counted from the device clock when the script is built, not read from the
    // tokens. At epoch second 1000, exp is 1300 and refreshExp is 605800.
    val now = Clock.System.now()
    // Токен доступа: 5 минут, refresh-токен: 7 дней
    val exp = now.epochSeconds + 300L
    val refreshExp = now.epochSeconds + 604800L
    // The same values are written under two sets of keys: one object under webview_auth and
    // separate ROCP_ entries. The ROCP_ values other than idToken go through JSON.stringify, so
    // they are stored with quotes.
    return """
        localStorage.setItem('webview_auth', JSON.stringify({
            idToken: '',
            token: '${token}',
            refreshToken: '${refreshToken}',
            tokenExpire: '$exp',
            refreshTokenExpire: '$refreshExp'
        }));
        localStorage.setItem('ROCP_idToken', '');
        localStorage.setItem('ROCP_token', JSON.stringify('${token}'));
        localStorage.setItem('ROCP_refreshToken', JSON.stringify('${refreshToken}'));
        localStorage.setItem('ROCP_tokenExpire', JSON.stringify('$exp'));
        localStorage.setItem('ROCP_refreshTokenExpire', JSON.stringify('$refreshExp'));
        localStorage.setItem('isMobile', 'true');
        localStorage.setItem('cookiesModalAccepted', 'true');
        """.trimIndent()
}
