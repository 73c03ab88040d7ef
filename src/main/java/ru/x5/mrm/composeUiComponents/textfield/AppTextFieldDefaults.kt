package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent

/**
 * Both factories are member extensions on DecorationType, so they can only be called where this
 * object is a receiver in scope or their names are imported. The decoration type chooses which
 * defaults apply, for example DecorationType.FILLED.textFieldColors().
 */
object AppTextFieldDefaults {

    // Длительность анимации переходов текстового поля
    const val TRANSITION_DURATION = 150

    /** Defines the style of the text field decoration. */
    enum class DecorationType {
        /**
         * FILLED is the only type whose defaults give a non-transparent background. Its shape has
         * square bottom corners, so the bottom indicator runs straight to both edges.
         */
        FILLED,
        /**
         * OUTLINED gets the same paddings as FILLED but a transparent background. Its border
         * thickness applies around the whole container instead of to a bottom line.
         */
        OUTLINED,
        /**
         * SIMPLE and NONE receive identical defaults in this object: zero start and end padding
         * and a transparent background.
         */
        SIMPLE,
        NONE
    }

    /** Defines the behaviour of selection when the text field receives focus. */
    enum class SelectionOnFocusBehaviour {
        START,
        END,
        ALL
    }

    /**
     * [Shape] of text field container if in [DecorationType.FILLED].
     */
    val filledTextFieldShape: Shape
        @Composable
        get() = AppTheme.shapes.small.copy(
            bottomStart = ZeroCornerSize,
            bottomEnd = ZeroCornerSize
        )

    /**
     * [Shape] of text field container if in [DecorationType.OUTLINED].
     */
    val outlinedTextFieldShape: Shape
        /**
         * The unmodified small shape keeps all four corners rounded, matching a border drawn
         * around the whole container. FILLED squares only the bottom corners.
         */
        @Composable
        get() = AppTheme.shapes.small

