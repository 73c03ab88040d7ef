/*
 * Animates a text field's visuals from its focus and emptiness state. A single Compose transition
 * keyed on AppTextFieldState drives each animated value, and each value maps the four states to a
 * thickness, colour, label progress, font size or opacity taken from the supplied colors,
 * dimensions and flags. The resolved values are then passed by position to the content lambda,
 * which does the drawing.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldState.FocusedEmpty
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldState.FocusedNotEmpty
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldState.UnfocusedEmpty
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldState.UnfocusedNotEmpty

/**
 * Stateless holder for the transition composable; it declares no fields.
 */
internal object AppTextFieldTransitionScope {

    @Composable
    fun Transition(
        state: AppTextFieldState,
        colors: AppTextFieldColors,
        dimensions: AppTextFieldDimensions,
        enabled: Boolean,
        error: Boolean,
        counterError: Boolean,
        showErrorMessage: Boolean,
        textStyle: TextStyle,
        isLabelExist: Boolean,
        content: @Composable (
            indicatorThickness: Dp,
            indicatorColor: Color,
            labelProgress: Float,
            labelFontSize: Float,
            labelColor: Color,
            placeholderOpacity: Float,
            placeholderColor: Color,
            textFieldContentOpacity: Float,
            counterColor: Color,
            helperOpacity: Float,
            errorMessageOpacity: Float
        ) -> Unit
    ) {
        // Every animation below is a child of this one transition, so all of them retarget
        // together whenever state changes.
        val transition = updateTransition(state, label = "TextFieldState")
        // Durations and the delay are in milliseconds for tween, so a delayed disappear (75 delay
        // plus 75 duration) finishes at 150, the same moment as an appear.
        val animationAppearDuration = 150
        val animationDisappearDuration = 75
        val basicDelay = 75

        val animatedIndicatorThickness by transition.animateDp(
            transitionSpec = { tween(animationAppearDuration) },
            label = "AnimatedIndicatorThickness"
        ) {
            // Only focus matters here: the four states collapse to focused or unfocused, and error
            // is passed through unchanged.
            when (it) {
                FocusedEmpty,
                FocusedNotEmpty -> dimensions.borderThickness(focused = true, error = error)
                UnfocusedEmpty,
                UnfocusedNotEmpty -> dimensions.borderThickness(focused = false, error = error)
            }
        }

        val animatedIndicatorColor by transition.animateColor(
            transitionSpec = { tween(animationAppearDuration) },
            label = "AnimatedIndicatorColor"
        ) {
            when (it) {
                FocusedEmpty,
                FocusedNotEmpty -> colors.indicatorColor(enabled = enabled, error = error, focused = true)
                UnfocusedEmpty,
                UnfocusedNotEmpty -> colors.indicatorColor(enabled = enabled, error = error, focused = false)
            }
        }

        val animatedLabelProgress by transition.animateFloat(
            transitionSpec = { tween(animationAppearDuration) },
            label = "AnimatedLabelProgress"
        ) {
            // Reaches 1 in the same three states where the label font below shrinks to caption
            // size, and is 0 only for an unfocused, empty field.
            when (it) {
                FocusedEmpty,
                FocusedNotEmpty,
                UnfocusedNotEmpty -> 1f
                UnfocusedEmpty -> 0f
            }
        }

        val animatedLabelFontSize by transition.animateFloat(
            transitionSpec = { tween(animationAppearDuration) },
            label = "AnimatedLabelFontSize"
        ) {
            // The label shrinks to caption size unless the field is unfocused and empty
            val minSize = AppTheme.typography.caption.fontSize.value
            // The .value calls drop the sp unit, so with a 16sp text style and a 12sp caption,
            // focusing an empty field animates 16 to 12; textStyle needs an explicit font size,
            // since the value of an unspecified size is NaN.
            val maxSize = textStyle.fontSize.value
            when (it) {
                FocusedEmpty,
                FocusedNotEmpty,
                UnfocusedNotEmpty -> minSize
                UnfocusedEmpty -> maxSize
            }
        }

        val animatedLabelColor by transition.animateColor(
            transitionSpec = { tween(animationAppearDuration) },
            label = "AnimatedLabelColor"
        ) {
            when (it) {
                FocusedEmpty,
                FocusedNotEmpty -> colors.labelColor(enabled = enabled, error = error, focused = true)
                UnfocusedEmpty,
                UnfocusedNotEmpty -> colors.labelColor(enabled = enabled, error = error, focused = false)
            }
        }

        // By default the placeholder fades over 75 ms after a 75 ms delay. Losing focus on an
        // empty field removes the delay, and typing the first character into a focused empty field
        // hides it at once, with zero duration and zero delay.
        val animatedPlaceholderOpacity by transition.animateFloat(
            transitionSpec = {
                var duration = animationDisappearDuration
                var delay = basicDelay
                if (FocusedEmpty isTransitioningTo UnfocusedEmpty) delay = 0
                if (FocusedEmpty isTransitioningTo FocusedNotEmpty) {
                    duration = 0
                    delay = 0
                }
                tween(duration, delay, LinearEasing)
            },
            label = "AnimatedPlaceholderOpacity"
        ) {
            when (it) {
                FocusedEmpty -> 1f
                FocusedNotEmpty,
                UnfocusedNotEmpty -> 0f
                // With a label, the placeholder is hidden in the unfocused empty state; without
                // one, it stays visible there.
                UnfocusedEmpty -> if (isLabelExist) 0f else 1f
            }
        }

        val animatedPlaceholderColor by transition.animateColor(
            transitionSpec = { tween(animationAppearDuration) },
            label = "AnimatedPlaceholderColor"
        ) {
            when (it) {
                FocusedEmpty,
                FocusedNotEmpty -> colors.placeholderColor(enabled = enabled, focused = true)
                UnfocusedEmpty,
                UnfocusedNotEmpty -> colors.placeholderColor(enabled = enabled, focused = false)
            }
        }

        // Leaving UnfocusedEmpty fades in over 75 ms after a 75 ms delay, and entering it takes 75
        // ms with no delay. Every other change takes 150 ms. The two conditions never match the
        // same pair of states.
        val animatedTextFieldContentOpacity by transition.animateFloat(
            transitionSpec = {
                var duration = animationAppearDuration
                var delay = 0
                if (UnfocusedEmpty isTransitioningTo FocusedEmpty ||
                    UnfocusedEmpty isTransitioningTo FocusedNotEmpty) {
                    duration = animationDisappearDuration
                    delay = basicDelay
                }
                if (FocusedEmpty isTransitioningTo UnfocusedEmpty ||
                    FocusedNotEmpty isTransitioningTo UnfocusedEmpty ||
                    UnfocusedNotEmpty isTransitioningTo UnfocusedEmpty) {
                    duration = animationDisappearDuration
                }
                tween(duration, delay, LinearEasing)
            },
            label = "AnimatedTextFieldContentOpacity"
        ) {
            when (it) {
                FocusedEmpty,
                FocusedNotEmpty,
                UnfocusedNotEmpty -> 1f
                // Without a label, every state targets 1, so this opacity never changes.
                UnfocusedEmpty -> if (isLabelExist) 0f else 1f
            }
        }

        val animatedCounterColor by transition.animateColor(
            transitionSpec = { tween(animationAppearDuration) },
            label = "AnimatedCounterColor"
        ) {
            // Ignores the state entirely: the counter colour depends only on enabled and
            // counterError, not on focus or on the general error flag.
            colors.counterColor(enabled = enabled, error = counterError)
        }

        val animatedHelperOpacity by transition.animateFloat(
            transitionSpec = { tween(animationDisappearDuration, 0, LinearEasing) },
            label = "AnimatedHelperOpacity"
        ) {
            // Helper and error message opacities are complements driven by showErrorMessage alone,
            // so at most one of them targets full opacity.
            if (showErrorMessage) 0f else 1f
        }

        val animatedErrorMessageOpacity by transition.animateFloat(
            transitionSpec = { tween(animationDisappearDuration, 0, LinearEasing) },
            label = "AnimatedErrorMessageOpacity"
        ) {
            if (showErrorMessage) 1f else 0f
        }

        // The arguments are matched by position to the lambda's parameters, so their order must
        // follow the content signature exactly.
        content(
            animatedIndicatorThickness,
            animatedIndicatorColor,
            animatedLabelProgress,
            animatedLabelFontSize,
            animatedLabelColor,
            animatedPlaceholderOpacity,
            animatedPlaceholderColor,
            animatedTextFieldContentOpacity,
            animatedCounterColor,
            animatedHelperOpacity,
            animatedErrorMessageOpacity
        )
    }
}
