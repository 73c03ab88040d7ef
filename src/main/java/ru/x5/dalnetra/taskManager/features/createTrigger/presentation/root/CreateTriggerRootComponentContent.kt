/*
 * Renders the trigger-creation flow as a Decompose child stack whose back swipe is animated and
 * routed to the component's onBackClicked. The trigger child draws its screen. The component's
 * bottom sheet slot is observed as state, so a selection or comment sheet, when present, is drawn
 * over that screen.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.Content as CreateTriggerContent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.Content as CommentBottomSheetContent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.Content as SelectOptionFormContent

@Composable
fun Content(
    component: CreateTriggerRootComponent,
    modifier: Modifier = Modifier,
) {
    // The back gesture drives the transition while it is in progress, and the platform stack
    // animator is the fallback for other stack changes.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            fallbackAnimation = stackAnimation(animator = defaultPlatformStackAnimator()),
        ),
    ) {
        when (val child = it.instance) {
            is CreateTriggerRootComponent.Child.Trigger -> child.component.CreateTriggerContent()
        }
        // Subscribing inside the child content means a slot change recomposes this block and shows
        // or removes the sheet.
        val bottomSheetSlot by component.bottomSheetSlot.subscribeAsState()
        when (val bottomSheetInstance = bottomSheetSlot.child?.instance) {
            is CreateTriggerRootComponent.BottomSheet.SelectOptions -> bottomSheetInstance.component.SelectOptionFormContent()
            is CreateTriggerRootComponent.BottomSheet.CommentBottomSheet -> bottomSheetInstance.component.CommentBottomSheetContent()

            // An empty slot has no child, so no sheet is drawn.
            null -> Unit
        }
    }
}
