package ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.predictiveBackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.essenty.backhandler.BackHandler

/**
 * Creates [StackAnimation] with back gesture animation support, driven by the events of the
 * given [BackHandler].
 *
 * @param backHandler a [BackHandler] instance which will be used to listen for back gesture events.
 * @param onBack callback that will be called when the back gesture is finished, and the
 * operation should be performed.
 * @param fallbackAnimation fallback [StackAnimation] which is used when this animation is not being
 * controlled.
 */
public fun <C : Any, T : Any> backGestureAnimation(
	backHandler: BackHandler,
	onBack: () -> Unit,
	fallbackAnimation: StackAnimation<C, T> = stackAnimation(defaultPlatformStackAnimator()),
): StackAnimation<C, T> =
	predictiveBackAnimation(backHandler, fallbackAnimation, onBack = onBack)

/**
 * Default animator for the fallback animation. With no argument it slides the stack using
 * Compose's default tween duration and easing.
 */
public fun defaultPlatformStackAnimator(
	animationSpec: FiniteAnimationSpec<Float> = tween(),
): StackAnimator =
	slide(animationSpec)
