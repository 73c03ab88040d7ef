/*
 * Component that fetches the support URL and auth token when its lifecycle starts and puts them
 * into its state. Intents are ignored.
 */
package ru.x5.aura.support.features.webview.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.aura.features.support.domain.usecases.SupportBotWebViewInteractorImpl
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultWebViewComponent(
    componentContext: ComponentContext
) : DefaultMviComponent<WebViewComponent.Intent, WebViewComponent.State, WebViewComponent.Effect>(
    componentContext = componentContext,
    initialState = WebViewComponent.State()
),
    WebViewComponent {

    /**
     * Resolved lazily through Koin, so the interactor is looked up on first use inside the
     * coroutine, not when the component is built.
     */
    private val useCase by inject<SupportBotWebViewInteractorImpl>()
    /**
     * Every intent is dropped, and state changes only through the load started on lifecycle start.
     */
    override fun handleIntent(intent: WebViewComponent.Intent) {}

    init {
        lifecycle.doOnStart {
            // The URL and token are fetched one after another. isLoading is cleared after
            // both return, or when either request fails.
            launch {
                try {
                    val url = useCase.getSupportUrl()
                    val header = useCase.getToken()
                    updateStateBy {
                        it.copy(
                            isLoading = false,
                            supportUrl = url,
                            headers = header
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrown because CancellationException is an Exception, and the catch below
                    // would otherwise swallow cancellation and still update state.
                    throw e
                } catch (e: Exception) {
                    // On failure supportUrl and headers keep their previous values, which on a
                    // first start are those of the initial State.
                    updateStateBy { it.copy(isLoading = false) }
                }
            }
        }
    }
}
