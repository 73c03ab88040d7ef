/*
 * Shows a block of health widgets, one for each region store group of the user, on top of an MVI
 * component. Each time the component resumes, it re-reads the reporting feature flag, decides
 * whether the block is visible and, if so, loads the user's store groups into a Content or Error
 * cluster state. Each cluster gets a child widget component whose lifecycle is driven by its own
 * registry, cached by cluster id. Refresh requests, whether from the UI or from outside events,
 * fan out to every listed widget.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.analytics.ClusterHealthBlockComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.mapper.UiClusterMapper
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiHealthMetricType
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.DefaultHealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroup
import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroupType
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.storeGroup.GetUserStoreGroupsUseCase
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

/**
 * Owns the cluster list state and the child widgets. Outside refresh events come in through
 * sendIncomingEvent and are turned into the same OnRefresh intent the UI posts.
 */
class DefaultClusterHealthBlockComponent(
    componentContext: ComponentContext,
) : DefaultMviComponent<ClusterHealthBlockComponent.Intent, ClusterHealthState, ClusterHealthBlockComponent.Effect>(
    componentContext = componentContext,
    initialState = ClusterHealthState()
), ClusterHealthBlockComponent, EventsComponent.IncomingEvents<ClusterHealthBlockComponent.IncomingEvent> {

    /**
     * Keyed by the cluster name that the UI looks widgets up with. putAll adds or replaces entries
     * and never removes them.
     */
    private val _widgetComponents = mutableMapOf<String, DefaultHealthWidgetComponent>()
    // One widget per cluster id, created once: a child context key registers only once, and
    // Decompose throws when a child's lifecycle is destroyed by hand.
    private val widgetsById = mutableMapOf<Int, Pair<LifecycleRegistry, DefaultHealthWidgetComponent>>()
    override val widgetComponents: Map<String, HealthWidgetComponent>
        get() = _widgetComponents

    private val analytics: ClusterHealthBlockComponentAnalytics by inject()
    private val rootNavigation: RootNavigation by inject()

    private val device: AuraDevice by inject()

    private val featureFlags: FeatureFlags by inject()

    /**
     * Starts as true, which makes resolveIsShown return true, until getFeatureFlag has stored the
     * real value.
     */
    private var isFeatureFlagEnabled: Boolean = true

    private val getUserStoreGroupsUseCase: GetUserStoreGroupsUseCase by inject()

    private val userInfoFlowStorage: UserInfoFlowStorage by inject()

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and emit
     * suspends until the collector takes it.
     */
    internal val incomingEvents: MutableSharedFlow<ClusterHealthBlockComponent.IncomingEvent> =
        MutableSharedFlow()

    init {
        launch {
            // Runs once before collection starts, so visibility is known even before the first
            // resume.
            getFeatureFlag()
            // Collection restarts each time the lifecycle becomes active again and is cancelled
            // when it leaves that state.
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    try {
                        handleIncomingEvent(event = event)
                    } catch (e: Throwable) {
                        // Catching here keeps the collector alive, so one failing event does not
                        // stop later ones.
                        Logger.e("incoming event handling error", e)
                    }
                }
            }
        }
        // isOneTime = false repeats this on every resume, so the flag, visibility and cluster list
        // are all reloaded each time the block comes back.
        lifecycle.doOnResume(isOneTime = false) {
            launch {
                getFeatureFlag()
                if (resolveIsShown()) handleInit()
            }
        }
    }


    /**
     * The flag must be stored before resolveIsShown runs, because that method reads
     * isFeatureFlagEnabled. The result is written to state.
     */
    suspend fun getFeatureFlag() {
        isFeatureFlagEnabled = featureFlags.isEnabled(
            AnalyticsFeatures.ReportingFeature,
            default = true
        )
        val isShown = resolveIsShown()

        updateState {
            it.copy(isShown = isShown)
        }
    }

    /**
     * Виден ли блок для текущего пользователя
     * Терминалам при включённом фича флаге и наличии разрешения блок скрываем
     */
    internal suspend fun resolveIsShown(): Boolean {
        if (!isFeatureFlagEnabled) {
            return true
        }

        if (!device.isTerminalDevice()) {
            return true
        }

        // If no user info has been emitted, or permissions is null, the list is empty and the
        // block stays shown.
        val userPermissions = userInfoFlowStorage
            .flow
            .firstOrNull()
            ?.permissions
            .orEmpty()

        val shouldBeHidden = userPermissions.contains(
            "STORE_INSIGHT_CAN_VIEW_CLUSTER:HIDE_ON_TSD"
        )

        return !shouldBeHidden
    }

    override fun handleIntent(intent: ClusterHealthBlockComponent.Intent) {
        when (intent) {
            is ClusterHealthBlockComponent.Intent.OnRefresh -> {
                refreshWidgets()
            }

            is ClusterHealthBlockComponent.Intent.NavigateToDetails -> {
                navigateToDetailPage(intent.storeGroupId)
            }
        }
    }

    override fun sendIncomingEvent(event: ClusterHealthBlockComponent.IncomingEvent) {
        // Emitting inside launch lets the caller return without waiting for the collector.
        launch { incomingEvents.emit(event) }
    }

    private fun navigateToDetailPage(storeGroupId: Int) {
        val clusterHealth = state.value.clusterState as ClusterHealthStateBlockState.Content
        val networkName = clusterHealth.commercialNetwork
        // The click is recorded even when no navigation follows because the commercial network is
        // null.
        analytics.clickCard()
        if (networkName != null) {
            rootNavigation.navigateToStoreHealth(
                HealthMetricsRoute.ClusterHealthDetail(
                    storeGroupId = storeGroupId,
                    commercialNetwork = networkName
                )
            )
        }
    }

    internal fun handleIncomingEvent(event: ClusterHealthBlockComponent.IncomingEvent) {
        when (event) {
            ClusterHealthBlockComponent.IncomingEvent.Refresh -> {
                // Routes the external event through postIntent, so it goes through handleIntent
                // exactly like a UI refresh.
                postIntent(ClusterHealthBlockComponent.Intent.OnRefresh)
            }
        }
    }

    internal fun handleInit() {
        launch {
            // Only the use-case call is inside runCatching. Any exception it throws ends in the
            // Error state.
            runCatching {
                getUserStoreGroupsUseCase.invoke()
            }.onSuccess { group ->
                val storeGroups = group.filter { it.type == StoreGroupType.REGION }
                val userInfo = userInfoFlowStorage.flow.firstOrNull()
                val commercialNetwork = userInfo?.commercialNetwork
                // With no region groups, the block shows STORE type with no items, and no widgets
                // are touched.
                val clusterUiState = if (storeGroups.isEmpty())
                    ClusterHealthStateBlockState.Content(
                        type = UiHealthMetricType.STORE,
                        clusterItems = emptyList(),
                        commercialNetwork = commercialNetwork
                    )
                else
                    loadClusters(storeGroups, commercialNetwork)

                updateState {
                    it.copy(
                        clusterState = clusterUiState
                    )
                }
            }.onFailure {
                updateState {
                    it.copy(
                        clusterState = ClusterHealthStateBlockState.Error
                    )
                }
            }
        }
    }

    /**
     * Builds UI items and reconciles the widget cache. Example: if widgets exist for ids 1 and 2
     * and the groups now map to ids 2 and 3, widget 1 is stopped, widget 2 is reused and resumed,
     * and widget 3 is created. A stopped widget stays cached and is resumed if its id shows up
     * again.
     */
    private fun loadClusters(
        storeGroups: List<StoreGroup>,
        commercialNetwork: String?
    ): ClusterHealthStateBlockState.Content {
        val clusterItems = storeGroups.map { UiClusterMapper(it) }

        // Widgets of clusters no longer listed are stopped; a listed cluster reuses its widget,
        // which reloads itself on resume.
        val ids = clusterItems.map { it.id }.toSet()
        widgetsById.forEach { (id, widget) -> if (id !in ids) widget.first.stop() }

        val widgetPairs = clusterItems.map { cluster ->
            val (lifecycleRegistry, componentWidget) = widgetsById.getOrPut(cluster.id) {
                val registry = LifecycleRegistry()
                registry to createWidgetComponent(
                    storeGroupId = cluster.id,
                    lifecycle = registry
                )
            }
            // The merged child lifecycle then follows this block's pauses and resumes.
            lifecycleRegistry.resume()

            // The widget is exposed under the cluster's display name, not its id.
            cluster.name to componentWidget
        }

        _widgetComponents.putAll(widgetPairs)

        return ClusterHealthStateBlockState.Content(
            type = UiHealthMetricType.CLUSTER,
            clusterItems = clusterItems,
            commercialNetwork = commercialNetwork
        )
    }

    private fun refreshWidgets() {
        // While the state is loading or an error, there are no widgets to refresh, so it returns
        // early.
        val clusterState = state.value.clusterState as? ClusterHealthStateBlockState.Content ?: return
        // Widgets are found by cluster name. A name without an entry is skipped.
        clusterState.clusterItems.forEach { cluster ->
            widgetComponents[cluster.name]?.postIntent(HealthWidgetComponent.Intent.RefreshClicked)
        }
    }

    /**
     * The child key is built from the id, so it registers only once; loadClusters calls this only
     * on a cache miss. The child runs only while both this block's lifecycle and the given
     * registry are active.
     */
    private fun createWidgetComponent(
        storeGroupId: Int,
        lifecycle: LifecycleRegistry,
    ) = DefaultHealthWidgetComponent(
        clusterId = storeGroupId,
        componentContext = childContext(
            key = "healthWidget_$storeGroupId",
            lifecycle = lifecycle
        )
    )
}
