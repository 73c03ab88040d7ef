/*
 * Hosts one bottom-sheet slot for the quality reclamation positions screen and shows either a
 * create-position sheet or a sort sheet, depending on a serializable config. Callers open a sheet
 * with show and close it with hide, and bottomSheet builds the child for whichever config is
 * active. Each child's routes close the slot themselves, and only results (a chosen sort or a
 * confirmed position) go on to the parent through onRoute. Plain back routes and the system back
 * button only close the sheet.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.DefaultIncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualitySortType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition.DefaultReclamationQualityCreatePositionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition.ReclamationQualityCreatePositionComponent

internal class DefaultReclamationQualityPositionsBSHostComponent(
    componentContext: ComponentContext,
    private val onRoute: (ReclamationQualityPositionsBSHostComponent.Route) -> Unit,
) : ReclamationQualityPositionsBSHostComponent, ComponentContext by componentContext {
    companion object {
        /**
         * Keys this slot's saved state inside the shared component context, so it must differ from
         * the keys of any other child navigation in that context.
         */
        private const val NAVIGATION_KEY = "QUALITY_POSITIONS_BOTTOM_SHEET_SLOT_KEY"
    }

    /**
     * A single slot navigation means at most one sheet exists at a time, and activating another
     * config replaces the current sheet.
     */
    private val bottomSheetNavigation = SlotNavigation<ReclamationQualityPositionsBSHostComponent.SheetConfig>()

    /**
     * The serializer lets the active config be saved and restored with the component state, and
     * handleBackButton makes back close the open sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, ReclamationQualityPositionsBSHostComponent.SheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = ReclamationQualityPositionsBSHostComponent.SheetConfig.serializer(),
        key = NAVIGATION_KEY,
        handleBackButton = true,
        childFactory = ::bottomSheet
    )

    override fun show(config: ReclamationQualityPositionsBSHostComponent.SheetConfig) {
        // Calling this while a sheet is open swaps in a new child built from the new config.
        bottomSheetNavigation.activate(config)
    }

    override fun hide() {
        bottomSheetNavigation.dismiss()
    }

    private fun bottomSheet(
        config: ReclamationQualityPositionsBSHostComponent.SheetConfig,
        componentContext: ComponentContext,
    ): ReclamationQualityPositionsBSHostComponent.SheetChild {
        // Each branch copies its config's fields into a fresh child component that gets the slot's
        // own child context.
        return when (config) {
            is ReclamationQualityPositionsBSHostComponent.SheetConfig.CreatePosition -> ReclamationQualityPositionsBSHostComponent.SheetChild.CreatePosition(
                createCreatePositionComponent(
                    componentContext = componentContext,
                    reclamationId = config.reclamationId,
                    palletId = config.palletId,
                    goodsItem = config.goodsItem
                )
            )

            is ReclamationQualityPositionsBSHostComponent.SheetConfig.Sort -> ReclamationQualityPositionsBSHostComponent.SheetChild.Sort(
                DefaultIncomingsSortComponent(
                    componentContext = componentContext,
                    initialSortType = config.sortType,
                    initialOrderType = config.orderType,
                    onRoute = { route ->
                        when (route) {
                            // Back without a result only closes the sheet, so the parent is not
                            // notified.
                            IncomingsSortComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }

                            is IncomingsSortComponent.Route.BackWithResult -> {
                                // The sheet is dismissed before the result is forwarded, so it is
                                // already closing when the parent reacts. The cast below requires
                                // the returned sort type to be a ReclamationQualitySortType and
                                // throws ClassCastException for any other type.
                                bottomSheetNavigation.dismiss()
                                onRoute(
                                    ReclamationQualityPositionsBSHostComponent.Route.SortResult(
                                        sortType = route.sortType as ReclamationQualitySortType,
                                        orderType = route.orderType,
                                    )
                                )
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Builds the create-position child, passing the reclamation, pallet and goods item through
     * unchanged, with a route handler that closes the slot.
     */
    private fun createCreatePositionComponent(
        componentContext: ComponentContext,
        reclamationId: Long,
        palletId: Long,
        goodsItem: ReclamationGoodsItem,
    ): ReclamationQualityCreatePositionComponent {
        return DefaultReclamationQualityCreatePositionComponent(
            componentContext,
            reclamationId,
            palletId,
            goodsItem,
            { route ->
                when (route) {
                    // Cancelling only closes the sheet, so the parent hears nothing.
                    ReclamationQualityCreatePositionComponent.Route.Back -> {
                        bottomSheetNavigation.dismiss()
                    }

                    is ReclamationQualityCreatePositionComponent.Route.Confirmed -> {
                        // The sheet is closed first, then the parent is told a position was
                        // created, with no payload attached.
                        bottomSheetNavigation.dismiss()
                        onRoute(ReclamationQualityPositionsBSHostComponent.Route.PositionCreated)
                    }
                }
            }
        )
    }
}
