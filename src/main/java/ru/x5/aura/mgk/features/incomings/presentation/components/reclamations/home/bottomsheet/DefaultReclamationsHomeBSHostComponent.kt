/*
 * Hosts one bottom-sheet slot for the reclamations home screen, showing either an extra-actions
 * menu for one reclamation or a sort picker. show activates a config in the slot navigation,
 * childSlot turns it into a child through bottomSheet, and each child's route callback closes the
 * sheet and passes any result to the parent through onRoute. Only one sheet exists at a time, so
 * activating a new config replaces the current one. Every exit from a child dismisses the slot
 * before anything is reported upward.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.DefaultIncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu.DefaultReclamationAdditionalMenuComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu.ReclamationAdditionalMenuComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationSortType

/**
 * onRoute is the parent's callback; it gets only results that leave the sheet, never the Back
 * routes, which just close it.
 */
class DefaultReclamationsHomeBSHostComponent(
    componentContext: ComponentContext,
    private val onRoute: (ReclamationsHomeBSHostComponent.Route) -> Unit,
) : ReclamationsHomeBSHostComponent, ComponentContext by componentContext {

    /**
     * Shared by show, hide and both child callbacks, so any of them can replace or clear the one
     * visible sheet.
     */
    private val bottomSheetNavigation = SlotNavigation<ReclamationsHomeBSHostComponent.SheetConfig>()

    /**
     * The serializer lets Decompose save and restore the active config, and the key must stay
     * unique among slots in this context; with handleBackButton set, a system back press dismisses
     * the open sheet.
     */
    override val bottomSheetSlot = childSlot(
        source = bottomSheetNavigation,
        serializer = ReclamationsHomeBSHostComponent.SheetConfig.serializer(),
        key = "BOTTOM_SHEET_SLOT_KEY",
        handleBackButton = true,
        childFactory = ::bottomSheet
    )

    override fun postIntent(intent: ReclamationsHomeBSHostComponent.Intent) {
    }

    /**
     * Replaces any sheet already shown with the one built from config.
     */
    override fun show(config: ReclamationsHomeBSHostComponent.SheetConfig) {
        bottomSheetNavigation.activate(config)
    }

    override fun hide() {
       bottomSheetNavigation.dismiss()
    }

    /**
     * Called by the slot whenever a config becomes active, including after state restoration, so
     * the child must be built only from data held in the config.
     */
    private fun bottomSheet(bottomSheetConfig: ReclamationsHomeBSHostComponent.SheetConfig, componentContext: ComponentContext): ReclamationsHomeBSHostComponent.SheetChild =
        when (bottomSheetConfig) {
            is ReclamationsHomeBSHostComponent.SheetConfig.AdditionalMenu -> ReclamationsHomeBSHostComponent.SheetChild.AdditionalMenu(
                createAdditionalMenuComponent(componentContext, bottomSheetConfig.reclamation)
            )
            is ReclamationsHomeBSHostComponent.SheetConfig.Sort -> ReclamationsHomeBSHostComponent.SheetChild.ReclamationSort(
                createSortComponent(componentContext, bottomSheetConfig.sortType)
            )
        }


    /**
     * sortType carries the current sort field and direction, split here into the sort component's
     * two initial values.
     */
    private fun createSortComponent(
        componentContext: ComponentContext,
        sortType: Pair<ReclamationSortType, OrderType>,
    ): IncomingsSortComponent = DefaultIncomingsSortComponent(
        componentContext,
        initialSortType = sortType.first,
        initialOrderType = sortType.second,
    ) { route ->
        when(route) {
            // Back only closes the sheet and sends nothing to the parent, so the previous sort
            // stays in effect.
            IncomingsSortComponent.Route.Back -> bottomSheetNavigation.dismiss()
            is IncomingsSortComponent.Route.BackWithResult -> {
                // The sheet is closed before the parent hears of the result, so the parent handles
                // the new sort with no sheet open.
                bottomSheetNavigation.dismiss()
                onRoute(
                    ReclamationsHomeBSHostComponent.Route.ApplySort(
                        sortType = route.sortType as ReclamationSortType to route.orderType
                    )
                )
            }
        }
    }

    private fun createAdditionalMenuComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation
    ): ReclamationAdditionalMenuComponent = DefaultReclamationAdditionalMenuComponent(componentContext, reclamation) { route ->
        bottomSheetNavigation.dismiss()
        when(route) {
            // Closing the sheet is all that Back needs
            ReclamationAdditionalMenuComponent.Route.Back -> Unit
            is ReclamationAdditionalMenuComponent.Route.DeleteReclamation -> {
                // Each remaining branch maps the menu's route to the host route of the same name,
                // passing the chosen reclamation on unchanged.
                onRoute(ReclamationsHomeBSHostComponent.Route.DeleteReclamation(route.reclamation))
            }
            is ReclamationAdditionalMenuComponent.Route.FinishReclamation -> {
                onRoute(ReclamationsHomeBSHostComponent.Route.FinishReclamation(route.reclamation))
            }
            is ReclamationAdditionalMenuComponent.Route.ReclamationAttachments -> {
                onRoute(ReclamationsHomeBSHostComponent.Route.ReclamationAttachments(route.reclamation))
            }
            is ReclamationAdditionalMenuComponent.Route.ReclamationInfo -> {
                onRoute(ReclamationsHomeBSHostComponent.Route.ReclamationInfo(route.reclamation))
            }
            is ReclamationAdditionalMenuComponent.Route.ApplyReclamation -> {
                onRoute(ReclamationsHomeBSHostComponent.Route.ApplyReclamation(route.reclamation))
            }
        }
    }
}
