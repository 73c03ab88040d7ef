/*
 * Loads HTML for a health page and exposes the result as screen state. A load runs once on
 * creation and again on each refresh intent. Each load shows Loading, then Error if the use case
 * throws, Content with the HTML, or Empty when it returns null. Back requests from either the
 * intent or the interface call reach the parent's onBack callback.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadHealthWebViewHtmlUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import kotlin.LazyThreadSafetyMode

class DefaultHealthWebViewComponent(
    componentContext: ComponentContext,
    private val sapId: String?,
    private val weekDt: String,
    private val ouSourceId: Long?,
    private val onBack: () -> Unit = {},
) : DefaultMviComponent<HealthWebViewIntent, HealthWebViewState, HealthWebViewEffect>(
    componentContext = componentContext,
    initialState = HealthWebViewState(),
), HealthWebViewComponent {

    // Resolved lazily from the component scope, so the first load performs the lookup.
    private val loadHtmlUseCase: LoadHealthWebViewHtmlUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    init {
        // Starts the first load during construction, so no intent is needed to fill the screen.
        loadHtml()
    }

    override fun handleIntent(intent: HealthWebViewIntent) {
        when (intent) {
            is HealthWebViewIntent.BackButtonClicked -> onBackClicked()
            is HealthWebViewIntent.Refresh -> loadHtml()
        }
    }

    private fun loadHtml() {
        launch {
            // Reset to Loading on every run, so a refresh replaces stale content or errors.
            updateState { it.copy(webViewState = HealthWebViewContentState.Loading) }

            runCatching {
                loadHtmlUseCase.invoke(
                    weekDt = weekDt,
                    sapId = sapId,
                    ouSourceId = ouSourceId,
                )
            }
                .onFailure {
                    updateState {
                        it.copy(webViewState = HealthWebViewContentState.Error)
                    }
                }
                .onSuccess { htmlData ->
                    updateState {
                        it.copy(
                            webViewState = htmlData?.let { html ->
                                HealthWebViewContentState.Content(html = html)
                            } ?: HealthWebViewContentState.Empty,
                        )
                    }
                }
        }
    }

    override fun onBackClicked() {
        onBack()
    }
}
