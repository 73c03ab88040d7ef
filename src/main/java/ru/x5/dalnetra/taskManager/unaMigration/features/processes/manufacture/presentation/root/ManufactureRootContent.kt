/*
 * Renders the root component's child stack with Decompose's Children, filling the available space
 * and showing the active child's screen. Transitions use the platform stack animator wrapped by
 * backGestureAnimation, which is given the component's back handler and onBackClicked as the back
 * action. Each child type is mapped to the Content extension of the component it wraps.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.Content as ManufactureDetailContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan.Content as ManufactureScanContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection.Content as ManufactureSelectionContent

@Deprecated("")
@Composable
fun ManufactureRootContent(
    component: ManufactureRootComponent,
    modifier: Modifier = Modifier
) {
    val stack = component.stack
    // Taken from the component, so the gesture animation works with the same back handler that the
    // component exposes.
    val backHandler = component.backHandler

    // Children passes each stack entry to the trailing lambda, which draws that entry's screen.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler,
            component::onBackClicked,
            stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // Exhaustive because Child is sealed. The three Content functions are imported under
        // aliases because they all share the name Content.
        when (val child = it.instance) {
            is ManufactureRootComponent.Child.Scanner -> child.component.ManufactureScanContent()
            is ManufactureRootComponent.Child.Selection -> child.component.ManufactureSelectionContent()
            is ManufactureRootComponent.Child.Detail -> child.component.ManufactureDetailContent()
        }
    }
}
