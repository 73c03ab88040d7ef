/*
 * Maps each screen of the goods return flow to the composable that draws it, through a single
 * composable lambda that receives a created Decompose child and switches on the type of its
 * instance. The child's configuration type is a star projection and is never read, so the instance
 * alone decides which screen appears. Each branch hands the child's component directly to one
 * screen function. Most of those functions are named Content in their own packages, which is why
 * their imports are aliased. Five scanner children (PositionsScanner, FilterScanner,
 * DeleteCisScanner, ShipmentPositionsScanner and ShipmentDriverScanner) all render through the
 * same ScannerContent and differ only in the component they pass. The lambda keeps no state, so
 * the same child always produces the same screen function call.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.Content as MerchandiseGroupSelectorContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.Content as GoodsReturnCreateContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.home.Content as GoodsReturnHomeContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.Content as GoodsReturnListContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.Content as GoodsReturnFilterContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.Content as GoodsReturnPositionsContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.Content as GoodsReturnReceiptListContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.Content as GoodsReturnRecipientSearchContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.Content as ShipmentListContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.Content as GoodsReturnShipmentCreateRootContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.Content as ShipmentDriverSignContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.Content as ShipmentLinkIncomingContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.Content as ShipmentLinkIncomingFilterContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.Content as ShipmentPositionOverviewContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.Content as ShipmentPositionBottlingDatesContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.Content as ShipmentSubPositionOverviewContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.Content as ShipmentReclamationInfoContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.Content as ShipmentTransportInfoContent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.Content as SupplierSearchContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent

/**
 * Because the lambda is a val of an object, it is built once, on first access to the object, and
 * that single instance is reused wherever this module renders the root, instead of creating a new
 * lambda on every call. Being internal, it is reachable only within this module. The suppressed
 * diagnostics let the body refer to declarations whose visibility the compiler would otherwise
 * reject, and they hide casts it marks as redundant. Removing the annotation can bring those back
 * as errors or warnings.
 */
@Suppress("INVISIBLE_REFERENCE", "USELESS_CAST", "INVISIBLE_MEMBER")
internal object ComposableSingletonsGoodsReturnRootComponentContent {















    // Renders the screen matching the active child of the goods return stack.
    val lambda1946280195: @Composable (Child.Created<*, GoodsReturnRootComponent.Child>) -> Unit = { it: Child.Created<*, GoodsReturnRootComponent.Child> ->
        when (val child = it.instance) {
            is GoodsReturnRootComponent.Child.Home -> GoodsReturnHomeContent(child.component)
            is GoodsReturnRootComponent.Child.GoodsReturnList -> GoodsReturnListContent(child.component)
            is GoodsReturnRootComponent.Child.GoodsReturnPositions -> GoodsReturnPositionsContent(
                child.component
            )

            is GoodsReturnRootComponent.Child.PositionsScanner -> ScannerContent(child.component)
            is GoodsReturnRootComponent.Child.Create -> GoodsReturnCreateContent(child.component)
            is GoodsReturnRootComponent.Child.RecipientSearch -> GoodsReturnRecipientSearchContent(
                child.component
            )

            is GoodsReturnRootComponent.Child.ReceiptList -> GoodsReturnReceiptListContent(child.component)
            is GoodsReturnRootComponent.Child.Filter -> GoodsReturnFilterContent(child.component)
            is GoodsReturnRootComponent.Child.GroupSelector -> MerchandiseGroupSelectorContent(child.component)
            is GoodsReturnRootComponent.Child.FilterScanner -> ScannerContent(child.component)
            is GoodsReturnRootComponent.Child.DeleteCisScanner -> ScannerContent(child.component)
            is GoodsReturnRootComponent.Child.Shipments -> ShipmentListContent(component = child.component)
            is GoodsReturnRootComponent.Child.ShipmentCreate -> GoodsReturnShipmentCreateRootContent(
                child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentLinkIncoming -> ShipmentLinkIncomingContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentLinkIncomingFilter -> ShipmentLinkIncomingFilterContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentLinkIncomingSupplierSearch -> SupplierSearchContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentReclamationInfo -> ShipmentReclamationInfoContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentPositionOverview -> ShipmentPositionOverviewContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentSubPositionOverview -> ShipmentSubPositionOverviewContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentPositionsScanner -> ScannerContent(child.component)
            is GoodsReturnRootComponent.Child.ShipmentTransportInfo -> ShipmentTransportInfoContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentDriverSign -> ShipmentDriverSignContent(
                component = child.component
            )

            is GoodsReturnRootComponent.Child.ShipmentDriverScanner -> ScannerContent(child.component)
            is GoodsReturnRootComponent.Child.PrintSettings -> PrintSettingsRootContent(child.component)
            is GoodsReturnRootComponent.Child.ShipmentPositionBottlingDates -> ShipmentPositionBottlingDatesContent(
                component = child.component
            )
        }
    }
}
