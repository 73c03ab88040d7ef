/*
 * Supplies the sizes, paddings and offsets for laying out a text field. Only the border thickness,
 * which depends on focus and error, and the start padding, which depends on a leading box, vary
 * with state.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.ui.unit.Dp

interface AppTextFieldDimensions {
    fun minWidth(): Dp
    fun minHeight(): Dp
    fun borderThickness(focused: Boolean, error: Boolean): Dp
    fun startPadding(enabledLeadingBox: Boolean): Dp
    fun endPadding(): Dp
    fun verticalPadding(): Dp
    
    fun helperCounterPadding(): Dp
    fun labelOffset(): Dp
    fun leadingBoxOffset(): Dp
    fun trailingBoxOffset(): Dp
    fun beforeTextOffset(): Dp
    fun prefixOffset(): Dp
    fun suffixOffset(): Dp
    fun afterTextOffset(): Dp
    fun helperCounterOffset(): Dp
}
