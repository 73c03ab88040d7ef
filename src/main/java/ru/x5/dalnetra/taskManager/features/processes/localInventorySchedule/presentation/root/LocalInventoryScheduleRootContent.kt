/*
 * Renders the local inventory schedule flow from its Decompose root component: a navigation stack
 * of screens with back-gesture animation, plus an optional bottom sheet taken from a separate
 * slot. Each child instance is drawn through the matching component's Content extension, picked by
 * the imports above. Content and ContentReMain differ only in how the schedule screen is drawn.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.ContentReMain
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.Content
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.Content
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason.Content
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.Content
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.Content
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.Content
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.warningBottomSheet.Content

/**
 * Draws the stack at full size. A back gesture is routed to onBackClicked, with the platform's
 * default stack animator passed as the fallback animation.
 */
@Composable
fun LocalInventoryScheduleRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Each stack child is matched by its instance type, so a new Child subtype also needs a branch
    // here and in ContentReMain.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = this::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) { child ->
        when (val instance = child.instance) {
            is LocalInventoryScheduleRootComponent.Child.LocalInventorySchedule -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.Child.CreateLocalInventoryByCategory -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.Child.CreateLocalInventoryByReason -> instance.component.Content()
        }
        // Subscribing to the slot as state recomposes this block when a sheet is activated or
        // dismissed. The sheet is emitted after the screen inside the same child lambda, so it is
        // drawn over the current screen.
        val bottomSheet = bottomSheetSlot.subscribeAsState().value.child
        when (val instance = bottomSheet?.instance) {
            is LocalInventoryScheduleRootComponent.BottomSheetChild.ActivationInventory -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.BottomSheetChild.Warning -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.BottomSheetChild.SelectionManualType -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.BottomSheetChild.ReasonSelect -> instance.component.Content()

            // A null child means the slot holds no sheet, so nothing is drawn.
            null -> {}
        }
    }
}

/**
 * Same structure as Content, except that the schedule screen is drawn with its ContentReMain and
 * receives contentPadding. The create screens and all bottom sheets ignore the padding.
 */
@Composable
fun LocalInventoryScheduleRootComponent.ContentReMain(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Stack, modifier and animation settings repeat those in Content, so a change to one should be
    // mirrored in the other.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = this::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) { child ->
        when (val instance = child.instance) {
            is LocalInventoryScheduleRootComponent.Child.LocalInventorySchedule -> instance.component.ContentReMain(
                contentPadding = contentPadding
            )

            is LocalInventoryScheduleRootComponent.Child.CreateLocalInventoryByCategory -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.Child.CreateLocalInventoryByReason -> instance.component.Content()
        }
        // The bottom sheet handling is identical to Content and is drawn without contentPadding.
        val bottomSheet = bottomSheetSlot.subscribeAsState().value.child
        when (val instance = bottomSheet?.instance) {
            is LocalInventoryScheduleRootComponent.BottomSheetChild.ActivationInventory -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.BottomSheetChild.Warning -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.BottomSheetChild.SelectionManualType -> instance.component.Content()

            is LocalInventoryScheduleRootComponent.BottomSheetChild.ReasonSelect -> instance.component.Content()

            // With no active sheet, only the screen is shown.
            null -> {}
        }
    }
}
