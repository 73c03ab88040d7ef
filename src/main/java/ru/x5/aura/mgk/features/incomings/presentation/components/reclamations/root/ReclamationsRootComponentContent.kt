package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Children fill the whole area. Back gestures go through backHandler and onBackClicked, and
 * transitions use the platform default stack animation.
 */
@Composable
fun ReclamationsRootComponent.Content(modifier: Modifier = Modifier) {
    Children(stack, modifier.fillMaxSize(), backGestureAnimation(
        backHandler,
        ::onBackClicked,
        stackAnimation(defaultPlatformStackAnimator()),
    )) {
        it.instance.Render()
    }
}
