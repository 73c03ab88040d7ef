/*
 * Declares the navigation contract for the goods return feature: a back stack of screens, where
 * each screen is one Child subclass wrapping the component that drives it. The UI observes the
 * stack value and renders the active Child. The UI calls onBackClicked to ask for back navigation,
 * and as a BackHandlerOwner the component also exposes a back handler. The screens cover return
 * documents, their positions and filters, and shipments with their positions, driver signing,
 * transport info and linked incoming documents, plus scanner and print settings screens.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.MerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.home.GoodsReturnHomeComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.GoodsReturnReceiptListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.GoodsReturnRecipientSearchComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.GoodsReturnShipmentCreateRootComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.ShipmentDriverSignComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.ShipmentReclamationInfoComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.ShipmentTransportInfoComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Implementations own the stack and decide which Child is pushed or popped, while callers only
 * read stack and forward back presses.
 */
interface GoodsReturnRootComponent : BackHandlerOwner {

    /**
     * Sealed so that code switching over a Child, such as the root content, can cover every
     * screen; each subclass is a thin holder whose only member is the component instance for that
     * screen.
     */
    sealed class Child {

        class Home(val component: GoodsReturnHomeComponent) : Child()
        class Filter(val component: GoodsReturnFilterComponent) : Child()
        class Create(val component: GoodsReturnCreateComponent) : Child()
        class ReceiptList(val component: GoodsReturnReceiptListComponent) : Child()
        class RecipientSearch(val component: GoodsReturnRecipientSearchComponent) : Child()
        class GoodsReturnPositions(val component: GoodsReturnPositionsComponent) : Child()
        class GoodsReturnList(val component: GoodsReturnListComponent) : Child()
        class GroupSelector(val component: MerchandiseGroupSelectorComponent) : Child()
        /**
         * This and the other scanner entries all wrap the same ScannerComponent type; separate
         * subclasses keep a scanner opened from the filter, the positions list, CIS deletion,
         * shipment positions or driver signing distinguishable in the stack.
         */
        class FilterScanner(val component: ScannerComponent) : Child()
        class PositionsScanner(val component: ScannerComponent) : Child()
        class DeleteCisScanner(val component: ScannerComponent) : Child()
        class Shipments(val component: ShipmentListComponent) : Child()
        class ShipmentCreate(val component: GoodsReturnShipmentCreateRootComponent) : Child()
        class ShipmentPositionOverview(val component: ShipmentPositionOverviewComponent) : Child()
        class ShipmentReclamationInfo(val component: ShipmentReclamationInfoComponent) : Child()
        class ShipmentPositionsScanner(val component: ScannerComponent) : Child()
        class ShipmentPositionBottlingDates(val component: ShipmentPositionBottlingDatesComponent) : Child()
        class ShipmentDriverSign(val component: ShipmentDriverSignComponent) : Child()
        class ShipmentDriverScanner(val component: ScannerComponent) : Child()
        class ShipmentTransportInfo(val component: ShipmentTransportInfoComponent) : Child()
        class ShipmentSubPositionOverview(val component: ShipmentSubPositionOverviewComponent) : Child()
        class ShipmentLinkIncoming(val component: ShipmentLinkIncomingComponent) : Child()
        class ShipmentLinkIncomingFilter(val component: ShipmentLinkIncomingFilterComponent) : Child()
        class ShipmentLinkIncomingSupplierSearch(val component: SupplierSearchComponent) : Child()
        class PrintSettings(val component: PrintSettingsRootComponent) : Child()
    }

    /**
     * Entry point for a back press from the UI; the implementation decides what it pops and
     * whether it leaves the feature.
     */
    fun onBackClicked()

    /**
     * The star-projected configuration type hides the navigation configurations from consumers,
     * who can only inspect the Child instances; the last item of the ChildStack is the active
     * screen.
     */
    val stack: Value<ChildStack<*, Child>>
}
