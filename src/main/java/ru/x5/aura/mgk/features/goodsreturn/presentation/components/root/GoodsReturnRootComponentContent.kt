/*
 * Renders the goods return root component by handing its child stack to Decompose's Children and
 * drawing whichever Child is active. A single when over the sealed Child type maps every subclass
 * to its screen content. Most screens use a Content extension on their component, resolved by
 * receiver type among the many same-named imports. The scanner screens share ScannerContent, and
 * print settings uses PrintSettingsRootContent. The screen area always fills the available size.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.home.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.Content
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.Content
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.Content
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent

/**
 * An extension on the component interface, so any implementation can be rendered; the caller's
 * modifier is extended with fillMaxSize rather than replaced, so the caller's own modifiers still
 * apply.
 */
@Composable
fun GoodsReturnRootComponent.Content(modifier: Modifier = Modifier) {
    // Children observes stack and recomposes when the active child changes; no animation argument
    // is passed, so the library default applies.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize()
    ) {
        // it.instance is the Child held by the active stack entry; the branches must cover each
        // Child subclass, so a screen added to the sealed class needs a branch here too.
        when (val instance: GoodsReturnRootComponent.Child = it.instance) {
            is GoodsReturnRootComponent.Child.Home -> {
                // Each Content call below binds to the extension imported for that component's
                // type; the names collide only in source and are told apart by receiver.
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.Create -> {
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.Filter -> {
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.GoodsReturnPositions -> {
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.GoodsReturnList -> {
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.ReceiptList -> {
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.RecipientSearch -> {
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.GroupSelector -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.FilterScanner -> {
                // ScannerComponent has no Content extension among the imports, so all five scanner
                // children render through ScannerContent with the component passed as an argument;
                // they differ only in which instance they carry.
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.PositionsScanner -> {
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.DeleteCisScanner -> {
                ScannerContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.Shipments -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentCreate -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentPositionOverview -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentReclamationInfo -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentPositionsScanner -> {
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentPositionBottlingDates -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentDriverSign -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentDriverScanner -> {
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentTransportInfo -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentSubPositionOverview -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentLinkIncoming -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentLinkIncomingFilter -> {
                instance.component.Content()
            }
            is GoodsReturnRootComponent.Child.ShipmentLinkIncomingSupplierSearch -> {
                // The supplier search screen reuses a component from the movements participants
                // feature, and its Content comes from that feature's package.
                instance.component.Content()
            }

            is GoodsReturnRootComponent.Child.PrintSettings -> {
                // Print settings comes from the shared common module and, like the scanners,
                // renders through PrintSettingsRootContent with the component passed as an
                // argument.
                PrintSettingsRootContent(instance.component)
            }
        }
    }
}
