/*
 * Renders the bottom sheet that the host's slot currently holds, and redraws whenever that sheet
 * opens, changes or closes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.ReclamationsHomeBSHostComponent.SheetChild
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu.Content

@Composable
fun ReclamationsHomeBSHostComponent.Content() {
    // An empty slot draws nothing; otherwise the active child's type chooses which imported
    // Content extension renders its component.
    bottomSheetSlot.subscribeAsState().value.child?.instance?.let {
        when (it) {
            is SheetChild.ReclamationSort -> it.component.Content()
            is SheetChild.AdditionalMenu -> it.component.Content()
        }
    }
}
