/*
 * Renders the store-selection navigation stack full screen inside UnaTheme. Back gestures from the
 * component's back handler drive the transition and call onBackClicked, and each child in the
 * stack is drawn by storeSelectRootContentLambda.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.root

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.backGesture.backGestureAnimation
import ru.x5.una.kmp.ui.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun StoreSelectRootComponent(component: StoreSelectRootComponent) {
    UnaTheme {
        // backGestureAnimation receives the back handler, onBackClicked as a function reference,
        // and a stack animation built from defaultPlatformStackAnimator with a tween at default
        // settings.
        Children(
            modifier = Modifier.fillMaxSize(),
            stack = component.stack,
            animation = backGestureAnimation(
                component.backHandler,
                component::onBackClicked,
                stackAnimation(defaultPlatformStackAnimator(tween()))
            ),
            content = storeSelectRootContentLambda,
        )
    }
}
