/*
 * Picks the horizontal padding for a label's content from theme offsets, based on its size,
 * whether it has an icon and whether it is outlined. Top and bottom padding stay at zero.
 */
package ru.x5.una.ui.components.label.v2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.UnaTheme

object UnaLabelDefaults {

    @Composable
    fun calculateContentPadding(
        size: UnaLabelSize,
        isIconExists: Boolean,
        isOutlined: Boolean = false,
    ): PaddingValues {

        // Start padding: SMALL with an icon gets the small offset only when outlined, otherwise
        // 0.dp. MEDIUM with an icon gets the small offset, and any label without an icon gets the
        // standard offset.
        val startPadding = when {
            isIconExists && size == UnaLabelSize.SMALL ->
                if (isOutlined) UnaTheme.dimens.offset.labelHorizontalContentPaddingSmall else 0.dp
            isIconExists && size == UnaLabelSize.MEDIUM -> UnaTheme.dimens.offset.labelHorizontalContentPaddingSmall
            else -> UnaTheme.dimens.offset.labelHorizontalContentPadding
        }

        val endPadding = when {
            // End padding ignores isOutlined, and only MEDIUM with an icon gets the large offset;
            // for example, SMALL with an icon still ends with the standard offset.
            isIconExists && size == UnaLabelSize.MEDIUM -> UnaTheme.dimens.offset.labelHorizontalContentPaddingLarge
            else -> UnaTheme.dimens.offset.labelHorizontalContentPadding
        }

        return PaddingValues(start = startPadding, end = endPadding)
    }

}
