/*
 * Drives the reporting widget screen. It watches the selected org unit, picks the widget set for
 * store or region level, keeps only the widgets that the user's permissions and feature flags
 * allow, and publishes them sorted into state with their child components. Permissions are
 * reloaded on each lifecycle start and on each org unit emission, so the list follows both.
 * Intents and the incoming Refresh event become analytics calls, navigation callbacks or a
 * pull-to-refresh that asks each shown widget to reload. Widget components are created once per
 * type and then reused.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.refresh as pullToRefresh
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetEntry
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetPermissionUtils
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.filterByFeatureFlags
import ru.x5.dalnetra.reporting.presentation.components.common.getClusterWidgets
import ru.x5.dalnetra.reporting.presentation.components.common.getStoreWidgets
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.analytics.ReportingWidgetScreenAnalytics

internal class DefaultWidgetScreenComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val onNavigateToDetails: (type: WidgetType) -> Unit,
) : DefaultMviComponent<ReportingWidgetScreenComponent.Intent, ReportingWidgetScreenComponent.State, Nothing>(
    componentContext = componentContext,
    initialState = ReportingWidgetScreenComponent.State(),
), ReportingWidgetScreenComponent, EventsComponent.IncomingEvents<ReportingWidgetScreenComponent.Events.IncomingEvent> {

    /**
     * Written by the org unit collector and read by getAllWidgets. Null, or any level other than
     * STORE or REGION, yields an empty widget list.
     */
    private var currentOrgUnitLevel: OrgUnitLevel? = null

    private val userInfoStorage: UserInfoStorage by inject()
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage by inject()
    private val analytics: ReportingWidgetScreenAnalytics by inject()
    private val featureFlags: FeatureFlags by inject()

    /**
     * Cache of created widget components keyed by type. Entries are only added, never removed, so
     * a type keeps the same component across reloads and org unit changes.
     */
    private val widgetComponents = mutableMapOf<WidgetType, Any?>()

    init {
        setupLifecycleAnalyticEvents(analytics)
        observeOrgUnitChanges()
        lifecycle.doOnStart { loadPermissions() }
    }

    private fun observeOrgUnitChanges() {
        launch {
            selectedOrgUnitStorage.observe().collect { selectedOrgUnit ->
                currentOrgUnitLevel = selectedOrgUnit?.level
                // Reload the widget list for the new org unit level
                loadPermissions()
            }
        }
    }

    private fun loadPermissions() {
        // Permissions are applied on each lifecycle start and on each org unit change.
        launch {
            val userInfo = userInfoStorage.get()
            // Missing user info is passed on as an empty permission list rather than skipping the
            // state update.
            setPermissions(userInfo?.permissions ?: emptyList())
        }
    }

    private fun getAllWidgets(): List<WidgetEntry> {
        val level = currentOrgUnitLevel
        return when (level) {
            OrgUnitLevel.STORE -> getStoreWidgets { key -> childContext(key) }
            OrgUnitLevel.REGION -> getClusterWidgets { key -> childContext(key) }
            else -> emptyList()
        }
    }

    private fun getWidgetComponent(type: WidgetType): Any? {
        val widgetEntry = getAllWidgets().find { it.type == type } ?: return null
        // getOrPut runs createComponent only on the first request for a type. Later requests
        // return the cached component, even though getAllWidgets builds a fresh entry list each
        // time.
        return widgetComponents.getOrPut(type) {
            widgetEntry.createComponent(this)
        }
    }

    private suspend fun setPermissions(permissions: List<String>) {
        val availableTypes = WidgetPermissionUtils.resolveAvailableWidgets(permissions)
        val allWidgets = getAllWidgets()
        val filteredWidgets = allWidgets.filterByFeatureFlags(featureFlags)

        // For example, suppose flags allow A, B and C, permissions allow only B and C, and C has
        // the lower sortOrder. The state then gets [(C, compC), (B, compB)]. Entries whose
        // component lookup returns null are dropped.
        val widgetsWithEntries = filteredWidgets
            .filter { it.type in availableTypes }
            .mapNotNull { entry ->
                val widgetComponent = getWidgetComponent(entry.type) ?: return@mapNotNull null
                entry to widgetComponent
            }
            .sortedBy { it.first.sortOrder }

        // State holds pairs of entry and component, which refresh and trackWidgetVisibility read
        // back by position.
        updateState { it.copy(widgetEntries = widgetsWithEntries) }
    }

    override fun handleIntent(intent: ReportingWidgetScreenComponent.Intent) {
        when (intent) {
            is ReportingWidgetScreenComponent.Intent.WidgetClick -> {
                analytics.clickWidget(intent.type)
                onNavigateToDetails(intent.type)
            }

            is ReportingWidgetScreenComponent.Intent.PullToRefresh ->
                refresh()

            is ReportingWidgetScreenComponent.Intent.BackClick -> {
                analytics.backClicked()
                onBack()
            }

            is ReportingWidgetScreenComponent.Intent.DownScroll ->
                analytics.scrollList()

            is ReportingWidgetScreenComponent.Intent.ReachedEndList ->
                analytics.reachedEndList()

            is ReportingWidgetScreenComponent.Intent.WidgetAppeared ->
                trackWidgetVisibility(intent.index)
        }
    }

    override fun sendIncomingEvent(event: ReportingWidgetScreenComponent.Events.IncomingEvent) {
        when (event) {
            ReportingWidgetScreenComponent.Events.IncomingEvent.Refresh ->
                refresh()
        }
    }

    private fun refresh() {
        analytics.refreshDetails()
        launch {
            // Gets a callback that toggles pullRefreshing in state and a loader that calls
            // postRefresh on every currently shown widget with that widget's own cached component.
            pullToRefresh(
                setRefreshing = { refreshing ->
                    updateState { it.copy(pullRefreshing = refreshing) }
                },
                loadingData = {
                    state.value.widgetEntries.forEach { (entry, component) ->
                        entry.postRefresh(component)
                    }
                }
            )
        }
    }

    private fun trackWidgetVisibility(widgetIndex: Int) {
        // getOrNull turns an index outside the current list into a no-op instead of an exception.
        // This can happen when a reload has shrunk the list.
        val widget = state.value.widgetEntries.getOrNull(widgetIndex)
        widget?.let {
            val widgetType = it.first.type
            analytics.isWidgetVisible(widgetType)
        }
    }
}
