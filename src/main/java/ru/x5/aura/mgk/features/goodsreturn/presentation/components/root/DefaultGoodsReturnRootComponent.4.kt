package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.DefaultGoodsReturnShipmentCreateRootComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.GoodsReturnShipmentCreateRootComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.ShipmentDriverSignComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.DefaultShipmentLinkIncomingComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.DefaultShipmentLinkIncomingFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.DefaultShipmentReclamationInfoComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.ShipmentReclamationInfoComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.ShipmentTransportInfoComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.DefaultSupplierSearchComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent

class DefaultGoodsReturnRootComponent(
    context: ComponentContext,
) : GoodsReturnRootComponent, ComponentContext by context {

    /**
     * Every route callback below changes this one stack, and each Back route pops exactly one
     * entry.
     */
    private val navigation = StackNavigation<Config>()

    private fun onShipmentDriverScannerBack() {
        navigation.pop()
    }

    private fun onShipmentDriverScannerBarcodes(
        barcodes: List<String>,
    ) {
        // This lambda runs after the pop, so the active child read here is the screen under the
        // scanner. The barcodes reach it only if that screen is the driver sign screen; otherwise
        // they are dropped.
        navigation.pop {
            stack.value.active.instance.let { child ->
                if (child is Child.ShipmentDriverSign) {
                    child.component.intentScannerResult(barcodes)
                }
            }
        }
    }

    /**
     * This is non-null only while the driver sign screen is the active child.
     */
    private val shipmentDriverSignComponent: ShipmentDriverSignComponent?
        get() {
            return (stack.value.active.instance as? Child.ShipmentDriverSign)?.component
        }

    private fun createShipmentReclamationInfoComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        shipment: Shipment,
    ): ShipmentReclamationInfoComponent {
        return DefaultShipmentReclamationInfoComponent(
            context = componentContext,
            data = ShipmentReclamationInfoComponent.Data(
                receipt = receipt,
                shipment = shipment,
            ),
            onRoute = { route ->
                when (route) {
                    ShipmentReclamationInfoComponent.Route.Back -> {
                        navigation.pop()
                    }

                    // Возврат на ShipmentTransportInfoScreen: если он есть в стеке, снимаем
                    //  все экраны над ним, иначе просто pop. После возврата экран
                    //  перезагружает данные.
                    ShipmentReclamationInfoComponent.Route.ShipmentTransportInfo -> {
                        returnToShipmentTransportInfo { transportInfoComponent ->
                            transportInfoComponent?.postIntent(ShipmentTransportInfoComponent.Intent.Reload)
                        }
                    }
                }
            },
        )
    }

    private fun returnToShipmentTransportInfo(
        onComplete: (ShipmentTransportInfoComponent?) -> Unit = {},
    ) {
        // If the screen appears more than once, indexOfLast picks the copy nearest the top.
        // backStack holds only the entries below the active child, so the active screen itself is
        // never matched.
        val indexShipmentTransportInfo =
            stack.value.backStack.indexOfLast { it.instance is Child.ShipmentTransportInfo }
        if (indexShipmentTransportInfo >= 0) {
            // The component is read now, while the entry is still reachable by this index. The
            // callback then gets it however the stack looks after popTo.
            val transportInfo =
                (stack.value.backStack[indexShipmentTransportInfo].instance as Child.ShipmentTransportInfo).component
            navigation.popTo(
                index = indexShipmentTransportInfo,
                onComplete = {
                    onComplete(transportInfo)
                },
            )
        } else {
            // If there is no such entry below, only one pop is done. The callback gets the new top
            // only if it is that screen, otherwise null, so callers must accept null.
            navigation.pop(
                onComplete = {
                    onComplete(
                        stack.value.active.instance.let {
                            if (it is Child.ShipmentTransportInfo) it.component else null
                        }
                    )
                }
            )
        }
    }

    private fun returnToShipmentList(
        onComplete: (ShipmentListComponent?) -> Unit = {},
    ) {
        // This follows the same rule as the transport info screen. For a backStack of [Shipments,
        // LinkIncoming, X], the index is 0, and popTo leaves Shipments active.
        val indexShipmentList = stack.value.backStack.indexOfLast { it.instance is Child.Shipments }
        if (indexShipmentList >= 0) {
            val shipmentList = (stack.value.backStack[indexShipmentList].instance as Child.Shipments).component
            navigation.popTo(
                index = indexShipmentList,
                onComplete = {
                    onComplete(shipmentList)
                },
            )
        } else {
            navigation.pop(
                onComplete = {
                    onComplete(
                        stack.value.active.instance.let {
                            if (it is Child.Shipments) it.component else null
                        }
                    )
                }
            )
        }
    }

    private fun createShipmentCreateRootComponent(
        componentContext: ComponentContext
    ): GoodsReturnShipmentCreateRootComponent {
        return DefaultGoodsReturnShipmentCreateRootComponent(
            context = componentContext,
            onRoute = { route ->
                when (route) {
                    GoodsReturnShipmentCreateRootComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is GoodsReturnShipmentCreateRootComponent.Route.Created -> {
                        // A created shipment returns the same way as Back, and nothing carried by
                        // the route is passed on.
                        navigation.pop()
                    }
                }
            }
        )
    }

    private fun createShipmentLinkIncomingComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
    ): ShipmentLinkIncomingComponent {
        return DefaultShipmentLinkIncomingComponent(
            context = componentContext,
            shipment = shipment,
            onRoute = { route ->
                when (route) {
                    ShipmentLinkIncomingComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is ShipmentLinkIncomingComponent.Route.OpenFilter -> navigation.push(
                        Config.ShipmentLinkIncomingFilterScreen(route.filter)
                    )

                    is ShipmentLinkIncomingComponent.Route.ReceiptInfo -> navigation.push(
                        Config.ShipmentReclamationInfo(route.receipt, route.shipment)
                    )
                }
            },
        )
    }

    private fun createShipmentLinkIncomingFilterComponent(
        componentContext: ComponentContext,
        filter: ShipmentLinkIncomingFilter,
    ): ShipmentLinkIncomingFilterComponent {
        return DefaultShipmentLinkIncomingFilterComponent(
            context = componentContext,
            initFilter = filter,
            onRoute = { route ->
                when (route) {
                    ShipmentLinkIncomingFilterComponent.Route.Back -> {
                        navigation.pop()
                    }

                    ShipmentLinkIncomingFilterComponent.Route.OpenSupplierSearch -> {
                        navigation.push(Config.ShipmentLinkIncomingSupplierSearch)
                    }

                    is ShipmentLinkIncomingFilterComponent.Route.ApplyResult -> {
                        // The filter is handed over only after the pop, when the link-incoming
                        // screen should be on top again. If another screen lies below, the result
                        // is discarded.
                        navigation.pop {
                            (stack.value.active.instance as? Child.ShipmentLinkIncoming)
                                ?.component
                                ?.intentOnFilterResult(route.filter)
                        }
                    }
                }
            },
        )
    }

    private fun createShipmentLinkIncomingSupplierSearchComponent(
        componentContext: ComponentContext,
    ): SupplierSearchComponent {
        // The search opens with no suppliers preselected. The chosen suppliers return to the
        // filter screen only through BackWithResult.
        return DefaultSupplierSearchComponent(
            null,
            selectedSuppliers = emptyList(),
            context = componentContext,
            onRoute = { route ->
                when (route) {
                    SupplierSearchComponent.Route.Back -> {
                        navigation.pop()
                    }

                    is SupplierSearchComponent.Route.BackWithResult -> {
                        // The selection reaches the filter screen only if it is the new top after
                        // the pop.
                        navigation.pop {
                            (stack.value.active.instance as? Child.ShipmentLinkIncomingFilter)
                                ?.component
                                ?.intentOnSelectSuppliers(route.suppliers)
                        }
                    }
                }
            },
        )
    }

    /**
     * This is non-null only while the link-incoming screen is the active child.
     */
    private val shipmentLinkIncomingComponent: ShipmentLinkIncomingComponent?
        get() {
            return (stack.value.active.instance as? Child.ShipmentLinkIncoming)?.component
        }
}
