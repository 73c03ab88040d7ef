/*
 * Draws the host's bottom sheet by subscribing to its slot and showing the active child's content,
 * or nothing when no sheet is active.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype.Content

@Composable
internal fun ReclamationAttachmentsBSHostComponent.Content() {

    val bottomSheetSlotState by bottomSheetSlot.subscribeAsState()

    // An empty slot, for example after hide(), ends composition here with no UI.
    val bottomSheet = bottomSheetSlotState.child ?: return

    when (val sheetInstance = bottomSheet.instance) {
        is ReclamationAttachmentsBSHostComponent.SheetChild.SelectType ->
            sheetInstance.component.Content()
    }

}
