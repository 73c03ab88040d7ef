/*
 * Drives a store selection block whose state is a hint text plus a flag telling whether an org
 * unit is chosen. On first resume it loads the user's root org level and then follows the selected
 * org unit, while Refresh events rerun that load. A click emits an event to open the store
 * selector bottom sheet. The loading coroutine writes the root level and current unit into two
 * fields, and the click handler reads them.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.ObserveSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetUserRootOrgLevelUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.analytics.OrgUnitSelectBlockAnalytics
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent.Events.IncomingEvent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent.Events.OutcomingEvents
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent.Events.OutcomingEvents.ShowStoreSelectorBottomSheet
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent.Intent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

class DefaultStoreSelectionBlockComponent(
    componentContext: ComponentContext,
) : DefaultMviComponent<StoreSelectionBlockComponent.Intent, StoreSelectionBlockComponent.State, StoreSelectionBlockComponent.Effect>(
    componentContext = componentContext,
    initialState = State("", false),
), StoreSelectionBlockComponent, EventsComponent.IncomingEvents<IncomingEvent>,
    EventsComponent.OutcomingEvents<OutcomingEvents> {

    /**
     * This flow has no replay or buffer, so a Refresh sent while nothing is collecting is dropped
     * rather than queued.
     */
    private val incomingEvents = MutableSharedFlow<IncomingEvent>()

    private val observeSelectedOrgUnitUseCase by inject<ObserveSelectedOrgUnitUseCase>()
    private val getUserRootOrgLevelUseCase by inject<GetUserRootOrgLevelUseCase>()
    private val analytics by inject<OrgUnitSelectBlockAnalytics>()

    /**
     * Set only by the update coroutine and read by the click handler. It stays null until the
     * selected org unit flow first emits.
     */
    private var currentOrgUnit: OrgUnit? = null
    /**
     * While this is null, clicks on the block produce no event.
     */
    private var rootOrgUnitLevel: OrgUnitLevel? = null

    private val updateJob: JobReference<Job> = jobReference()

    /**
     * This flow also has no replay, so a bottom sheet event emitted while no one collects is lost.
     */
    private val _outcomingEvents = MutableSharedFlow<OutcomingEvents>()
    override val outcomingEvents: SharedFlow<OutcomingEvents> = _outcomingEvents.asSharedFlow()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Runs once, so the first load and the event collection start on the first resume only,
        // not on every later resume.
        doOnResume(isOneTime = true) {
            update()
            launch {
                // Collection of incoming events is tied to the lifecycle and stops and restarts
                // with it.
                repeatOnLifecycle {
                    incomingEvents.collect {
                        when (it) {
                            IncomingEvent.Refresh -> update()
                        }
                    }
                }
            }
        }
    }

    // Loads the user's root org level, then keeps the block text in sync with the selected org unit.
    private fun update() {
        // Every update call goes through the same job reference, so a refresh is launched through
        // the job slot that holds the earlier load.
        launch(updateJob.eagerlyExclusive()) {
            val rootLevel = getUserRootOrgLevelUseCase()
            rootOrgUnitLevel = rootLevel
            val chooseStoreHint = getChooseOrgUnitHint(rootLevel)

            // Shows the generic hint before observation starts, so a name from an earlier load is
            // not kept while the new load begins.
            updateStateBy { it.copy(hint = chooseStoreHint, orgSelected = false) }
            observeSelectedOrgUnitUseCase().collect {
                val name = it?.name
                // For example, a unit named Store 12 gives hint Store 12 with orgSelected true. A
                // null unit falls back to the choose hint with orgSelected false.
                updateStateBy { it.copy(hint = name ?: chooseStoreHint, orgSelected = name != null) }
                // Saved so a later click can pass this unit as the bottom sheet's starting
                // selection.
                currentOrgUnit = it
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.OrgUnitClicked -> {
                // Analytics is logged even when the click is then ignored because the root level
                // is not loaded yet.
                analytics.orgUnitSelectionClick()
                launch {
                    val orgUnitLevel = rootOrgUnitLevel ?: return@launch

                    _outcomingEvents.emit(
                        ShowStoreSelectorBottomSheet(
                            rootOrgUnitLevel = orgUnitLevel,
                            initialOrgUnit = currentOrgUnit,
                        )
                    )
                }
            }
        }
    }

    override fun sendIncomingEvent(event: IncomingEvent) {
        // Emitting in a coroutine lets callers send events without suspending.
        launch { incomingEvents.emit(event) }
    }
}
