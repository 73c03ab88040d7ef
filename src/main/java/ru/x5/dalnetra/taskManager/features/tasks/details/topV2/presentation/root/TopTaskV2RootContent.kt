/*
 * Renders the task root screen as a Decompose child stack, mapping each stack entry to its own
 * screen: task details, photo gallery, scanner or price-tag printing. An optional bottom sheet
 * slot is drawn over the current stack child. Back navigation goes through the component's
 * backHandler and onBackClicked, with the default platform stack animation as the fallback. The
 * sheet slot is subscribed inside the Children content lambda, so the sheet is composed as part of
 * the rendered child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.MovementListContentV2
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.TopTaskV2RootComponent.BottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.TopTaskV2RootComponent.Child

/**
 * Extension on the root component; fillMaxSize is added after the caller's modifier, so the stack
 * always takes the full available space.
 */
@Composable
fun TopTaskV2RootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The back-gesture animation gets both the handler and the callback, so a gesture-driven back
    // and a button-driven back end in the same onBackClicked.
    Children(
        modifier = modifier.fillMaxSize(),
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) { child ->

        when (val instance = child.instance) {
            is Child.Task -> instance.component.Content()
            is Child.Gallery -> instance.component.Content()
            is Child.Scan -> ScannerContent(component = instance.component)
            is Child.Print -> PrintPriceTagRootContent(component = instance.component)
        }

        // The bottom sheet is drawn on top of the current stack child
        val store by bottomSheetSlot.subscribeAsState()
        // A null slot child means no sheet is open, and nothing is drawn over the stack child.
        store.child?.instance?.let { instance ->
            when (instance) {
                is BottomSheet.Movements -> MovementListContentV2(component = instance.component)
                is BottomSheet.Reassign -> instance.component.Content()
                is BottomSheet.Instruction -> instance.component.Content()
            }
        }
    }
}
