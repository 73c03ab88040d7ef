/*
 * Android versions of the shared back-gesture helpers. The stack animation hands the BackHandler,
 * the onBack callback and the fallback animation to Decompose's predictive back animation. The
 * default animator is a Decompose slide.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.ui.utils.backGesture

import androidx.compose.animation.core.FiniteAnimationSpec
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.predictiveBackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.essenty.backhandler.BackHandler

actual fun <C : Any, T : Any> backGestureAnimation(
    backHandler: BackHandler,
    onBack: () -> Unit,
    fallbackAnimation: StackAnimation<C, T>,
): StackAnimation<C, T> =
    predictiveBackAnimation(
        backHandler = backHandler,
        fallbackAnimation = fallbackAnimation,
        onBack = onBack,
    )

/**
 * The given spec sets the timing and easing of every transition that uses this slide.
 */
actual fun defaultPlatformStackAnimator(animationSpec: FiniteAnimationSpec<Float>): StackAnimator =
    slide(
        animationSpec = animationSpec,
    )