    /**
     * Returns the default text field colors to be used in [AppTextField].
     *
     * @param textColor the color used for the input text
     * @param focusedLabelColor the color used for the floating label when the text field is focused
     * @param cursorColor the color used for the cursor indicator of the text field
     * @param focusedIndicatorColor the color used for the indicator of the container when the text
     * field is focused
     * @param unfocusedIndicatorColor the color used for the indicator of the container when the text
     * field is not focused
     * @param disabledIndicatorColor the color used for the indicator of the container when the text
     * field is disabled
     * @param errorLabelColor the color used for the floating label when the error message is shown
     * @param backgroundColor the background color for the text field container. Set to
     * [Color.Transparent] if the background should not be filled in.
     */
    @Composable
    fun DecorationType.textFieldColors(
        textColor: Color = AppTheme.colors.textPrimary,
        disabledTextColor: Color = AppTheme.colors.textAdditional,
        backgroundColor: Color = if (this == DecorationType.FILLED) {
            // Only FILLED gets a filled background by default. OUTLINED, SIMPLE and NONE fall
            // through to transparent. Because this is a default expression evaluated against the
            // receiver, passing backgroundColor explicitly overrides it for any type.
            AppTheme.colors.background10
        } else {
            // The transparent value comes from the theme helper rather than Color.Transparent. The
            // KDoc above names Color.Transparent, so both are possible ways to leave the container
            // unfilled.
            AppTheme.colors.transparent
        },
        cursorColor: Color = AppTheme.colors.accent,
        errorCursorColor: Color = AppTheme.colors.accent,
        focusedIndicatorColor: Color = AppTheme.colors.accent,
        unfocusedIndicatorColor: Color = AppTheme.colors.border,
        disabledIndicatorColor: Color = AppTheme.colors.divider,
        errorIndicatorColor: Color = AppTheme.colors.negative,
        focusedLabelColor: Color = AppTheme.colors.accent,
        unfocusedLabelColor: Color = AppTheme.colors.textSecondary,
        disabledLabelColor: Color = AppTheme.colors.textAdditional,
        errorLabelColor: Color = AppTheme.colors.negative,
        focusedPlaceholderColor: Color = AppTheme.colors.textAdditional,
        unfocusedPlaceholderColor: Color = AppTheme.colors.textSecondary,
        disabledPlaceholderColor: Color = AppTheme.colors.textAdditional,
        placeholderMaskColor: Color = AppTheme.colors.textSecondary,
        disablePlaceholderMaskColor: Color = AppTheme.colors.textAdditional,
        prefixColor: Color = AppTheme.colors.textSecondary,
        disabledPrefixColor: Color = AppTheme.colors.textAdditional,
        suffixColor: Color = AppTheme.colors.textSecondary,
        disabledSuffixColor: Color = AppTheme.colors.textAdditional,
        helperColor: Color = AppTheme.colors.textSecondary,
        disabledHelperColor: Color = AppTheme.colors.textAdditional,
        counterColor: Color = AppTheme.colors.textSecondary,
        errorCounterColor: Color = AppTheme.colors.negative,
        disabledCounterColor: Color = AppTheme.colors.textAdditional,
        errorMessageColor: Color = AppTheme.colors.negative
    ): AppTextFieldColors = DefaultAppTextFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        backgroundColor = backgroundColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = errorLabelColor,
        focusedPlaceholderColor = focusedPlaceholderColor,
        unfocusedPlaceholderColor = unfocusedPlaceholderColor,
        disabledPlaceholderColor = disabledPlaceholderColor,
        placeholderMaskColor = placeholderMaskColor,
        disabledPlaceholderMaskColor = disablePlaceholderMaskColor,
        prefixColor = prefixColor,
        disabledPrefixColor = disabledPrefixColor,
        suffixColor = suffixColor,
        disabledSuffixColor = disabledSuffixColor,
        helperColor = helperColor,
        disabledHelperColor = disabledHelperColor,
        errorMessageColor = errorMessageColor,
        counterColor = counterColor,
        errorCounterColor = errorCounterColor,
        disabledCounterColor = disabledCounterColor
    )

    /**
     * Returns the default text field dimensions to be used in [AppTextField].
     *
     * @param dense default dense flag for all fields
     *
     * @param minHeight regular min height for container
     * @param minHeightDense dense min height for container
     *
     * @param minWidth regular min width for container
     * @param minWidthDense dense min width for container
     *
     * @param focusedBorderThickness border thickness for bottom indicator if in
     * [DecorationType.FILLED] or around container if [DecorationType.OUTLINED] for focused state
     * @param unfocusedBorderThickness border thickness for bottom indicator if in
     * [DecorationType.FILLED] or around container if [DecorationType.OUTLINED] for unfocused state
     *
     * @param startPadding padding start for [EditText] in container
     * @param startPaddingDense padding start for [EditText] in container
     * @param endPadding padding end for [EditText] in container
     * @param endPaddingDense padding end for [EditText] in container
     *
     * @param verticalPadding vertical padding for [EditText] in container
     * @param verticalPaddingDense vertical padding for [EditText] in container
     *
     * @param labelOffset offset position for floating [label] in Y axis
     * @param labelOffsetDense offset position for floating [label] in Y axis
     *
     * @param prefixOffset offset position between start of [EditText] and [prefix]
     * @param prefixOffsetDense offset position between start of [EditText] and [prefix]
     *
     * @param suffixOffset offset position between end of [EditText] and [suffix]
     * @param suffixOffsetDense offset position between end of [EditText] and [suffix]
     *
     * @param beforeTextOffset offset position between start of [EditText] and [beforeTextBox]
     * @param beforeTextOffsetDense offset position between start of [EditText] and [beforeTextBox]
     *
     * @param afterTextOffset offset position between [EditText] and [afterTextBox]
     * @param afterTextOffsetDense offset position between [EditText] and [afterTextBox]
     *
     * @param leadingBoxOffset offset position between start of container and [leadingBox] contents
     * @param leadingBoxOffsetDense offset position between start of container and [leadingBox] contents
     * @param trailingBoxOffset offset position between end of container and [trailingBox] contents
     * @param trailingBoxOffsetDense offset position between end of container and [trailingBox] contents
     */
    @Composable
    fun DecorationType.dimensions(
        dense: Boolean = false,
        minHeight: Dp = AppTheme.dimens.size.textFieldHeight,
        minHeightDense: Dp = AppTheme.dimens.size.textFieldDenseHeight,
        minWidth: Dp = AppTheme.dimens.size.textFieldHeight,
        minWidthDense: Dp = AppTheme.dimens.size.textFieldDenseHeight,
        focusedBorderThickness: Dp = 2.dp,
        unfocusedBorderThickness: Dp = 1.dp,
        startPadding: Dp =
            if (this != DecorationType.SIMPLE && this != DecorationType.NONE) {
                // Each horizontal padding default checks the receiver. FILLED and OUTLINED draw a
                // container and get a theme inset. SIMPLE and NONE get zero, so the text starts at
                // the field's own edge. The choice is made only when the caller omits the
                // argument, so an explicit value wins for every type.
                AppTheme.dimens.offset.dp16
            } else {
                // 0.dp keeps SIMPLE and NONE text aligned with neighbouring content that has no
                // container of its own.
                0.dp
            },
        startPaddingDense: Dp =
            if (this != DecorationType.SIMPLE && this != DecorationType.NONE) {
                AppTheme.dimens.offset.dp12
            } else {
                0.dp
            },
        startPaddingWithLeadingBox: Dp =
            if (this != DecorationType.SIMPLE && this != DecorationType.NONE) {
                // With a leading box, the regular start padding drops from the dp16 offset to
                // dp12. This is separate from leadingBoxOffset, which positions the box contents.
                AppTheme.dimens.offset.dp12
            } else {
                0.dp
            },
        startPaddingDenseWithLeadingBox: Dp =
            if (this != DecorationType.SIMPLE && this != DecorationType.NONE) {
                // The dense padding beside a leading box uses dp4 instead of the dp12 used by
                // startPaddingDense.
                AppTheme.dimens.offset.dp4
            } else {
                0.dp
            },
        endPadding: Dp =
            if (this != DecorationType.SIMPLE && this != DecorationType.NONE) {
                // End padding follows the same SIMPLE/NONE rule as start padding, but it has no
                // trailing-box variant. trailingBoxOffset alone spaces the trailing contents.
                AppTheme.dimens.offset.dp12
            } else {
                0.dp
            },
        endPaddingDense: Dp =
            if (this != DecorationType.SIMPLE && this != DecorationType.NONE) {
                AppTheme.dimens.offset.dp8
            } else {
                0.dp
            },
        verticalPadding: Dp = AppTheme.dimens.offset.dp8,
        verticalPaddingDense: Dp = 0.dp,
        labelOffset: Dp = AppTheme.dimens.offset.dp2,
        labelOffsetDense: Dp = AppTheme.dimens.offset.dp2,
        prefixOffset: Dp = AppTheme.dimens.offset.dp4,
        prefixOffsetDense: Dp = AppTheme.dimens.offset.dp4,
        suffixOffset: Dp = AppTheme.dimens.offset.dp4,
        suffixOffsetDense: Dp = AppTheme.dimens.offset.dp4,
        beforeTextOffset: Dp = AppTheme.dimens.offset.dp4,
        beforeTextOffsetDense: Dp = AppTheme.dimens.offset.dp2,
        afterTextOffset: Dp = AppTheme.dimens.offset.dp4,
        afterTextOffsetDense: Dp = AppTheme.dimens.offset.dp2,
        leadingBoxOffset: Dp = AppTheme.dimens.offset.dp16,
        leadingBoxOffsetDense: Dp = AppTheme.dimens.offset.dp8,
        trailingBoxOffset: Dp = AppTheme.dimens.offset.dp16,
        trailingBoxOffsetDense: Dp = AppTheme.dimens.offset.dp8,
        helperCounterPadding: Dp = AppTheme.dimens.offset.dp4,
        helperCounterPaddingDense: Dp = AppTheme.dimens.offset.dp2,
        helperCounterOffset: Dp = AppTheme.dimens.offset.dp8,
        helperCounterOffsetDense: Dp = AppTheme.dimens.offset.dp4
    ): AppTextFieldDimensions = DefaultAppTextFieldDimensions(
        dense = dense,
        minHeight = minHeight,
        minHeightDense = minHeightDense,
        minWidth = minWidth,
        minWidthDense = minWidthDense,
        focusedBorderThickness = focusedBorderThickness,
        unfocusedBorderThickness = unfocusedBorderThickness,
        startPadding = startPadding,
        startPaddingDense = startPaddingDense,
        startPaddingWithLeadingBox = startPaddingWithLeadingBox,
        startPaddingDenseWithLeadingBox = startPaddingDenseWithLeadingBox,
        endPadding = endPadding,
        endPaddingDense = endPaddingDense,
        verticalPadding = verticalPadding,
        verticalPaddingDense = verticalPaddingDense,
        labelOffset = labelOffset,
        labelOffsetDense = labelOffsetDense,
        prefixOffset = prefixOffset,
        prefixOffsetDense = prefixOffsetDense,
        suffixOffset = suffixOffset,
        suffixOffsetDense = suffixOffsetDense,
        beforeTextOffset = beforeTextOffset,
        beforeTextOffsetDense = beforeTextOffsetDense,
        afterTextOffset = afterTextOffset,
        afterTextOffsetDense = afterTextOffsetDense,
        leadingBoxOffset = leadingBoxOffset,
        leadingBoxOffsetDense = leadingBoxOffsetDense,
        trailingBoxOffset = trailingBoxOffset,
        trailingBoxOffsetDense = trailingBoxOffsetDense,
        helperCounterPadding = helperCounterPadding,
        helperCounterPaddingDense = helperCounterPaddingDense,
        helperCounterOffset = helperCounterOffset,
        helperCounterOffsetDense = helperCounterOffsetDense,
    )
}
