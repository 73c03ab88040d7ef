/*
 * Draws the write-off root screen by observing the component's child stack and showing the active
 * child inside a full-size container tagged for UI tests. Transitions use a stack animation built
 * from defaultPlatformStackAnimator. That animation is wrapped by backGestureAnimation, which also
 * receives the component's back handler and its onBackClicked callback. Each child is drawn by the
 * Content composable matching its Child type, imported from the package of that screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffChoiceGroupChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffCreateChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffDetailChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffDocumentSearchChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffListChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffPositionChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffScannerChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent.Child.WriteOffSearchProductChild
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.Content

/**
 * Internal, so it is callable only within this module. The caller's modifier defaults to empty and
 * is extended by fillMaxSize and the test tag rather than replaced.
 */
@Composable
internal fun WriteOffV2RootContent(
    component: WriteOffV2RootComponent,
    modifier: Modifier = Modifier,
) {
    // The Value itself is passed on, not its current snapshot, so Children subscribes to it and
    // recomposes whenever the stack changes.
    val stack = component.stack
    // component::onBackClicked is a bound reference, so it is not called here during composition.
    // It runs only when the gesture animation invokes it.
    val backAnimator = backGestureAnimation(
        component.backHandler,
        component::onBackClicked,
        stackAnimation(defaultPlatformStackAnimator())
    )
    // Children shows the stack's active child using the given animation. The trailing lambda
    // receives each created child, whose instance is the Child object the component built for that
    // configuration.
    Children(
        stack = stack,
        modifier = modifier
            .fillMaxSize()
            .testTag("WriteOffV2RootContent_Container"),
        animation = backAnimator
    ) {
        // Dispatches on the sealed Child type and draws each wrapped component through its own
        // Content. The branch list must stay exhaustive, so every Child subclass needs an entry
        // here.
        when (val instance = it.instance) {
            is WriteOffChoiceGroupChild -> instance.component.Content()
            is WriteOffCreateChild -> instance.component.Content()
            is WriteOffDetailChild -> instance.component.Content()
            is WriteOffDocumentSearchChild -> instance.component.Content()
            is WriteOffListChild -> instance.component.Content()
            is WriteOffPositionChild -> instance.component.Content()
            is WriteOffScannerChild -> instance.component.Content()
            is WriteOffSearchProductChild -> instance.component.Content()
        }
    }
}
