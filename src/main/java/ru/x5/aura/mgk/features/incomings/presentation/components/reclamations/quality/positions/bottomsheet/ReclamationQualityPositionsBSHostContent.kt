/*
 * Renders whichever bottom sheet is currently open in the host component's slot, choosing the
 * screen by the kind of child it holds.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.Content as IncomingsSortContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition.Content as ReclamationQualityCreatePositionContent

@Composable
fun ReclamationQualityPositionsBSHostComponent.Content() {
    // Subscribing makes this composable redraw whenever the slot's child changes.
    val slot by bottomSheetSlot.subscribeAsState()

    // An empty slot means no sheet is open, so nothing is drawn.
    slot.child?.also {
        // Each child kind calls its own Content extension, imported under an alias because both
        // share that name.
        when (val instance = it.instance) {
            is ReclamationQualityPositionsBSHostComponent.SheetChild.CreatePosition ->
                instance.component.ReclamationQualityCreatePositionContent()

            is ReclamationQualityPositionsBSHostComponent.SheetChild.Sort ->
                instance.component.IncomingsSortContent()
        }
    }
}
