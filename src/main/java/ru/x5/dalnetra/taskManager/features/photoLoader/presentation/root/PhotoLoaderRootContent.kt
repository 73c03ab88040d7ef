/*
 * Renders the root's child stack at full size. Each PhotoLoader child is drawn with its
 * component's content.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.Content as PhotoLoaderContent

@Composable
fun PhotoLoaderRootContent(
    component: PhotoLoaderRootComponent,
    modifier: Modifier = Modifier
) {
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = { component.onBackClicked() },
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
        )
    ) { child ->
        when (val instance = child.instance) {
            is PhotoLoaderRootComponent.Child.PhotoLoader -> instance.component.PhotoLoaderContent()
        }
    }
}
