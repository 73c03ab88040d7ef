/*
 * Supplies the sizes, paddings and offsets for a text field, choosing between a regular and a
 * dense set of measurements. The dense flag, fixed at construction, decides which of each stored
 * pair every getter except borderThickness returns. As a result, one instance always answers for
 * one density. Every field is a private val, so all values stay the same after creation.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

/**
 * Each measurement is held as a regular value plus a Dense variant. Start padding has four values
 * because it also depends on whether a leading box is shown.
 */
@Stable
internal class DefaultAppTextFieldDimensions(
    private val dense: Boolean,
    private val minHeight: Dp,
    private val minHeightDense: Dp,
    private val minWidth: Dp,
    private val minWidthDense: Dp,
    private val focusedBorderThickness: Dp,
    private val unfocusedBorderThickness: Dp,
    private val startPadding: Dp,
    private val startPaddingDense: Dp,
    private val startPaddingWithLeadingBox: Dp,
    private val startPaddingDenseWithLeadingBox: Dp,
    private val endPadding: Dp,
    private val endPaddingDense: Dp,
    private val verticalPadding: Dp,
    private val verticalPaddingDense: Dp,
    private val labelOffset: Dp,
    private val labelOffsetDense: Dp,
    private val prefixOffset: Dp,
    private val prefixOffsetDense: Dp,
    private val suffixOffset: Dp,
    private val suffixOffsetDense: Dp,
    private val beforeTextOffset: Dp,
    private val beforeTextOffsetDense: Dp,
    private val afterTextOffset: Dp,
    private val afterTextOffsetDense: Dp,
    private val leadingBoxOffset: Dp,
    private val leadingBoxOffsetDense: Dp,
    private val trailingBoxOffset: Dp,
    private val trailingBoxOffsetDense: Dp,
    private val helperCounterPadding: Dp,
    private val helperCounterPaddingDense: Dp,
    private val helperCounterOffset: Dp,
    private val helperCounterOffsetDense: Dp,
) : AppTextFieldDimensions {

    /**
     * Like the getters below it, this returns the Dense value when dense was true and the regular
     * value otherwise.
     */
    override fun minHeight(): Dp {
        return if (dense) minHeightDense else minHeight
    }

    override fun minWidth(): Dp {
        return if (dense) minWidthDense else minWidth
    }

    /**
     * An error uses the focused thickness even when the field is unfocused. Only the case that is
     * neither focused nor in error gets unfocusedBorderThickness, and density is ignored here.
     */
    override fun borderThickness(focused: Boolean, error: Boolean): Dp {
        return if (!focused && !error) {
            unfocusedBorderThickness
        } else {
            focusedBorderThickness
        }
    }

    /**
     * Density picks the pair and enabledLeadingBox picks within it. For example, dense with a
     * leading box returns startPaddingDenseWithLeadingBox.
     */
    override fun startPadding(enabledLeadingBox: Boolean): Dp {
        return if (dense) {
            if (enabledLeadingBox) startPaddingDenseWithLeadingBox else startPaddingDense
        } else {
            if (enabledLeadingBox) startPaddingWithLeadingBox else startPadding
        }
    }

    override fun endPadding(): Dp {
        return if (dense) endPaddingDense else endPadding
    }

    override fun verticalPadding(): Dp {
        return if (dense) verticalPaddingDense else verticalPadding
    }

    override fun labelOffset(): Dp {
        return if (dense) labelOffsetDense else labelOffset
    }

    override fun prefixOffset(): Dp {
        return if (dense) prefixOffsetDense else prefixOffset
    }

    override fun suffixOffset(): Dp {
        return if (dense) suffixOffsetDense else suffixOffset
    }

    override fun beforeTextOffset(): Dp {
        return if (dense) beforeTextOffsetDense else beforeTextOffset
    }

    override fun afterTextOffset(): Dp {
        return if (dense) afterTextOffsetDense else afterTextOffset
    }

    override fun leadingBoxOffset(): Dp {
        return if (dense) leadingBoxOffsetDense else leadingBoxOffset
    }

    override fun trailingBoxOffset(): Dp {
        return if (dense) trailingBoxOffsetDense else trailingBoxOffset
    }

    override fun helperCounterPadding(): Dp {
        return if (dense) helperCounterPaddingDense else helperCounterPadding
    }

    /**
     * This reads no outside state, so repeated calls return the same value.
     */
    override fun helperCounterOffset(): Dp {
        return if (dense) helperCounterOffsetDense else helperCounterOffset
    }
}
