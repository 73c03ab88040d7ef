/*
 * Renders the FivePost root component's navigation stack through Decompose's Children, which
 * observes `stack` and shows the active child. An animation is picked for each child type, and
 * each child is then matched to the Content composable of its own screen. The menu fades and every
 * other screen slides, so a push from Menu to ObtainCargoes brings ObtainCargoes in with a slide.
 * Screens receive their own child component, either as the receiver of an aliased Content
 * extension or as the `component` argument of ScannerContent and InventoryContent. A preview at
 * the end only checks the theme wrapper and never builds a root component.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.features.fivePost.inventory.presentation.composables.Content as InventoryContent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables.Content as ObtainBagsContent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables.Content as ObtainBagsBagDetailsContent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.composables.Content as ObtainCargoesContent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.composables.Content as ReceiveBagsContent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.Content as ReturnToDistributionCenterBagDetailsContent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.Content as ReturnToDistributionCenterBagDetailsParcelsContent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.Content as ReturnToDistributionCenterPrepareContent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.Content as ReturnToDistributionCenterReturnContent
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostRootComponent
import ru.x5.dalnetra.features.fivePost.shipment.presentation.composables.Content as ShipmentContent
import ru.x5.dalnetra.features.fivePost.status.presentation.composables.Content as StatusContent

/**
 * The opt-in is needed for the experimental Decompose stack animation calls used below. It is
 * scoped to this function, so callers do not have to opt in.
 */
@OptIn(ExperimentalDecomposeApi::class)
@Composable
fun FivePostRootComponent.Content(modifier: Modifier = Modifier) {
    // Both `when` blocks below match on the type of the child instance and have no else branch,
    // which compiles only because they cover every Child subtype. A new Child type must therefore
    // be added to the animation selector and to the content dispatch, or the build fails. The
    // selector runs for each child separately, so a transition can mix animations. When popping
    // from a sliding screen back to Menu, the leaving screen slides while Menu fades in. The same
    // `modifier` is also applied to the Children container itself, so screens that reuse it get it
    // a second time inside the container.
    Children(
        stack = stack,
        modifier = modifier,
        animation = stackAnimation { child ->
            when (child.instance) {
                is FivePostRootComponent.Child.Menu -> fade()

                is FivePostRootComponent.Child.ObtainCargoes,
                is FivePostRootComponent.Child.ObtainBags,
                is FivePostRootComponent.Child.ObtainBagsBagDetails,
                is FivePostRootComponent.Child.ReturnToDistributionCenterPrepare,
                is FivePostRootComponent.Child.ReturnToDistributionCenterReturn,
                is FivePostRootComponent.Child.ReturnToDistributionCenterBagDetails,
                is FivePostRootComponent.Child.ReturnToDistributionCenterBagDetailsParcels,
                is FivePostRootComponent.Child.ReceiveBags,
                is FivePostRootComponent.Child.Shipment,
                is FivePostRootComponent.Child.Inventory,
                is FivePostRootComponent.Child.Status,
                is FivePostRootComponent.Child.Scanner,
                is FivePostRootComponent.Child.InventoryScanner -> slide()
            }
        },
    ) {
        // Scanner, Inventory, InventoryScanner and Status start from a fresh Modifier, so the
        // caller's modifier never reaches them. Every other screen gets the caller's modifier plus
        // fillMaxSize. Keep this split in mind when changing what callers pass in.
        when (val child = it.instance) {
            is FivePostRootComponent.Child.Menu -> child.component.Content(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ObtainCargoes -> child.component.ObtainCargoesContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.Scanner -> ScannerContent(
                component = child.component,
                modifier = Modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.Inventory -> InventoryContent(
                component = child.component,
                modifier = Modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.InventoryScanner -> ScannerContent(
                component = child.component,
                modifier = Modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ObtainBags -> child.component.ObtainBagsContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ObtainBagsBagDetails -> child.component.ObtainBagsBagDetailsContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ReturnToDistributionCenterPrepare -> child.component.ReturnToDistributionCenterPrepareContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ReturnToDistributionCenterReturn -> child.component.ReturnToDistributionCenterReturnContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ReturnToDistributionCenterBagDetails -> child.component.ReturnToDistributionCenterBagDetailsContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ReturnToDistributionCenterBagDetailsParcels -> child.component.ReturnToDistributionCenterBagDetailsParcelsContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.ReceiveBags -> child.component.ReceiveBagsContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.Shipment -> child.component.ShipmentContent(
                modifier = modifier.fillMaxSize(),
            )
            is FivePostRootComponent.Child.Status -> child.component.StatusContent(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}


/**
 * The preview uses no FivePostRootComponent, so it shows none of the screens or animations above.
 * It only checks that the themed wrapper lays out at full size.
 */
@Preview
@Composable
private fun FivePostRootContentPreview() {
    // The wrapper is the design-system preview host from the shared UI module, and it supplies the
    // theme that real screens would read.
    HaloThemeFlowColumnPreview {
        // The column is left empty on purpose, so the preview shows only the wrapper's background
        // and sizing, with no child content.
        Column(modifier = Modifier.fillMaxSize()) {
        }
    }
}
