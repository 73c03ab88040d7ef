/*
 * Renders the incoming-deliveries root screen: a full-size box holding the Decompose navigation
 * stack, with an optional bottom sheet over it. The extension reads two pieces of state from the
 * root component, the child stack and the bottom-sheet slot. It maps each child or sheet variant
 * to the matching screen's Compose content. Navigation itself stays in the component, and this
 * file only chooses what to draw for the current configuration.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.Content as CountingRootContent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.Content as EvsdSearchRootContent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.Content as ExternalIncomingsPositionInfoAlcoholSetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.Content as ExternalIncomingsPositionAlcoholBoxContent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.Content as ExternalIncomingsAddExciseBoxContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.Content as ExternalIncomingsPositionsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.Content as EnterTnBottomSheetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.Content as IncomingsFilterRootContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.Content as IncomingsHomeContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.Content as ExternalIncomingsPackingUnitsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.Content as ExternalIncomingViolationsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.Content as InternalIncomingsPalletsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.Content as InternalIncomingsPositionsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.Content as InternalIncomingsPalletsSearchContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect.Content as ViolationSelectContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.Content as TransportViolationsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.Content as PrintDocsSelectContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.IncomingsRootComponent.BottomSheet
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.IncomingsRootComponent.Child
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.Content as IncomingsSortContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Composable extension on the root component, so stack, backHandler, onBackClicked and
 * bottomSheetSlot resolve against that receiver. Everything is placed in one Box filling the given
 * modifier's bounds. Because Box draws later children on top of earlier ones, the bottom sheet at
 * the end overlays whatever stack screen is active.
 */
@Composable
fun IncomingsRootComponent.Content(modifier: Modifier = Modifier) = Box(modifier.fillMaxSize()) {
    // Decompose's Children draws the stack's active child and animates transitions between
    // configurations. The animation wraps the default platform stack animator in a back-gesture
    // animation driven by the component's backHandler. The back callback is remembered with the
    // component as key, so the same function reference is reused across recompositions and is
    // rebuilt only when a different component instance becomes the receiver. Each branch below
    // picks content for one child type: both the home and archive-home children use the same home
    // content. Every scanner-type child goes through the shared ScannerContent. Print settings
    // also takes its component as an argument rather than as a receiver.
    Children(
        stack = stack,
        modifier = Modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler,
            remember(this@Content) { ::onBackClicked },
            stackAnimation(animator = defaultPlatformStackAnimator())
        )
    ) { created ->
        when (val child = created.instance) {
            is Child.IncomingsHome -> child.component.IncomingsHomeContent()
            is Child.IncomingsArchiveHome -> child.component.IncomingsHomeContent()
            is Child.IncomingsFilter -> child.component.IncomingsFilterRootContent()
            is Child.InternalIncomingsPallets -> child.component.InternalIncomingsPalletsContent()
            is Child.IncomingsPalletsScanner -> ScannerContent(child.component)
            is Child.IncomingsPalletsSearchScanner -> ScannerContent(child.component)
            is Child.PrintSettings -> PrintSettingsRootContent(child.component)
            is Child.IncomingsTransportViolations -> child.component.TransportViolationsContent()
            is Child.InternalIncomingsPositions -> child.component.InternalIncomingsPositionsContent()
            is Child.ExternalIncomingsViolations -> child.component.ExternalIncomingViolationsContent()
            is Child.ExternalIncomingsPositions -> child.component.ExternalIncomingsPositionsContent()
            is Child.ExternalIncomingsPositionsScanner -> ScannerContent(child.component)
            is Child.ExternalIncomingsAlcoholSetPositionsScanner -> ScannerContent(child.component)
            is Child.ExternalIncomingsAlcoholSetPositions ->
                child.component.ExternalIncomingsPositionInfoAlcoholSetContent()

            is Child.ExternalIncomingsPositionAlcoholBox -> child.component.ExternalIncomingsPositionAlcoholBoxContent()
            is Child.ExternalIncomingsPositionAlcoholBoxScanner -> ScannerContent(child.component)
            is Child.ExternalIncomingsAddExciseBoxScanner -> ScannerContent(child.component)
            is Child.CommonScanner -> ScannerContent(child.component)
            is Child.ExternalIncomingPositionsSearchEvsdFilter -> child.component.EvsdSearchRootContent()
            is Child.CisChildScanner -> ScannerContent(child.component)
        }
    }
    // subscribeAsState turns the slot's Decompose Value into Compose State, so this composable
    // recomposes whenever a sheet is activated or dismissed. The child's instance is read through
    // a nullable chain because an empty slot has no child. The two sort sheets share one content
    // composable, but only the plain incomings sort passes true to it, while the external
    // positions sort relies on its default argument.
    val bottomSheet by bottomSheetSlot.subscribeAsState()
    // Only one sheet can be shown at a time, since the slot holds at most a single child. Its
    // content is drawn inside the same Box after the stack, which places it above the current
    // screen.
    when (val sheet = bottomSheet.child?.instance) {
        is BottomSheet.ViolationSelect -> sheet.component.ViolationSelectContent()
        is BottomSheet.PrintDocsSelect -> sheet.component.PrintDocsSelectContent()
        is BottomSheet.SearchSelect -> sheet.component.InternalIncomingsPalletsSearchContent()
        is BottomSheet.Counting -> sheet.component.CountingRootContent()
        is BottomSheet.IncomingsSort -> sheet.component.IncomingsSortContent(true)
        is BottomSheet.ExternalIncomingsPositionsSort -> sheet.component.IncomingsSortContent()
        is BottomSheet.PackingUnitsCountUpdate -> sheet.component.ExternalIncomingsPackingUnitsContent()
        is BottomSheet.EnterTn -> sheet.component.EnterTnBottomSheetContent()
        is BottomSheet.ExternalIncomingsAddExciseBox -> sheet.component.ExternalIncomingsAddExciseBoxContent()
        // An empty slot draws nothing, leaving only the stack screen visible.
        null -> Unit
    }
}
