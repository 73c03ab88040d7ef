/*
 * Loads one store's health widget for a target week and turns the result into a Loading, Empty,
 * Content or Error state. A load starts on the refresh intent, on each update-request event passed
 * through a shared flow, and on each emission of the selected org unit storage after the first
 * resume. The target week, store code and network live in mutable fields that events overwrite
 * before reloading. Each load cancels the job before it, so a newer request supersedes one still
 * in flight.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.store.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkType
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkTypeMapper
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreWidgetDataUseCase
import ru.x5.dalnetra.analytics.health.presentation.widget.store.mapper.UIStoreWidgetMapper
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

internal class DefaultStoreHealthWidgetComponent(
    sapCode: String,
    commercialNetwork: String?,
    week: LocalDate = Week.lastAvailableWeekMonday(),
    componentContext: ComponentContext
) : DefaultMviComponent<StoreHealthWidgetComponent.Intent, StoreHealthWidgetComponent.State, StoreHealthWidgetComponent.Effect>(
    componentContext = componentContext,
    initialState = StoreHealthWidgetComponent.State.Loading
), StoreHealthWidgetComponent, EventsComponent.IncomingEvents<StoreHealthWidgetComponent.IncomingEvent> {
    private val loadStoreWidgetDataUseCase: LoadStoreWidgetDataUseCase by inject()
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage by (this as KoinComponent).inject()
    private val getSelectedStoreSapCodeUseCase: GetSelectedStoreSapCodeUseCase by inject()

    private var targetWeek = week
    private var targetSapCode = sapCode
    /**
     * Converted to upper case once, before it reaches CommercialNetworkTypeMapper; null stays
     * null.
     */
    private var targetCommercialNetwork = commercialNetwork?.uppercase()

    /**
     * With no replay, an event emitted while nothing collects is dropped rather than queued.
     */
    private val incomingEvents = MutableSharedFlow<StoreHealthWidgetComponent.IncomingEvent>()

    private var loadJob: Job? = null

    init {
        // The one-time flag starts the storage collector on the first resume only, not again on
        // each later resume.
        doOnResume(isOneTime = true) {
            launch {
                // Reload whenever the selected org unit changes
                selectedOrgUnitStorage.observe().collect {
                    // When no store is selected, the previous target code is kept.
                    targetSapCode = getSelectedStoreSapCodeUseCase() ?: targetSapCode
                    loadStore()
                }
            }
        }

        observeIncomingEvents()
    }

    override fun handleIntent(intent: StoreHealthWidgetComponent.Intent) {
        when (intent) {
            is StoreHealthWidgetComponent.Intent.RefreshClicked -> {
                loadStore()
            }
        }
    }

    override fun sendIncomingEvent(event: StoreHealthWidgetComponent.IncomingEvent) {
        launch {
            incomingEvents.emit(event)
        }
    }

    private fun observeIncomingEvents() {
        launch {
            // Collection stops when the lifecycle leaves the active state and restarts when it
            // returns, so events sent in between are lost.
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    when (event) {
                        is StoreHealthWidgetComponent.IncomingEvent.UpdateRequest -> {
                            // A null field in the event keeps the current target, so one event can
                            // change only the week or only the store.
                            event.week?.let { targetWeek = it }
                            event.sapCode?.let { targetSapCode = it }
                            loadStore()
                        }
                    }
                }
            }
        }
    }

    private fun loadStore() {
        updateState { StoreHealthWidgetComponent.State.Loading }

        loadJob?.cancel()
        loadJob = launch {
            // Starts as the target code so the Empty state has a code even if the lookup below
            // throws.
            var sapCode = targetSapCode
            runCatching {
                // A selected store takes precedence over targetSapCode, including a code just set
                // by an UpdateRequest.
                sapCode = getSelectedStoreSapCodeUseCase() ?: targetSapCode
                loadStoreWidgetDataUseCase(sapCode, targetWeek)
            }.onSuccess { data ->
                updateState {
                    // A missing Health metric, an empty value list or a null first value all lead
                    // to Empty.
                    val value = data.metrics[MetricKey.Health]?.values?.firstOrNull()?.value
                    if (value == null) {
                        return@updateState StoreHealthWidgetComponent.State.Empty(sapCode)
                    }

                    StoreHealthWidgetComponent.State.Content(
                        UIStoreWidgetMapper(data),
                        when (CommercialNetworkTypeMapper(targetCommercialNetwork)) {
                            CommercialNetworkType.TSX -> HealthWidgetType.STORE_HEALTH_TSX
                            CommercialNetworkType.TS5 -> HealthWidgetType.STORE_HEALTH_TS5
                            else -> HealthWidgetType.STORE_HEALTH_TS5
                        }
                    )
                }
            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown here; otherwise a load
                // cancelled by a newer one would show Error over the newer Loading state.
                if (it is CancellationException) throw it
                updateState { StoreHealthWidgetComponent.State.Error }
            }
        }
    }
}
