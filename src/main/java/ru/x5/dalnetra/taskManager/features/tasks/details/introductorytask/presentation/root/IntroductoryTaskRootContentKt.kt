package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
public fun IntroductoryTaskRootContent(component: IntroductoryTaskRootComponent) {
    // The back lambda is remembered per component, so recomposition keeps the same callback. The
    // gesture animation takes both the back handler and onBackClicked.
    Children(
        stack = component.stack,
        animation = backGestureAnimation(
            component.backHandler,
            remember(component) { { component.onBackClicked() } },
            stackAnimation(defaultPlatformStackAnimator()),
        ),
        content = ComposableSingletonsIntroductoryTaskRootContentKt.childContent,
    )
}
