package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Deprecated(message = "")
@Composable
fun WriteOffRootContent(
    component: WriteOffRootComponent,
    modifier: Modifier = Modifier,
) {
    // Back gestures from the component's backHandler drive the platform stack animation. A
    // completed gesture calls onBackClicked, so the component decides how the stack is popped.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            animation = stackAnimation(
                animator = defaultPlatformStackAnimator()
            )
        )
    ) {  }
}
