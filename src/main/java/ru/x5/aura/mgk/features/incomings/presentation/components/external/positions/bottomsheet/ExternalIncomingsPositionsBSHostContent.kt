/*
 * Shows whichever bottom sheet is currently active in the host component's slot. The slot is
 * subscribed to as Compose state, so any change of child recomposes this function. The function
 * then picks a sheet by the child's type and calls that sheet's Content extension, imported under
 * aliases because all four share the name Content.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.Content as AddExciseAlcoholIncomingsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.Content as MarkableAlcoholPositionBottomSheetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.Content as CisCountingBottomSheetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps.Content as OneStampClearContent

@Composable
fun Content(
    component: ExternalIncomingsPositionsBSHostComponent,
) {
    // Reading value here ties recomposition to the slot, so swapping or clearing the child redraws
    // this host.
    val slotState = component.bottomSheetSlot.subscribeAsState().value
    // An empty slot renders nothing and ends the function before the type check.
    val child = slotState.child?.instance ?: return

    when (child) {
        is ExternalIncomingsPositionsBSHostComponent.SheetChild.OneStampClear ->
            child.component.OneStampClearContent()

        is ExternalIncomingsPositionsBSHostComponent.SheetChild.CisCounting ->
            child.component.CisCountingBottomSheetContent()

        is ExternalIncomingsPositionsBSHostComponent.SheetChild.AddExciseAlcohol ->
            child.component.AddExciseAlcoholIncomingsContent()

        is ExternalIncomingsPositionsBSHostComponent.SheetChild.MarkableAlcohol ->
            child.component.MarkableAlcoholPositionBottomSheetContent()
    }
}
