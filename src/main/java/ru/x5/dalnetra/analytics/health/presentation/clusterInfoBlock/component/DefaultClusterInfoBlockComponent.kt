/*
 * Drives a cluster info block that loads cluster block scores into Loading, Content or Error state
 * and keeps a child health widget pointed at the same cluster and week. Each resume of this
 * component's lifecycle resumes the widget, sends it an update request and starts a load. Incoming
 * update requests change the target id and, optionally, the week, then post a Refresh intent that
 * runs the same load. Scroll and end-of-list intents only report analytics.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterBlockScoresUseCase
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.analytics.ClusterHealthBlockComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.mapper.UiClusterInfoMapper
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.DefaultHealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

class DefaultClusterInfoBlockComponent(
    private val clusterId: Int,
    week: LocalDate,
    componentContext: ComponentContext,
): DefaultMviComponent<ClusterInfoBlockComponent.Intent, ClusterInfoBlockComponent.State, ClusterInfoBlockComponent.Effect>(
    componentContext = componentContext,
    initialState = ClusterInfoBlockComponent.State.Loading,
), ClusterInfoBlockComponent, EventsComponent.IncomingEvents<ClusterInfoBlockComponent.IncomingEvent> {

    /**
     * Separate lifecycle for the child widget, moved to resumed from this component's resume
     * callback.
     */
    private val clusterHealthWidgetComponentLifecycle = LifecycleRegistry()

    /**
     * The widget starts on the last available week rather than the constructor's week; it gets the
     * target cluster and week from the update request in handleInit.
     */
    override val clusterHealthWidgetComponent = DefaultHealthWidgetComponent(
        clusterId = clusterId,
        week = Week.lastAvailableWeekMonday(),
        componentContext = childContext(
            key = "clusterHealthWidget",
            lifecycle = clusterHealthWidgetComponentLifecycle,
        )
    )

    /**
     * Mutable targets read by every load and changed only by incoming update requests.
     */
    private var targetWeek = week
    private var targetId = clusterId
    private var loadJob: Job? = null

    private val loadClusterBlockScoreUseCase by inject<LoadClusterBlockScoresUseCase>()
    private val analytics by inject<ClusterHealthBlockComponentAnalytics>()

    private val incomingEvents = MutableSharedFlow<ClusterInfoBlockComponent.IncomingEvent>()

    init {
        // Runs on every resume, so returning to the block reloads both the widget and the scores.
        lifecycle.doOnResume {
            clusterHealthWidgetComponentLifecycle.resume()
            handleInit()
        }
        // Started once here; repeatOnLifecycle restarts collection each time the lifecycle becomes
        // active again.
        observeIncomingEvents()
    }

    override fun handleIntent(intent: ClusterInfoBlockComponent.Intent) {
        when (intent) {
            is ClusterInfoBlockComponent.Intent.Refresh -> handleInit()
            ClusterInfoBlockComponent.Intent.ReachedEndList -> {
                analytics.trackEndList()
            }
            ClusterInfoBlockComponent.Intent.ScrollRight -> {
                analytics.scrollList()
            }
        }
    }

    private fun handleInit() {
        updateState {
            ClusterInfoBlockComponent.State.Loading
        }

        clusterHealthWidgetComponent.sendIncomingEvent(
            event = HealthWidgetComponent.IncomingEvent.UpdateRequest(
                clusterId = targetId,
                week = targetWeek,
            ),
        )

        // Cancels any earlier load before starting a new one, so an older request does not keep
        // running alongside the newer one.
        loadJob?.cancel()
        loadJob = launch {
            // runCatching also catches CancellationException, which is why onFailure rethrows it
            // instead of showing Error for a cancelled load.
            runCatching {
                loadClusterBlockScoreUseCase(
                    mrmId = targetId,
                    week = targetWeek,
                )
            }.onSuccess {
                // The mapper's result is the UI model wrapped into Content; the lambda name state
                // refers to that model, not to the component state.
                UiClusterInfoMapper(it).also { state ->
                    updateState {
                        ClusterInfoBlockComponent.State.Content(
                            clusterInfo = state,
                        )
                    }
                }
            }.onFailure {
                // Cancellation is passed on; any other exception becomes Error; no message is kept.
                if (it is CancellationException) throw it
                updateState { ClusterInfoBlockComponent.State.Error }
            }
        }
    }

    override fun sendIncomingEvent(event: ClusterInfoBlockComponent.IncomingEvent) {
        // If nothing is collecting when this emits, the shared flow has no subscriber and the
        // event is dropped rather than kept.
        launch { incomingEvents.emit(event) }
    }

    private fun observeIncomingEvents() {
        launch {
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    when (event) {
                        is ClusterInfoBlockComponent.IncomingEvent.UpdateRequest -> {
                            // A null week keeps the previous target week, while the id is always
                            // replaced.
                            event.week?.let { targetWeek = it }
                            targetId = event.id
                            // Goes through postIntent, so the reload follows the same Refresh
                            // branch of handleIntent that callers use.
                            postIntent(ClusterInfoBlockComponent.Intent.Refresh)
                        }
                    }
                }
            }
        }
    }
}
