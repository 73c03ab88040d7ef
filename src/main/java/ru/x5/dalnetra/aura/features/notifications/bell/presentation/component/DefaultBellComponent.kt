/*
 * Keeps the bell's new-notifications number in the MVI state by calling the notifications use case
 * in a coroutine. There are two triggers for loadCount: each resume of the lifecycle, and each
 * Refresh that a parent passes to sendIncomingEvent. That event is relayed through a shared flow,
 * which is collected under repeatOnLifecycle. A click reports analytics and then navigates through
 * the root navigation; load failures are only logged.
 */
package ru.x5.dalnetra.aura.features.notifications.bell.presentation.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.features.notifications.GetNotificationCountsUseCase
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.analytics.BellAnalytics
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

/**
 * The notifications bell of the main top bar: shows how many notifications are new, reloads the
 * number on every resume and on a Refresh from its parent, and opens the notifications list.
 */
class DefaultBellComponent(
    componentContext: ComponentContext,
) : BellComponent,
    DefaultMviComponent<BellComponent.Intent, BellComponent.State, BellComponent.Effect>(
        componentContext = componentContext,
        initialState = BellComponent.State(),
    ),
    EventsComponent.IncomingEvents<BellComponentEvents.IncomingEvent> {

    private val logger = Logger.withTag("DefaultBellComponent")
    private val getNotificationCountsUseCase: GetNotificationCountsUseCase by inject()
    private val analytics: BellAnalytics by inject()
    private val rootNavigation: RootNavigation by inject()
    /**
     * No replay and no buffer, so a Refresh sent while no collector is running is dropped, and
     * emit suspends until the running collector takes the event.
     */
    private val incomingEvents = MutableSharedFlow<BellComponentEvents.IncomingEvent>()

    init {
        setupLifecycleAnalyticEvents { analytics }
        launch {
            // Collection stops when the lifecycle leaves the required state and starts again when
            // it comes back, so events are handled only while the screen is active.
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    when (event) {
                        BellComponentEvents.IncomingEvent.Refresh -> loadCount()
                    }
                }
            }
        }
        // Also runs on every resume, including the first, so the first count is loaded without any
        // Refresh.
        doOnResume { loadCount() }
    }

    override fun handleIntent(intent: BellComponent.Intent) {
        when (intent) {
            BellComponent.Intent.BellClicked -> {
                analytics.bellClicked()
                rootNavigation.navigateToNotificationsListScreen()
            }
        }
    }

    override fun sendIncomingEvent(event: BellComponentEvents.IncomingEvent) {
        // Emits inside a coroutine because emit can suspend while the collector is busy; the
        // caller does not need a coroutine of its own.
        launch { incomingEvents.emit(event) }
    }

    override fun onCoroutineException(throwable: Throwable) {
        logger.e(throwable) { "Coroutine exception" }
    }

    /**
     * Each call starts a separate load, so overlapping loads can finish in any order, and the last
     * one to succeed sets the count.
     */
    private fun loadCount() {
        launch {
            runCatching { getNotificationCountsUseCase() }
                .onSuccess { count ->
                    updateState { it.copy(newNotificationsCount = count.new) }
                    analytics.contentReady(count)
                }
                .onFailure { error ->
                    coroutineContext.ensureActive()
                    logger.e(error) { "Failed to load the notifications count" }
                }
        }
    }
}
