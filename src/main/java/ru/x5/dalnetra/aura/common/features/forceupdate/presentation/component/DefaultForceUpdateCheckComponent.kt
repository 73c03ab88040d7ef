/*
 * Checks whether the app needs an update, and opens the force-update screen when one is available.
 * A check runs every time the component starts, and again whenever a Refresh event arrives through
 * sendIncomingEvent. Events go through a shared flow that is collected only while the lifecycle is
 * active. Every check is launched with the same checkJob reference. Intents are ignored, and the
 * state never changes from its initial value.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.forceupdate.domain.GetForceUpdateStatusUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.GetSuggestedAppStoreUriUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.analytics.ForceUpdateCheckAnalytics
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateCheckComponent.Effect
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateCheckComponent.Intent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateCheckComponent.State
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateCheckComponentEvents.IncomingEvent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

class DefaultForceUpdateCheckComponent(componentContext: ComponentContext) :
    DefaultMviComponent<Intent, State, Effect>(
        componentContext,
        State
    ),
    ForceUpdateCheckComponent,
    EventsComponent.IncomingEvents<IncomingEvent> {
    private val analytics: ForceUpdateCheckAnalytics by inject()
    private val logger = Logger.withTag("ForceUpdateCheckComponent")

    private val getForceUpdateStatusUseCase: GetForceUpdateStatusUseCase by inject()
    private val getSuggestedAppStoreUriUseCase: GetSuggestedAppStoreUriUseCase by inject()
    private val rootNavigation: RootNavigation by inject()

    /**
     * The flow has no replay and no buffer, so an event that is emitted while nothing is
     * collecting is dropped rather than queued.
     */
    private val incomingEvents = MutableSharedFlow<IncomingEvent>()
    private val checkJob: JobReference<Job> = jobReference()

    /**
     * The component takes no intents, so every intent is ignored.
     */
    override fun handleIntent(intent: Intent) = Unit

    /**
     * Emitting from a launched coroutine lets callers send events without suspending.
     */
    override fun sendIncomingEvent(event: IncomingEvent) {
        launch {
            incomingEvents.emit(event)
        }
    }

    init {
        doOnCreate {
            launch {
                // Collection is cancelled when the lifecycle leaves the active state and restarted
                // when it returns. A Refresh sent in between is lost.
                repeatOnLifecycle {
                    incomingEvents.collect { event ->
                        runCatching { handleIncomingEvent(event) }
                            .onFailure { error ->
                                ensureActive()
                                // This line is reached only while the coroutine is still active.
                                // Because ensureActive rethrows on cancellation, a cancelled
                                // collection is not logged as a handling error.
                                logger.e(error) { "Failed to handle incoming event $event" }
                            }
                    }
                }
            }
        }

        // This runs on every start, not once, so the status is checked again each time the
        // component becomes visible.
        doOnStart { checkForceUpdateStatus() }
    }

    private fun handleIncomingEvent(event: IncomingEvent): Unit = when (event) {
        is IncomingEvent.Refresh -> checkForceUpdateStatus()
    }

    private fun checkForceUpdateStatus() {
        logger.d { "Checking force update status" }

        // Every check, whether triggered by start or by Refresh, goes through the same checkJob.
        launch(eagerlyExclusive(checkJob)) {
            analytics.statusCheckStarted()
            // runCatching also catches cancellation. The ensureActive in onFailure rethrows it, so
            // a cancelled check is neither logged nor reported as failed.
            runCatching {
                val status = getForceUpdateStatusUseCase()
                logger.d { "Force update status is $status" }
                analytics.statusCheckFinished(status)

                // Only an Available status leads to navigation. Any other status is just logged
                // and reported.
                if (status is ForceUpdateStatus.Available) {
                    rootNavigation.navigateToForceUpdate(
                        isMandatory = status.isMandatory,
                        title = status.title,
                        description = status.description,
                        updateUri = getUpdateUri(status.defaultUpdateUri),
                    )
                }
            }.onFailure { error ->
                ensureActive()
                logger.e(error) { "Failed to check force update status" }
                analytics.statusCheckFailed(error)
            }
        }
    }

    /**
     * A suggested store URI takes priority over the default. If the suggestion is null, the
     * default is used. If it throws, the error is logged and the default is used.
     */
    private fun getUpdateUri(defaultUpdateUri: String): String = runCatching {
        getSuggestedAppStoreUriUseCase() ?: defaultUpdateUri
    }.onFailure { logger.e(it) { "Failed to get suggested app store uri. Using default uri - '$defaultUpdateUri'." } }
        .getOrDefault(defaultUpdateUri)
        .also { logger.d { "Update uri is $it" } }
}
