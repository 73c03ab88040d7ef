/*
 * Drives a block that shows either the selected org unit's name or a hint to choose one, and opens
 * a bottom sheet for picking an org unit. On the first resume it loads the user's root org level,
 * sets the hint, then collects the selected-unit flow, updating state and caching the unit. A
 * click intent logs analytics and activates a slot whose config carries the cached unit and root
 * level. The sheet's dismiss callback clears that slot.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.ObserveSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetUserRootOrgLevelUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics.OrgUnitSelectBlockAnalytics
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.OrgUnitSelectBlockComponent.Child
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.OrgUnitSelectBlockComponent.Effect
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.OrgUnitSelectBlockComponent.Intent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.OrgUnitSelectBlockComponent.State
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.DefaultOrgUnitSelectBottomSheetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

/**
 * The initial state has an empty hint and orgSelected false, and stays that way until the root
 * level has loaded.
 */
class DefaultOrgUnitSelectBlockComponent(
    componentContext: ComponentContext
) : DefaultMviComponent<
        Intent,
        State,
        Effect
        >(componentContext, State("", false)), OrgUnitSelectBlockComponent {

    // Written by the flow collector and read when the sheet opens; null means no unit is selected
    // yet.
    private var currentOrgUnit: OrgUnit? = null
    // Assigned only inside the resume coroutine, which is why showBottomSheet checks isInitialized
    // before reading it.
    private lateinit var rootOrgUnitLevel: OrgUnitLevel

    private val observeSelectedOrgUnitUseCase: ObserveSelectedOrgUnitUseCase by inject()
    private val getUserRootOrgLevelUseCase: GetUserRootOrgLevelUseCase by inject()
    private val analytics: OrgUnitSelectBlockAnalytics by inject()

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    init {
        setupLifecycleAnalyticEvents(lazyEvents = { analytics })
        // With isOneTime, loading and collection start on the first resume only, not again after
        // later pause and resume cycles.
        doOnResume(isOneTime = true) {
            launch {
                // This must finish before the hint is built and before a click can open the sheet.
                rootOrgUnitLevel = getUserRootOrgLevelUseCase()
                val chooseStoreHint = getChooseOrgUnitHint(rootOrgUnitLevel)
                updateStateBy { it.copy(hint = chooseStoreHint, orgSelected = false) }

                // Collecting suspends here, so nothing placed after it in this coroutine runs
                // while the flow stays active.
                observeSelectedOrgUnitUseCase().collect { orgUnit ->
                    val title = orgUnit?.name
                    // With no selected org unit, the title falls back to the choose hint and
                    // orgSelected stays false.
                    updateStateBy { it.copy(hint = title ?: chooseStoreHint, orgSelected = title != null) }
                    // The cached unit becomes the sheet's initial selection on the next click.
                    currentOrgUnit = orgUnit
                }
            }
        }
    }

    // The config is serialized so the slot can be saved and restored, and the back button
    // dismisses the open sheet.
    override val slot: Value<ChildSlot<*, Child>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            handleBackButton = true
        ) { config, childComponentContext ->
            when (config) {
                is BottomSheetConfig.OrgUnitSelection -> {
                    // The sheet gets the root level and current unit captured in the config at
                    // click time, not live values.
                    Child.OrgUnitSelectBottomSheet(
                        component = DefaultOrgUnitSelectBottomSheetComponent(
                            componentContext = childComponentContext,
                            rootOrgUnitLevel = config.rootOrgUnitLevel,
                            initialOrgUnit = config.currentStore,
                            onDismissed = {
                                bottomSheetNavigation.dismiss()
                            }
                        )
                    )
                }
            }
        }

    // Analytics are logged for every click, including clicks that open nothing because the root
    // level has not loaded.
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.OrgUnitClicked -> {
                analytics.orgUnitSelectionClick()
                showBottomSheet()
            }
        }
    }

    private fun showBottomSheet() {
        // A click that arrives before the root level has loaded is ignored.
        if (!::rootOrgUnitLevel.isInitialized) return
        bottomSheetNavigation.activate(BottomSheetConfig.OrgUnitSelection(currentStore = currentOrgUnit, rootOrgUnitLevel = rootOrgUnitLevel))
    }

    // Because the config is serializable, OrgUnit and OrgUnitLevel must be serializable too.
    @Serializable
    private sealed interface BottomSheetConfig {
        @Serializable
        data class OrgUnitSelection(val currentStore: OrgUnit?, val rootOrgUnitLevel: OrgUnitLevel) : BottomSheetConfig
    }
}
