/*
 * Each call reads the wrapped transition's target state, returned untyped as Any?.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.animation.core.Transition

class AnimateDpTargetState1(private val animateValue: Transition<*>) : Function0<Any?> {
    override fun invoke(): Any? = animateValue.targetState
}
