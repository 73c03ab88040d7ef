/*
 * Loads health widget data for one cluster and week and publishes it as Loading, Empty, Content or
 * Error state. A load starts on lifecycle resume, on a refresh intent, or on an update event that
 * may first change the target id and week. Each load cancels the previous one, so only the latest
 * request sets state.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterWidgetDataUseCase
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper.UiHealthWidgetMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

class DefaultHealthWidgetComponent(
    clusterId: Int,
    week: LocalDate = Week.lastAvailableWeekMonday(),
    componentContext: ComponentContext,
) : DefaultMviComponent<HealthWidgetComponent.Intent, HealthWidgetComponent.State, HealthWidgetComponent.Effect>(
    componentContext = componentContext,
    initialState = HealthWidgetComponent.State.Loading
), HealthWidgetComponent,
    EventsComponent.IncomingEvents<HealthWidgetComponent.IncomingEvent> {

    private val loadClusterWidgetDataUseCase by inject<LoadClusterWidgetDataUseCase>()

    /**
     * Starts from the constructor values; only non-null fields of update events replace these
     * targets.
     */
    private var targetWeek: LocalDate = week
    private var targetId: Int = clusterId

    private var loadJob: Job? = null

    private val incomingEvents: MutableSharedFlow<HealthWidgetComponent.IncomingEvent> = MutableSharedFlow()

    init {
        // Passing false keeps the callback for every resume, so returning to the screen reloads
        // with the current targets.
        doOnResume(false) { loadClusters() }
        observeIncomingEvents()
    }

    override fun handleIntent(intent: HealthWidgetComponent.Intent) {
        when (intent) {
            is HealthWidgetComponent.Intent.RefreshClicked -> loadClusters()
        }
    }


    override fun sendIncomingEvent(event: HealthWidgetComponent.IncomingEvent) {
        // The flow has no replay or buffer, so an event sent while nothing is collecting is
        // dropped, not queued.
        launch { incomingEvents.emit(event) }
    }

    private fun observeIncomingEvents() {
        launch {
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    when (event) {
                        is HealthWidgetComponent.IncomingEvent.UpdateRequest -> {
                            // A null field keeps the old value, e.g. an event with only clusterId
                            // = 5 reloads cluster 5 for the same week.
                            event.week?.let { targetWeek = it }
                            event.clusterId?.let { targetId = it }
                            loadClusters()
                        }
                    }
                }
            }
        }
    }

    private fun loadClusters() {
        // Cancelling first stops an older, slower response from overwriting state for newer
        // targets.
        loadJob?.cancel()
        updateState { HealthWidgetComponent.State.Loading }
        loadJob = launch {
            runCatching { loadClusterWidgetDataUseCase(targetId, targetWeek) }
                .onSuccess { data ->
                    updateState {
                        if (data.healthLevel == null) {
                            HealthWidgetComponent.State.Empty(
                                data.mrmId
                            )
                        } else {
                            HealthWidgetComponent.State.Content(UiHealthWidgetMapper(data))
                        }
                    }
                }
                .onFailure {
                    // runCatching also catches a cancelled job's CancellationException; this
                    // rethrows it so a superseded load never shows Error.
                    ensureActive()
                    updateState { HealthWidgetComponent.State.Error }
                }
        }
    }
}
