/*
 * Draws a MainCashRootComponent as a full-screen Box: the active child of its navigation stack
 * fills the screen with a stack animation that follows the back gesture, and any bottom sheet held
 * in the slot is drawn on top of it. Each child and sheet is shown by the Content extension
 * imported for its component's type. The slot is observed as Compose state, so the sheet appears
 * and disappears as the slot changes.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.Content
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.result.Content
import ru.x5.aura.mgk.features.maincash.presentation.components.home.Content
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check.Content
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.Content
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.Content
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check.Content
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun MainCashRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Reads the component's stack and back handler into locals, which are passed to Children
    // below.
    val stack = stack
    val backHandler = backHandler

    Box(modifier = modifier.fillMaxSize()) {
        // The animation hands the back handler and onBackClicked, as the back callback, to the
        // platform's default stack animator.
        Children(
            stack = stack,
            modifier = Modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler,
                ::onBackClicked,
                stackAnimation(defaultPlatformStackAnimator()),
            ),
        ) {
            // Each branch calls the Content overload that matches its child component's type.
            when(val child = it.instance) {
                is MainCashRootComponent.Child.MainCashHome -> child.component.Content()
                is MainCashRootComponent.Child.RecalculateCashMenu -> child.component.Content()
                is MainCashRootComponent.Child.RecalculateCashCheck -> child.component.Content()
                is MainCashRootComponent.Child.RecalculateControlMenu -> child.component.Content()
                is MainCashRootComponent.Child.RecalculateControlCheck -> child.component.Content()
                is MainCashRootComponent.Child.Encashment -> child.component.Content()
            }
        }
        // subscribeAsState turns the slot into Compose state, so a change to the slot recomposes
        // this block.
        val bottomSheetSlot by bottomSheetSlot.subscribeAsState()
        // The sheet comes after Children inside the Box, so it is drawn above the stack.
        when(val bottomSheetComponent = bottomSheetSlot.child?.instance) {
            // A null child means the slot holds no sheet, so nothing is drawn.
            null -> Unit
            is MainCashRootComponent.BottomSheet.SelectItem<*> -> bottomSheetComponent.component.Content()
            is MainCashRootComponent.BottomSheet.EncashmentResult -> bottomSheetComponent.component.Content()
        }
    }
}
