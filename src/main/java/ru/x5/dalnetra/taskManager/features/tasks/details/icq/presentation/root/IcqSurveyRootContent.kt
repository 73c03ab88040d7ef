/*
 * Renders the root component's child stack in Compose. Screen changes use the platform stack
 * animator, wrapped in a back-gesture animation so that a swipe drives the transition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * As an extension on the component, stack, backHandler and onBackClicked resolve to that
 * component's own members.
 */
@Composable
internal fun IcqSurveyRootComponent.Content(modifier: Modifier = Modifier) {
    // The back gesture receives both backHandler and onBackClicked. Each child is drawn by
    // IcqSurveyRootContentComposables.lambda, filling all available space.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(backHandler, ::onBackClicked, stackAnimation(defaultPlatformStackAnimator())),
    ) { IcqSurveyRootContentComposables.lambda(it) }
}
