/*
 * Shows a web page for the demo feature inside a screen with a top bar, a read-only address field,
 * an optional bottom bar for picking a company, and an embedded web view. The component's state
 * supplies the URL, the title variant and the selected company, and user actions go back to it as
 * intents. A single navigator and web view state are created per composition and shared by the web
 * view and the cookie-banner handling, which reacts each time the loaded URL changes. Request
 * interception only logs, and URL checks are delegated to a whitelist validator.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.about_company
import aura.features.demo.presentation.generated.resources.logo_5ka
import aura.features.demo.presentation.generated.resources.logo_chiz
import aura.features.demo.presentation.generated.resources.logo_perek
import aura.features.demo.presentation.generated.resources.logo_x5
import aura.features.demo.presentation.generated.resources.news
import aura.features.demo.presentation.generated.resources.vacancies
import co.touchlab.kermit.Logger
import com.multiplatform.webview.cookie.Cookie
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.WebViewState
import com.multiplatform.webview.web.rememberWebViewState
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbar
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbarPathButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebViewNavigator
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.AuraWhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.x5WhitelistHosts
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model.UiCompany
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model.UiWebPageFunctionality
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
public fun DemoWebPageScreenComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Inside this block the current state is read from uiState.value on each recomposition, and
    // postIntent is passed down as the single callback for every intent the UI emits.
    ScreenMviComponentContent(this) {
        DemoWebPageScreenComponentContent(
            state = uiState.value,
            onIntent = ::postIntent,
            modifier = modifier
        )
    }
}

@Composable
public fun DemoWebPageScreenComponentContent(
    state: DemoWebPageScreenComponent.State,
    onIntent: (DemoWebPageScreenComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here, in composable scope, so the settings lambda below can use a plain value.
    val backgroundColor = HaloTheme.colors.surface

    // Created before the web view state so the same navigator goes to both the web view and the
    // cookie-banner effect; JavaScript evaluated through it runs in this web view.
    val webViewNavigator = createNavigator()

    val webViewState = rememberWebViewState(
        url = state.url,
    ) {
        // The explicit this. is required because the local val has the same name as the settings
        // property; without it the local would be assigned to itself and fail to compile.
        this.backgroundColor = backgroundColor
        // JavaScript and DOM storage must stay enabled, since the cookie-banner handling writes to
        // localStorage through evaluated script.
        isJavaScriptEnabled = true
        androidWebSettings.apply {
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    // Called on every recomposition, but the work inside runs only when the loaded URL changes.
    webViewState.RemoveCookieBanners(webViewNavigator = webViewNavigator)

    Scaffold(
        modifier = modifier,
        topBar = {
            Column(
                modifier = Modifier
                    .background(HaloTheme.colors.secondaryContainer)
                    .padding(bottom = HaloTheme.spacings.m4),
            ) {
                HaloTopBar(
                    colors = HaloTopBarDefaults.colors(
                        container = HaloTheme.colors.secondaryContainer,
                    ),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = remember(onIntent) {
                                { onIntent(DemoWebPageScreenComponent.Intent.BackButtonClicked) }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    content = { Title(state) }
                )

                // Shows the URL the web view last reported, or an empty field before any page has
                // loaded; the no-op change handler plus NON_MODIFIABLE keep it display-only.
                HaloTextField(
                    value = webViewState.lastLoadedUrl.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8),
                    onValueChange = remember { { } },
                    state = HaloTextFieldState.NON_MODIFIABLE,
                )
            }
        },
        bottomBar = { BottomBar(state = state, onIntent = onIntent) },
        containerColor = backgroundColor,
    ) { paddings ->
        AuraWebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize().padding(paddings),
            navigator = webViewNavigator
        )
    }
}

/**
 * Picks the top-bar title from state.functionality; only the vacancies variant adds a tinted logo
 * of the selected company next to the text.
 */
