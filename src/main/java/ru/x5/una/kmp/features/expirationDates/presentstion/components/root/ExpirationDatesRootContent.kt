/*
 * Shows the expiration-dates flow as a full-screen Decompose child stack inside the app theme,
 * driven by the component's stack. Back gestures go through the component's back handler and end
 * in onBackClicked, with a tween-based platform stack animation as the fallback.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.backGesture.backGestureAnimation
import ru.x5.una.kmp.ui.utils.backGesture.defaultPlatformStackAnimator

/**
 * The opt-in allows the Decompose APIs marked experimental that are used below.
 */
@OptIn(ExperimentalDecomposeApi::class)
@Composable
fun ExpirationDatesRootContent(component: ExpirationDatesRootComponent) {

    UnaTheme {

        // Each child follows the navigation state in component.stack, and the back gesture
        // animation is tied to the same back handler the component uses.
        Children(
            stack = component.stack,
            modifier = Modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = component::onBackClicked,
                fallbackAnimation = stackAnimation(animator = defaultPlatformStackAnimator(tween())),
            ),
            content = ComposableSingletons.lambda,
        )
    }
}
