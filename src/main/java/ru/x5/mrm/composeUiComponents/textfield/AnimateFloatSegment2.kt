/*
 * Zero-argument function returning the wrapped transition's current segment, read fresh on every
 * call.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.animation.core.Transition

class AnimateFloatSegment2(private val animateValue: Transition<AppTextFieldState>) :
    Function0<Transition.Segment<AppTextFieldState>> {
    override fun invoke(): Transition.Segment<AppTextFieldState> = animateValue.segment
}
