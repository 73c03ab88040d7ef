/*
 * Shows a block of process cards. Its state starts as Loading, is filled from an injected use case
 * that keeps only primary processes (at most eight), and ends as Success or Error. A load runs on
 * every resume, on the retry intent and on each Refresh event sent from outside. Outside events
 * pass through a shared flow that is collected only inside repeatOnLifecycle. Card clicks post a
 * navigation effect, while the all-processes click calls root navigation directly.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation.components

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
import ru.x5.dalnetra.aura.features.main.processes.domain.useCase.GetProcessesWithNotificationsUseCase
import ru.x5.dalnetra.aura.features.main.processes.presentation.analytics.ProcessesBlockAnalytics
import ru.x5.dalnetra.aura.features.main.processes.presentation.mapper.UiProcessesMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

class DefaultProcessesBlockComponent(
    componentContext: ComponentContext,
) : DefaultMviComponent<ProcessesBlockComponent.Intent, ProcessesBlockComponent.State, ProcessesBlockComponent.Effect>(
    componentContext,
    ProcessesBlockComponent.State.Loading
), ProcessesBlockComponent, EventsComponent.IncomingEvents<ProcessesBlockComponentEvents.IncomingEvent> {

    private val getProcessesWithNotificationsUseCase: GetProcessesWithNotificationsUseCase by inject()

    private val analytics: ProcessesBlockAnalytics by inject()

    /**
     * This flow has no replay or buffer, so an event emitted while no collector is subscribed is
     * dropped, not queued.
     */
    private val incomingEvents = MutableSharedFlow<ProcessesBlockComponentEvents.IncomingEvent>()

    private val logger: Logger = Logger.withTag(this::class.simpleName ?: "")

    private val rootNavigation: RootNavigation by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        launch {
            repeatOnLifecycle {
                incomingEvents.collect {
                    // The catch lets one failing event be logged without cancelling the
                    // collection, so later events are still handled.
                    try {
                        handleIncomingEvent(it)
                    } catch (e: Throwable) {
                        logger.e(e) { "incoming event handling error" }
                    }
                }
            }
        }
        // This runs on every resume, not just the first, so returning to the screen reloads the
        // block and shows Loading again.
        lifecycle.doOnResume { loadPrimaryProcesses() }
    }

    override fun handleIntent(intent: ProcessesBlockComponent.Intent) {
        when (intent) {
            is ProcessesBlockComponent.Intent.RetryLoadingClicked -> {
                analytics.retryLoadingClick()
                loadPrimaryProcesses()
            }

            is ProcessesBlockComponent.Intent.ProcessCardClicked -> {
                analytics.processCardClick(intent.type)
                postEffect(ProcessesBlockComponent.Effect.NavigateToProcessScreen(intent.type))
            }

            is ProcessesBlockComponent.Intent.AllProcessesClicked -> {
                analytics.allProcessesClick()
                rootNavigation.navigateToAllProcesses()
            }
        }
    }

    private fun loadPrimaryProcesses() {
        // Loading is set at once, before the coroutine starts, so a retry replaces the Error view
        // immediately.
        updateState { ProcessesBlockComponent.State.Loading }
        launch {
            runCatching {
                getProcessesWithNotificationsUseCase(true)
            }.onSuccess { processes ->
                val uiProcesses = UiProcessesMapper(processes)
                // The filter keeps the mapper's order and the take cuts the list. For example, 12
                // items with 10 primary leave the first 8 primary ones.
                val sortedProcesses = uiProcesses.copy(items = uiProcesses.items
                    .filter { it.isPrimary }
                    .take(8))
                updateState { ProcessesBlockComponent.State.Success(sortedProcesses) }
                analytics.contentReady()
            }.onFailure {
                // runCatching also catches cancellation, so this rethrows it when the component's
                // scope has been cancelled, and Error is not set on teardown.
                ensureActive()
                updateState { ProcessesBlockComponent.State.Error }
            }
        }
    }

    override fun sendIncomingEvent(event: ProcessesBlockComponentEvents.IncomingEvent) {
        // The emit runs in its own coroutine, so the caller returns without waiting for a
        // collector.
        launch { incomingEvents.emit(event) }
    }

    private fun handleIncomingEvent(event: ProcessesBlockComponentEvents.IncomingEvent) {
        when (event) {
            is ProcessesBlockComponentEvents.IncomingEvent.Refresh -> loadPrimaryProcesses()
        }
    }

}
