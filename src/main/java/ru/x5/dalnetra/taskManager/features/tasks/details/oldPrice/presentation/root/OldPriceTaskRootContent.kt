/*
 * Renders the root navigation stack of the old-price task. Each created stack entry is matched to
 * the composable for its screen. The stack is shown full-size with a back-gesture animation. The
 * root component supplies the stack, its back handler and the back callback, and
 * OldPriceTaskRootChild does the per-entry dispatch.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.common.features.viewers.html.Content
import ru.x5.dalnetra.platform.common.features.viewers.video.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
public fun OldPriceTaskRootChild(it: Child.Created<*, OldPriceTaskRootComponent.Child>) {
    // Print and Layouts both render through PrintPriceTagRootContent. The other screens call their
    // component's own Content extension, and the imported extension that matches the component
    // type is the one used.
    when (val child = it.instance) {
        is OldPriceTaskRootComponent.Child.Task -> child.component.Content()
        is OldPriceTaskRootComponent.Child.Gallery -> child.component.Content()
        is OldPriceTaskRootComponent.Child.Scan -> ScannerContent(component = child.component)
        is OldPriceTaskRootComponent.Child.Print -> PrintPriceTagRootContent(component = child.component)
        is OldPriceTaskRootComponent.Child.Layouts -> PrintPriceTagRootContent(component = child.component)
        is OldPriceTaskRootComponent.Child.Reassign -> child.component.Content()
        is OldPriceTaskRootComponent.Child.HtmlViewer -> child.component.Content()
        is OldPriceTaskRootComponent.Child.VideoViewer -> child.component.Content()
    }
}

@Deprecated("")
@Composable
fun OldPriceTaskRootComponent.Content(modifier: Modifier = Modifier) {
    // The swipe-back animation follows the component's backHandler and calls onBackClicked when
    // the gesture completes. Transitions not driven by the gesture use the default platform stack
    // animator.
    Children(
        modifier = modifier.fillMaxSize(),
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        // Each created child is passed to OldPriceTaskRootChild, which picks the screen composable
        // for it.
        OldPriceTaskRootChild(it)
    }
}
