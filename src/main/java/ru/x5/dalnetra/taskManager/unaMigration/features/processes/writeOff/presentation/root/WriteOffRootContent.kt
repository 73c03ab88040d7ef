/*
 * Draws the write-off root by rendering the child on top of the component's stack and dispatching
 * each Child variant to its own composable. Transitions come from backGestureAnimation, which
 * receives the component's backHandler and onBackClicked and falls back to a stack animation built
 * from defaultPlatformStackAnimator. The function keeps no state of its own: what is shown is
 * decided entirely by the component's stack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Deprecated with an empty message, like WriteOffRootComponent. fillMaxSize is appended after
 * whatever the caller's modifier already holds.
 */
@Deprecated(message = "")
@Composable
fun WriteOffRootContent(
    component: WriteOffRootComponent,
    modifier: Modifier = Modifier,
) {
    // Children observes the stack and recomposes when it changes. While a transition runs, the
    // lambda can render the outgoing and incoming children together. Scanner and MovementList go
    // through standalone functions that take the component, while the other variants call a
    // Content extension on their component. The branch order differs from the declaration order,
    // which is harmless because the types are disjoint.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            fallbackAnimation = stackAnimation(
                animator = defaultPlatformStackAnimator()
            )
        )
    ) { child ->
        when (val instance = child.instance) {
            is WriteOffRootComponent.Child.WriteOffList -> instance.component.Content()
            is WriteOffRootComponent.Child.WriteOffDetail -> instance.component.Content()
            is WriteOffRootComponent.Child.WriteOffCreate -> instance.component.Content()
            is WriteOffRootComponent.Child.Scanner -> ScannerContent(instance.component)
            is WriteOffRootComponent.Child.WriteOffPosition -> instance.component.Content()
            is WriteOffRootComponent.Child.MovementList -> MovementListContent(instance.component)
            is WriteOffRootComponent.Child.Gallery -> instance.component.Content()
            is WriteOffRootComponent.Child.WriteOffPositionScanAdd -> instance.component.Content()
            is WriteOffRootComponent.Child.WriteOffPositionScanDelete -> instance.component.Content()
        }
    }
}
