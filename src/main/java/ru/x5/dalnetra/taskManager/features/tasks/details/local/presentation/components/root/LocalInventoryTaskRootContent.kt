/*
 * Renders the local inventory task screen as a stack of pages with back-gesture animation, plus at
 * most one bottom sheet taken from a separate slot. The composable reads the component's stack and
 * bottomSheetSlot, while navigation stays in the component: back gestures call onBackClicked. The
 * page is picked by child type and the sheet by sheet type. An empty slot draws no sheet.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.MovementListContentV2
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.TaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.deleteItem.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet.Content

/**
 * Extension on the root component, so stack, backHandler, bottomSheetSlot and onBackClicked all
 * come from that component.
 */
@Composable
fun LocalInventoryTaskRootComponent.Content(modifier: Modifier = Modifier) {
    // The page stack and the sheet are both emitted inside this one TaskRootContent lambda, so
    // whatever it wraps around its content applies to both.
    TaskRootContent {
        // The onBack reference is remembered with this component as its key, so it is rebuilt only
        // when the component instance changes. A stack animation built from the platform default
        // animator is passed as the fallback animation.
        Children(
            modifier = modifier.fillMaxSize(),
            stack = stack,
            animation = backGestureAnimation(
                backHandler = backHandler,
                onBack = remember(this) { ::onBackClicked },
                fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
            ),
        ) {
            // Each Content call resolves by the type of child.component.
            when (val child = it.instance) {
                is LocalInventoryTaskRootComponent.Child.Task -> child.component.Content()
                is LocalInventoryTaskRootComponent.Child.Scan -> ScannerContent(child.component)
                is LocalInventoryTaskRootComponent.Child.PhotoViewer -> child.component.Content()

                is LocalInventoryTaskRootComponent.Child.ProductRecount -> child.component.Content()

            }
        }

        // Read outside the Children content so the sheet is composed once, over whichever page
        // is current, and keeps its state while pages animate. It recomposes whenever the slot
        // opens, closes or swaps sheets.
        val sheetNavigationState by bottomSheetSlot.subscribeAsState()
        // The slot's child is null while no sheet is open. The safe call maps that case to the
        // null branch below instead of throwing.
        when (val bottomSheet = sheetNavigationState.child?.instance) {
            is LocalInventoryTaskRootComponent.BottomSheet.Movements -> {
                // Movements is the only sheet drawn by a plain function that takes its component
                // as an argument rather than by a Content extension.
                MovementListContentV2(bottomSheet.component)
            }

            is LocalInventoryTaskRootComponent.BottomSheet.FinishTask -> {
                // Finish, executor, warning, delete and sort sheets each call their own Content
                // with the default modifier.
                bottomSheet.component.Content()
            }

            is LocalInventoryTaskRootComponent.BottomSheet.ExecutorSelection -> {
                bottomSheet.component.Content()
            }

            is LocalInventoryTaskRootComponent.BottomSheet.ExecutorListSelection -> {
                // ExecutorListSelection is a separate sheet type from ExecutorSelection, so each
                // one gets its own branch and its own Content overload.
                bottomSheet.component.Content()
            }

            is LocalInventoryTaskRootComponent.BottomSheet.Warning -> {
                bottomSheet.component.Content()
            }

            is LocalInventoryTaskRootComponent.BottomSheet.DeleteItem -> {
                bottomSheet.component.Content()
            }

            is LocalInventoryTaskRootComponent.BottomSheet.SortTask -> {
                bottomSheet.component.Content()
            }

            is LocalInventoryTaskRootComponent.BottomSheet.FilterProduct -> {
                // This sheet's content takes its modifier without a default.
                bottomSheet.component.Content(Modifier)
            }

            // With no sheet instance, nothing is composed here. Closing the slot therefore removes
            // the previous sheet and its composition state.
            null -> {}
        }
    }
}
