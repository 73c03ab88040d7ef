/*
 * Loads informational banners for one placement and exposes them as MVI state, which starts
 * hidden. A load runs on every lifecycle start and whenever a Refresh event arrives through the
 * incoming-event flow. Both paths go through one reload method, which uses a shared job reference
 * to skip a new load while another is running. Each result also drives analytics: readiness first,
 * then either shown or hidden.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.infobanner.domain.GetInformationalBannersUseCase
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.analytics.InformationalBannersComponentAnalytics
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent.Effect
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent.Intent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent.State
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.mapper.map
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

class DefaultInformationalBannersComponent(
    private val placement: String,
    componentContext: ComponentContext,
) :
    DefaultMviComponent<Intent, State, Effect>(componentContext, State.Hidden),
    EventsComponent.IncomingEvents<InformationalBannersComponentEvents.Incoming>,
    InformationalBannersComponent {

    private val logger = Logger.withTag("InformationalBannersComponent")

    /**
     * The placement is passed as an injection parameter, so this analytics instance is built for
     * this placement.
     */
    private val analytics: InformationalBannersComponentAnalytics by inject { parametersOf(placement) }
    private val getBannersUseCase: GetInformationalBannersUseCase by inject()

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is lost, and emit
     * suspends until the collector takes the event.
     */
    private val incomingEvents = MutableSharedFlow<InformationalBannersComponentEvents.Incoming>()
    private val loadingJob = AtomicReference<Job?>(null)

    init {
        setupLifecycleAnalyticEvents { analytics }

        incomingEvents
            .withLifecycle(lifecycle = lifecycle)
            .onEach(::handleIncomingEvent)
            .catch { logger.e(it) { "Failed to handle incoming event" } }
            .launchIn(this)

        // With isOneTime set to false, this fires on every start, not just the first, so returning
        // to the screen reloads the banners.
        lifecycle.doOnStart(isOneTime = false) {
            reloadBannersInformation()
        }
    }

    override fun sendIncomingEvent(event: InformationalBannersComponentEvents.Incoming) {
        // Emit can suspend, so it runs in the component's own scope and the caller is not blocked.
        launch {
            incomingEvents.emit(event)
        }
    }

    private fun reloadBannersInformation() {
        // Skip while a previous load is still running
        if (loadingJob.get() != null) return
        val job = launch {
            logger.d { "Loading banners" }
            // runCatching also catches CancellationException. ensureActive in onFailure rethrows
            // it when the job was cancelled, so only real load errors are logged and swallowed.
            runCatching {
                val banners = getBannersUseCase(placement)
                logger.d { "${banners.size} banners loaded" }
                analytics.contentReady(banners)
                // With three banners, contentReady gets all three, contentShown gets only the
                // first, and Visible holds three mapped items. With zero banners, contentHidden is
                // reported and the state resets to Hidden.
                if (banners.isNotEmpty()) {
                    analytics.contentShown(banners.first())
                    updateState {
                        State.Visible(banners.map { it.map() })
                    }
                } else {
                    analytics.contentHidden()
                    updateState { State.Hidden }
                }
            }.onFailure {
                logger.e(it) { "Failed to load banners" }
                ensureActive()
            }
        }
        loadingJob.getAndSet(job)

        // compareAndSet clears the reference only while it still holds this job, so a newer job
        // stored later is not cleared.
        job.invokeOnCompletion {
            loadingJob.compareAndSet(job, null)
        }
    }

    private fun handleIncomingEvent(event: InformationalBannersComponentEvents.Incoming) {
        logger.d { "Handling incoming event $event" }
        when (event) {
            InformationalBannersComponentEvents.Refresh -> reloadBannersInformation()
        }
    }

    /**
     * Intents are ignored, so the state changes only through loading.
     */
    override fun handleIntent(intent: Intent) {
        //empty
    }
}
