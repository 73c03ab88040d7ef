package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children

/**
 * Renders whichever Child is active in stack. fillMaxSize is chained after the caller's modifier,
 * so the content fills the available space whatever the caller passes.
 */
@Composable
fun GoodsReturnRootComponent.Content(modifier: Modifier = Modifier) {
    // Children observes stack and recomposes when it changes. The lambda receives each displayed
    // child, whose instance is a Child.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize()
    ) {
        // This when must cover every Child variant because it has no else branch. A variant added
        // without a branch here fails to compile instead of rendering nothing.
        when (val instance: GoodsReturnRootComponent.Child = it.instance) {
            is GoodsReturnRootComponent.Child.Home -> {
                GoodsReturnHomeContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.Create -> {
                GoodsReturnCreateContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.Filter -> {
                GoodsReturnFilterContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.GoodsReturnPositions -> {
                GoodsReturnPositionsContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.GoodsReturnList -> {
                GoodsReturnListContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.ReceiptList -> {
                GoodsReturnReceiptListContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.RecipientSearch -> {
                GoodsReturnRecipientSearchContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.GroupSelector -> {
                MerchandiseGroupSelectorContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.FilterScanner -> {
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.PositionsScanner -> {
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.DeleteCisScanner -> {
                ScannerContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.Shipments -> {
                ShipmentListContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentCreate -> {
                GoodsReturnShipmentCreateContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentPositionOverview -> {
                ShipmentPositionOverviewContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentReclamationInfo -> {
                ShipmentReclamationInfoContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentPositionsScanner -> {
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentPositionBottlingDates -> {
                ShipmentPositionBottlingDatesContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentDriverSign -> {
                ShipmentDriverSignContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentDriverScanner -> {
                ScannerContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentTransportInfo -> {
                ShipmentTransportInfoContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentSubPositionOverview -> {
                ShipmentSubPositionOverviewContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentLinkIncoming -> {
                ShipmentLinkIncomingContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentLinkIncomingFilter -> {
                ShipmentLinkIncomingFilterContent(instance.component)
            }
            is GoodsReturnRootComponent.Child.ShipmentLinkIncomingSupplierSearch -> {
                SupplierSearchContent(instance.component)
            }

            is GoodsReturnRootComponent.Child.PrintSettings -> {
                PrintSettingsRootContent(instance.component)
            }
        }
    }
}
