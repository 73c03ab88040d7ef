/*
 * Builds and runs the reporting widget block for the selected org unit. Creation reads the
 * reporting flag, then observes the selected org unit: each emission stores its level, rebuilds
 * the widget list from flags and permissions into state, and posts a refresh. Each resume repeats
 * the flag and permission pass and refreshes only while the block is shown. Widget child
 * components are cached by type and refreshed through their entries. Incoming events pass through
 * a shared flow that is collected only while the lifecycle is active.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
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
import ru.x5.dalnetra.reporting.presentation.components.common.mapper.WidgetDetailTypeMapper
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.analytics.ReportingBlockAnalytics
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockComponent.State

/**
 * Default implementation of [ReportingBlockComponent].
 *
 * This component manages the display and interaction with analytics widgets.
 * It handles permission filtering, widget component creation and navigation
 * to analytics sections.
 *
 * @param componentContext Context for component lifecycle management
 */
class DefaultReportingBlockComponent(
    componentContext: ComponentContext,
) :
    ReportingBlockComponent,
    DefaultMviComponent<Intent, State, Effect>(componentContext, State()),
    EventsComponent.IncomingEvents<AnalyticsBlockComponentEvents.IncomingEvent> {

    /**
     * Written by the org unit observer and read by getAllWidgets; while it is null no widgets are
     * listed and isOrgUnitSelected is false.
     */
    private var currentOrgUnitLevel: OrgUnitLevel? = null
    /**
     * Cached by getFeatureFlag so that resolveIsShown can be called later without querying the
     * flags again.
     */
    private var isFeatureFlagEnabled = false
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val rootNavigation: RootNavigation by inject<RootNavigation>()
    private val userInfoStorage: UserInfoStorage by inject<UserInfoStorage>()
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage by inject<SelectedOrgUnitStorage>()
    private val analytics: ReportingBlockAnalytics by inject<ReportingBlockAnalytics>()
    /**
     * Holds one component per WidgetType for the life of this component; the key is only the type,
     * so a type listed for both store and region reuses whichever component was created first.
     */
    private val widgetComponents = mutableMapOf<WidgetType, Any>()
    /**
     * Created with no replay or buffer, so emit waits for the active collector, and an event
     * emitted while no collector is subscribed is dropped.
     */
    private val incomingEvents = MutableSharedFlow<AnalyticsBlockComponentEvents.IncomingEvent>()
    val terminalDevice: AuraDevice by inject()
    private val featureFlags: FeatureFlags by inject<FeatureFlags>()

    init {
        launch {
            getFeatureFlag()
            // The flag is read before the first emission is handled, so the state built here
            // already carries an isShown value.
            selectedOrgUnitStorage.observe().collect { orgUnit ->
                currentOrgUnitLevel = orgUnit?.level
                Logger.e("SELECTED $currentOrgUnitLevel")
                val userPermissions = userInfoStorage.get()?.permissions.orEmpty()
                setPermissions(userPermissions)
                postIntent(Intent.RefreshWidgets)
            }
        }

        launch {
            repeatOnLifecycle {
                // runCatching keeps one failing event from ending the collection, so later events
                // are still handled.
                incomingEvents.collect { event ->
                    runCatching { handleIncomingEvent(event) }
                        .onFailure { logger.e("incoming event handling error", it) }
                }
            }
        }
        // Permissions are read again on each resume because they may have changed while the screen
        // was away; unlike the org unit path, the refresh here is skipped when the block is
        // hidden.
        lifecycle.doOnResume {
            launch {
                getFeatureFlag()
                val userPermissions = userInfoStorage.get()?.permissions.orEmpty()
                setPermissions(userPermissions)
                if (resolveIsShown()) {
                    postIntent(Intent.RefreshWidgets)
                }
            }
        }
    }

    /**
     * Also publishes isShown on its own, so visibility updates even when the widget list has not
     * changed.
     */
    suspend fun getFeatureFlag() {
        isFeatureFlagEnabled = featureFlags.isEnabled(AnalyticsFeatures.ReportingFeature, true)
        val isShown = resolveIsShown()
        updateState {
            it.copy(isShown = isShown)
        }
    }

    /**
     * Hides the block only if all three checks fail: for example, flag on, a terminal device and
     * the permission present give false, while a non-terminal device gives true whatever the
     * permissions are.
     */
    private suspend fun resolveIsShown(): Boolean {
        if (!isFeatureFlagEnabled) return true
        if (!terminalDevice.isTerminalDevice()) return true
        val permissions = userInfoStorage.get()?.permissions.orEmpty()
        return !permissions.contains("DORVELIO_REPORTING:HIDE_ON_TSD")
    }

    private fun getAllWidgets(): List<WidgetEntry> {
        // A null or other level yields no widgets, and isOrgUnitSelected becomes false when the
        // level is null.
        val entries = when (currentOrgUnitLevel) {
            OrgUnitLevel.STORE -> {
                Logger.e("STORE IS SELECTED")
                getStoreWidgets { childContext(it) }
            }

            OrgUnitLevel.REGION -> {
                Logger.e("CLUSTER IS SELECTED")
                getClusterWidgets { childContext(it) }
            }

            else -> emptyList()
        }
        return entries
    }

    /**
     * Returns null when the type is not offered for the current level; otherwise the component is
     * created once through the entry and reused after that.
     */
    private fun getWidgetComponent(type: WidgetType): Any? {
        val entry = getAllWidgets().find { it.type == type } ?: return null
        return widgetComponents.getOrPut(type) {
            entry.createComponent(this)
        }
    }

    /**
     * Works through the steps in order: permission filter, flag filter, sort by sortOrder, keep
     * the first five, then drop entries without a component. Seven allowed widgets therefore give
     * at most five, the five with the lowest sortOrder.
     */
    private suspend fun setPermissions(permissions: List<String>) {
        val allowed = WidgetPermissionUtils.resolveAvailableWidgets(permissions)

        val widgets = getAllWidgets()
        val flagFiltered = widgets.filterByFeatureFlags(featureFlags)

        // Filter by permission, sort by sort order, and limit to 5 widgets
        val availableEntries = flagFiltered
            .filter { it.type in allowed }
            .sortedBy { it.sortOrder }
            .take(5)
            .mapNotNull { entry ->
                getWidgetComponent(entry.type)?.let { entry to it }
            }
        // Computed before the launch, so the state gets the list as it stood when this call ran.
        val availableWidgets = availableEntries.map { it.first.type }

        // The state update runs in a new coroutine, so it can land after code that follows this
        // call, such as a refresh posted right after it.
        launch {
            val isShown = resolveIsShown()
            updateState {
                it.copy(
                    availableWidgets = availableWidgets,
                    widgetEntries = availableEntries,
                    isOrgUnitSelected = currentOrgUnitLevel != null,
                    isShown = isShown,
                )
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.NavigateToAllWidgets -> {
                analytics.clickAllWidgets()
                // The effect is posted and root navigation is also called, so both the screen host
                // and the app router see the request.
                postEffect(Effect.NavigateToReportingWidgets)
                rootNavigation.navigateToAnalytics(AnalyticsRoute.ReportingWidgets)
            }

            is Intent.NavigateToWidgetDetails -> {
                // The click is tracked before the type is mapped, so a type with no detail screen
                // is still counted but opens nothing.
                analytics.clickWidget(intent.type)
                val widgetDetailType = WidgetDetailTypeMapper(intent.type) ?: return
                rootNavigation.navigateToAnalytics(
                    AnalyticsRoute.WidgetDetails(widgetDetailType)
                )
            }

            is Intent.ReachedEndList -> analytics.reachedEndList()
            is Intent.RightScroll -> analytics.scrollList()
            is Intent.RefreshWidgets -> refreshWidgets()
            is Intent.WidgetAppeared -> trackWidgetVisibility(intent.index)
        }
    }

    /**
     * Reads the last published availableWidgets; a type that is no longer offered for the current
     * level, or that has no component, is skipped and not treated as an error.
     */
    private fun refreshWidgets() {
        val availableWidgets = state.value.availableWidgets
        availableWidgets.forEach { type ->
            val entry = getAllWidgets().find { it.type == type } ?: return@forEach
            val component = getWidgetComponent(type) ?: return@forEach
            entry.postRefresh(component)
        }
    }

    override fun sendIncomingEvent(event: AnalyticsBlockComponentEvents.IncomingEvent) {
        // Emits in a coroutine so that callers do not wait for the collector.
        launch { incomingEvents.emit(event) }
    }

    private fun handleIncomingEvent(event: AnalyticsBlockComponentEvents.IncomingEvent) {
        when (event) {
            is AnalyticsBlockComponentEvents.IncomingEvent.Refresh -> refreshWidgets()
        }
    }

    private fun trackWidgetVisibility(widgetIndex: Int) {
        // An index outside the current entries is ignored, so a late appearance event after the
        // list has shrunk reports nothing.
        val entry = state.value.widgetEntries.getOrNull(widgetIndex) ?: return
        analytics.isWidgetVisible(entry.first.type)
    }
}
