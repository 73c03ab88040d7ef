/*
 * Loads the details of one write-off document by its number and exposes them to the screen as a
 * Loading, Content or Error state. On the first start of the lifecycle, loadData launches a fetch
 * from the repository, wrapped with slow-request tracking. A successful result is mapped to the UI
 * model and reported to analytics before Content is set, and any other outcome sets Error. Back
 * clicks route away, retry clicks run the same load again, and position card clicks only send an
 * analytics event.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetails
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.repository.DocsRepository
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.withSlowRequestTracking
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.analytics.DocDetailsAnalytics
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.mapper.UiDocDetailsMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultDocDetailsComponent(
    private val docNumber: String,
    componentContext: ComponentContext,
    private val docsRepository: DocsRepository,
    onRoute: (DocDetailsComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<DocDetailsComponent.Intent, DocDetailsComponent.State, NoEffect, DocDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = DocDetailsComponent.State.Loading,
    onRoute = onRoute,
), DocDetailsComponent {

    /**
     * Resolved through Koin on first use, not passed in through the constructor like the
     * repository.
     */
    private val analytics: DocDetailsAnalytics by inject()

    init {
        // With isOneTime the load runs on the first start only, so returning to the screen later
        // keeps the current state; reloading happens only through RetryClick.
        doOnStart(isOneTime = true) { loadData() }
    }

    override fun handleIntent(intent: DocDetailsComponent.Intent) {
        when (intent) {
            DocDetailsComponent.Intent.BackClick -> {
                route(DocDetailsComponent.Route.Back)
            }

            // A retry repeats the whole load, so the screen goes back to Loading before the new
            // result arrives.
            DocDetailsComponent.Intent.RetryClick -> { loadData() }

            DocDetailsComponent.Intent.PositionCardClick -> { analytics.positionCardClick() }
        }
    }

    /**
     * Logs the exception and replaces whatever is shown with Error, the same end state as a failed
     * fetch.
     */
    override fun onException(exception: java.lang.Exception) {
        Logger.e(exception, "DocDetailsComponent") { "onException" }
        updateState { DocDetailsComponent.State.Error }
    }

    private fun loadData() {
        launch {
            // Setting Loading here as well as initially is what makes a retry from Error show the
            // placeholders again.
            updateState { DocDetailsComponent.State.Loading }
            val result: Result<DocDetails> = try {
                Result.success(
                    withSlowRequestTracking(analytics::contentFailed) {
                        docsRepository.getDocDetails(docNumber)
                    }
                )
            } catch (t: Throwable) {
                Logger.e(messageString = "", throwable = t)
                // Rethrow only if this coroutine itself was cancelled
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            result.onSuccess {
                val uiState = UiDocDetailsMapper(it)
                // Reports the number of positions, so a document with no assets reports 0 and
                // still shows Content.
                analytics.contentReady(uiState.assets.size)
                updateState {
                    DocDetailsComponent.State.Content(uiState)
                }
            }.onFailure {
                updateState { DocDetailsComponent.State.Error }
            }
        }
    }
}
