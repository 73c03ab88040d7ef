/*
 * Drives a store-health block whose visibility depends on a reporting feature flag, the device
 * type and a user permission, and which shows a widget for the selected store. On the first resume
 * it watches the selected org unit and, when shown, resolves the store's SAP code into Content,
 * Empty or Error state. Only one widget child is ever built, and every loaded SAP code maps to it.
 * External Refresh events pass through a shared flow, become an OnRefresh intent and reach the
 * widget as RefreshClicked.
 */
package ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.analytics.StoreHealthBlockComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.DefaultStoreHealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.StoreHealthWidgetComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

class DefaultStoreHealthBlockComponent(
    componentContext: ComponentContext
) : DefaultMviComponent<StoreHealthBlockComponent.Intent, StoreHealthMetricBlockState, StoreHealthBlockComponent.Effect>(
    componentContext,
    initialState = StoreHealthMetricBlockState(),
), StoreHealthBlockComponent, EventsComponent.IncomingEvents<StoreHealthBlockComponent.IncomingEvent> {

    /**
     * One entry is added per SAP code loaded, and each entry holds the same storeWidget instance.
     */
    private val _widgetComponent: MutableMap<String, StoreHealthWidgetComponent> = mutableMapOf()

    // Created once and reused: its child context key registers only once, Decompose throws when
    // a child's lifecycle is destroyed by hand, and the widget follows the selected store itself.
    private var storeWidget: DefaultStoreHealthWidgetComponent? = null

    /**
     * Read-only view over the same map, so later loadWidget calls show up here.
     */
    override val widgetComponent: Map<String, StoreHealthWidgetComponent>
        get() = _widgetComponent

    private val getSelectedStoreSapCodeUseCase: GetSelectedStoreSapCodeUseCase by scope.inject()
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage by inject()
    private val rootNavigation: RootNavigation by inject()
    private val analytics: StoreHealthBlockComponentAnalytics by scope.inject()
    private val device: AuraDevice by inject()
    private val featureFlags: FeatureFlags by inject()
    /**
     * Starts at true, so resolveIsShow treats the flag as on until getFeatureFlag has read it.
     */
    private var isFeatureFlagEnabled = true
    private val userInfoFlowStorage: UserInfoFlowStorage by scope.inject()

    /**
     * No replay or buffer, so an event emitted while no collector is active is dropped.
     */
    private val incomingEvents: MutableSharedFlow<StoreHealthBlockComponent.IncomingEvent> =
        MutableSharedFlow()

    init {
        // The flag is read before collection begins; collection then restarts each time the
        // lifecycle becomes active again.
        launch {
            getFeatureFlag()
            repeatOnLifecycle {
                incomingEvents.collect {
                    // Catching per event keeps one failing event from ending the collect loop.
                    runCatching {
                        handleIncomingEvent(it)
                    }.onFailure {
                        Logger.e("incoming event handling error", it)
                    }
                }
            }
        }

        // Runs on the first resume only, but the org-unit collection it starts keeps running
        // afterwards, reloading on every emission.
        doOnResume(isOneTime = true) {
            launch {
                getFeatureFlag()
                selectedOrgUnitStorage.observe().collect {
                    // Recomputed on each emission, so a hidden block never loads a store or
                    // reports contentReady.
                    if (resolveIsShow()) {
                        this@DefaultStoreHealthBlockComponent.handleInit()
                        analytics.contentReady()
                    }
                }
            }
        }
    }

    /**
     * Called both in init and on the first resume; each call writes isShow into state.
     */
    suspend fun getFeatureFlag() {
        isFeatureFlagEnabled =
            featureFlags.isEnabled(AnalyticsFeatures.ReportingFeature, default = true)
        val isShow = resolveIsShow()
        updateState {
            it.copy(isShow = isShow)
        }
    }

    // On terminal devices the block is hidden for users holding the hide permission.
    private suspend fun resolveIsShow(): Boolean {
        // Only a terminal device with the flag on checks permissions; for example flag on,
        // terminal, permission held gives false, while missing user info gives an empty list and
        // true.
        return when {
            !isFeatureFlagEnabled -> true
            !device.isTerminalDevice() -> true
            else -> {
                val userInfo = userInfoFlowStorage.flow.firstOrNull()
                val permissions = userInfo?.permissions ?: emptyList()
                !permissions.contains("DORVELIO:WIDGETS:STORE_INSIGHT:HIDE_ON_TSD")
            }
        }
    }

    override fun handleIntent(intent: StoreHealthBlockComponent.Intent) {
        when (intent) {
            is StoreHealthBlockComponent.Intent.OnRefresh -> {
                refreshWidgets()
            }

            is StoreHealthBlockComponent.Intent.NavigateToDetails -> {
                navigateToDetailPage()
            }
        }
    }

    /**
     * Emits from a new coroutine so the caller never suspends.
     */
    override fun sendIncomingEvent(event: StoreHealthBlockComponent.IncomingEvent) {
        launch {
            incomingEvents.emit(event)
        }
    }

    private fun navigateToDetailPage() {
        // Destructures by position, so it depends on sapCode and commercialNetwork being the
        // state's first two components. Navigation is skipped silently when either is null.
        val (sapCode, commercialNetwork) = state.value
        if (sapCode != null && commercialNetwork != null) {
            analytics.clickCard()
            rootNavigation.navigateToStoreHealth(
                HealthMetricsRoute.StoreHealthDetail(
                    sapCode,
                    Week.lastAvailableWeekMonday().toString(),
                    commercialNetwork
                )
            )
        }
    }

    /**
     * Goes through postIntent rather than calling refreshWidgets directly, so the refresh takes
     * the normal intent path.
     */
    private fun handleIncomingEvent(event: StoreHealthBlockComponent.IncomingEvent) {
        when (event) {
            StoreHealthBlockComponent.IncomingEvent.Refresh -> {
                postIntent(StoreHealthBlockComponent.Intent.OnRefresh)
            }
        }
    }

    /**
     * Use-case failure gives Error, a null or empty code gives Empty, and a code gives Content
     * with a one-item list.
     */
    private fun handleInit() {
        launch {
            val result = runCatching {
                getSelectedStoreSapCodeUseCase()
            }
            result.onSuccess { sapCode ->
                if (!sapCode.isNullOrEmpty()) {
                    val userInfo = userInfoFlowStorage.flow.firstOrNull()
                    val commercialNetwork = userInfo?.commercialNetwork
                    updateState {
                        it.copy(
                            widgetState = StoreHealthMetricBlockWidgetState.Content(listOf(sapCode)),
                            sapCode = sapCode,
                            commercialNetwork = commercialNetwork
                        )
                    }
                    // Comes after updateState because createWidgetComponent reads
                    // commercialNetwork from state.value.
                    loadWidget(sapCode)
                } else {
                    // commercialNetwork is left as it was; only sapCode and the widget state are
                    // cleared.
                    updateState {
                        it.copy(sapCode = null, widgetState = StoreHealthMetricBlockWidgetState.Empty)
                    }
                }
            }.onFailure {
                updateState {
                    it.copy(sapCode = null, widgetState = StoreHealthMetricBlockWidgetState.Error)
                }
            }
        }
    }

    /**
     * Does nothing in Empty or Error state; with one store item, exactly one RefreshClicked is
     * sent.
     */
    private fun refreshWidgets() {
        val widgetState = state.value.widgetState
        (widgetState as? StoreHealthMetricBlockWidgetState.Content)?.storeItems?.forEach {
            widgetComponent[it]?.postIntent(StoreHealthWidgetComponent.Intent.RefreshClicked)
        }
    }

    /**
     * The first call builds the widget with that call's SAP code; later calls reuse it, so loading
     * store A then B yields {A to w, B to w}, with w built for A.
     */
    private fun loadWidget(sapCode: String) {
        val widget = storeWidget ?: LifecycleRegistry().let { widgetLifecycle ->
            createWidgetComponent(sapCode, widgetLifecycle).also {
                storeWidget = it
                // Resumed with this block; the merged child lifecycle then follows its pauses
                // and resumes.
                doOnResume { widgetLifecycle.resume() }
            }
        }
        // The new store's entry points at the same widget.
        _widgetComponent[sapCode] = widget
    }

    private fun createWidgetComponent(
        sapCode: String,
        lifecycle: LifecycleRegistry
    ): DefaultStoreHealthWidgetComponent {
        // The key is fixed: loadWidget creates this widget once.
        val componentContext = this.childContext(
            key = "storeHealthWidget",
            lifecycle = lifecycle
        )
        // commercialNetwork is fixed at creation and not passed again on later loads.
        return DefaultStoreHealthWidgetComponent(
            sapCode = sapCode,
            commercialNetwork = state.value.commercialNetwork,
            componentContext = componentContext,
        )
    }
}
