/*
 * Draws whichever child is active on the root component's stack, inside HaloTheme. Children
 * observes component.stack and recomposes when it changes. Transitions use the platform stack
 * animator, wrapped in a back-gesture animation that is given the component's backHandler and
 * onBackClicked. Each active child is mapped to its screen content by its Child type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components.MarkingCheckContent

@Deprecated("")
@Composable
fun MarkingCheckRootContent(
    component: MarkingCheckRootComponent,
    modifier: Modifier = Modifier
) {
    // Wrapping the whole stack makes every child screen render under the same theme.
    HaloTheme {
        Children(
            stack = component.stack,
            modifier = modifier.fillMaxSize(),
            animation = backGestureAnimation(
                component.backHandler,
                component::onBackClicked,
                stackAnimation(defaultPlatformStackAnimator()),
            ),
        ) {
            // Exhaustive because Child is sealed, so adding a new Child subtype stops this from
            // compiling until a branch is added here.
            when (val instance = it.instance) {
                is MarkingCheckRootComponent.Child.MarkingCheck -> MarkingCheckContent(instance.component)
                is MarkingCheckRootComponent.Child.Scanner -> ScannerContent(instance.component)
                MarkingCheckRootComponent.Child.Markdown -> TODO()
                MarkingCheckRootComponent.Child.WriteOff -> TODO()
            }
        }
    }
}
