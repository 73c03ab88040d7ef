/*
 * Shows the task list root's Decompose navigation stack full size, drawing each child's own
 * Content. Screen changes animate with back gestures, and a platform stack animation is used as
 * the fallback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.Content
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun TasksListRootContent(
    component: TasksListRootComponent,
    modifier: Modifier = Modifier
) {
    // Back gestures go to the component's backHandler and onBackClicked, so closing a screen by
    // gesture and by back click both end up in the component; the platform stack animator is the
    // fallbackAnimation.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            fallbackAnimation = stackAnimation(
                animator = defaultPlatformStackAnimator()
            )
        ),
    ) {
        // The when must cover every Child type; TasksList gets a new Modifier, because the
        // caller's modifier is already on the stack.
        when (val instance = it.instance) {
            is TasksListRootComponent.Child.TasksList ->
                instance.component.Content(Modifier)
        }
    }
}
