/*
 * Declares the colors a text field asks for, part by part, keyed by its enabled, error and focused
 * flags, so one implementation covers every visual state.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.ui.graphics.Color

interface AppTextFieldColors {

    fun textColor(enabled: Boolean): Color
    fun cursorColor(error: Boolean): Color
    fun counterColor(enabled: Boolean, error: Boolean): Color
    fun errorMessageColor(): Color
    fun backgroundColor(enabled: Boolean): Color
    fun indicatorColor(enabled: Boolean, error: Boolean, focused: Boolean): Color
    fun labelColor(enabled: Boolean, error: Boolean, focused: Boolean): Color
    fun helperColor(enabled: Boolean): Color
    fun prefixColor(enabled: Boolean): Color
    fun suffixColor(enabled: Boolean): Color
    fun placeholderColor(enabled: Boolean, focused: Boolean): Color
    fun placeholderMaskColor(enabled: Boolean): Color


}