@Composable
private fun Title(
    state: DemoWebPageScreenComponent.State,
) {
    when (val functionality = state.functionality) {

        UiWebPageFunctionality.ABOUT_COMPANY -> {
            Text(
                text = stringResource(Res.string.about_company),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        UiWebPageFunctionality.NEWS -> {
            Text(
                text = stringResource(Res.string.news),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        UiWebPageFunctionality.VACANCIES -> {

            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // weight with fill = false lets the text take only the width it needs, but makes
                // it shrink and ellipsize first when space is short, so the logo after it is not
                // pushed out of the row.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = stringResource(Res.string.vacancies),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // Used as an expression, this when must cover every UiCompany value, so adding a
                // company fails to compile until a logo is chosen here.
                val logo = when (state.company) {
                    UiCompany.X5_GROUP -> Res.drawable.logo_x5
                    UiCompany.PYATEROCHKA -> Res.drawable.logo_5ka
                    UiCompany.PEREKRESTOK -> Res.drawable.logo_perek
                    UiCompany.CHIZHIK -> Res.drawable.logo_chiz
                }

                // The tint recolors the drawable to the theme's primary color, so the logo follows
                // the theme rather than its own colors.
                Image(
                    painter = painterResource(logo),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(HaloTheme.colors.primary)
                )
            }
        }
    }
}

/**
 * Renders nothing at all when the state does not allow changing the company.
 */
@Composable
private fun BottomBar(
    state: DemoWebPageScreenComponent.State,
    onIntent: (DemoWebPageScreenComponent.Intent) -> Unit,
) {
    // Each of the four buttons is selected only when state.company equals its value, so one button
    // is highlighted at a time; tapping sends the matching intent and leaves the state change to
    // the component.
    if (state.canChangeCompany) {
        HaloNavbar {

            HaloNavbarPathButton(
                icon = vectorResource(Res.drawable.logo_x5),
                selected = state.company == UiCompany.X5_GROUP,
                onClick = remember(onIntent) {
                    { onIntent(DemoWebPageScreenComponent.Intent.X5GroupButtonClicked) }
                }
            )

            HaloNavbarPathButton(
                icon = vectorResource(Res.drawable.logo_5ka),
                selected = state.company == UiCompany.PYATEROCHKA,
                onClick = remember(onIntent) {
                    { onIntent(DemoWebPageScreenComponent.Intent.PyaterochkaButtonClicked) }
                }
            )

            HaloNavbarPathButton(
                icon = vectorResource(Res.drawable.logo_perek),
                selected = state.company == UiCompany.PEREKRESTOK,
                onClick = remember(onIntent) {
                    { onIntent(DemoWebPageScreenComponent.Intent.PerekrestokButtonClicked) }
                }
            )

            HaloNavbarPathButton(
                icon = vectorResource(Res.drawable.logo_chiz),
                selected = state.company == UiCompany.CHIZHIK,
                onClick = remember(onIntent) {
                    { onIntent(DemoWebPageScreenComponent.Intent.ChizhikButtonClicked) }
                }
            )
        }
    }
}

@Composable
private fun createNavigator(): AuraWebViewNavigator {
    // Remembered without keys, so one interceptor instance lives for the whole composition instead
    // of being recreated on each recomposition.
    val requestInterceptor = remember {
        object : RequestInterceptor {
            override fun onInterceptUrlRequest(
                request: WebRequest,
                navigator: WebViewNavigator
            ): WebRequestInterceptResult {
                // Logs the method and URL of every intercepted request for debugging, then always
                // returns Allow, so this interceptor never blocks or redirects a request itself.
                Logger.d("request method ${request.method}")
                Logger.d("intercepted url [${request.url}]")

                return WebRequestInterceptResult.Allow
            }
        }
    }

    // The validator is built from x5WhitelistHosts; any restriction on which URLs may load comes
    // from it, not from the interceptor above.
    val webViewNavigator: AuraWebViewNavigator =
        rememberAuraWebViewNavigator(
            requestInterceptor = requestInterceptor,
            whitelistValidator = AuraWhitelistUrlValidator(x5WhitelistHosts)
        )
    return webViewNavigator
}

/**
 * Suppresses cookie consent banners on known sites by presetting the value each site checks,
 * either in localStorage through script or as a cookie.
 */
@Composable
private fun WebViewState.RemoveCookieBanners(
    webViewNavigator: AuraWebViewNavigator,
) {
    // Keyed on lastLoadedUrl, so the effect restarts after each navigation to a new URL; a null
    // URL, before anything has loaded, does nothing.
    LaunchedEffect(lastLoadedUrl) {
        lastLoadedUrl?.let { lastLoadedUrl ->
            when {
                // Matching is a plain substring test on the whole URL, and the first matching
                // branch wins, so a URL containing several of these strings is handled only by the
                // earliest one; a URL matching none is left unchanged.
                lastLoadedUrl.contains("rabota5ka.ru") -> {
                    // rabota5ka hides cookie banner if cookie-shown is set to false
                    webViewNavigator.evaluateJavaScript("""localStorage.setItem('cookie-shown', 'false');""")
                }
                // The cookie is set for the loaded URL with domain and path fixed, so it applies
                // to every path on that domain.
                lastLoadedUrl.contains("hh.ru") -> {
                    // hh hides cookie banner if value is set to true
                    cookieManager.setCookie(
                        url = lastLoadedUrl,
                        Cookie(
                            name = "cookie_policy_agreement",
                            value = "true",
                            domain = "hh.ru",
                            path = "/"
                        )
                    )
                }
                // Same approach as above with a different cookie name and value; the value must be
                // exactly the one this site checks for.
                lastLoadedUrl.contains("x5.ru") -> {
                    // x5 hides cookie banner if value is set to 1
                    cookieManager.setCookie(
                        url = lastLoadedUrl,
                        Cookie(
                            name = "cookie_consent_accepted",
                            value = "1",
                            domain = "x5.ru",
                            path = "/"
                        )
                    )
                }
            }
        }
    }
}
