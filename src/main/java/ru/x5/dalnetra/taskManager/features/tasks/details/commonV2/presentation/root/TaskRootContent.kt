/*
 * Draws a task root's main content and then, when a common bottom sheet is active, that sheet's
 * Content. It observes the slot as Compose state, so a recomposition shows or removes the sheet
 * whenever the navigation activates or dismisses it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheet

@Composable
fun TaskRootComponent.TaskRootContent(content: @Composable () -> Unit) {

    // The main content is emitted before the sheet, so the sheet is composed after it in the same
    // parent.
    content()

    val commonBottomSheets by commonBottomSheetSlot.subscribeAsState()
    // child is null once the slot is dismissed.
    val commonBottomSheet = commonBottomSheets.child?.instance

    when (commonBottomSheet) {
        is CommonBottomSheet.Instruction -> commonBottomSheet.component.Content()
        is CommonBottomSheet.Reassign -> commonBottomSheet.component.Content()
        // With no active sheet, only the main content is drawn.
        null -> Unit
    }
}
