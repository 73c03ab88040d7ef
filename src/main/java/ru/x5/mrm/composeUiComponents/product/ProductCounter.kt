/*
 * Draws a compact pill showing a box icon and a product count, with colors, shape, spacing and
 * text style taken from AppTheme, plus light and dark previews.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Счетчик продуктов
 *
 * @param modifier модификатор
 * @param count количество продуктов
 */
@Composable
fun ProductCounter(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // The caller's modifier comes first in the chain, so its settings apply before the themed
    // shaped background and inner padding.
    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.background5,
                shape = AppTheme.shapes.medium,
            )
            .padding(horizontal = AppTheme.dimens.offset.dp4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description keeps accessibility services from announcing the icon,
        // leaving the count text to carry the meaning.
        Icon(
            icon = AppTheme.icons.x24.box,
            modifier = Modifier
                .padding(end = AppTheme.dimens.offset.dp2)
                .size(AppTheme.dimens.offset.dp12),
            contentDescription = null,
            tint = AppTheme.colors.iconAdditional,
        )

        // The count is shown as its plain decimal string, so zero shows "0" and a negative value
        // keeps its minus sign.
        Text(
            text = count.toString(),
            modifier = Modifier,
            color = AppTheme.colors.textAdditional,
            style = AppTheme.typography.body2Medium,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ProductCounterLightPreview() {
    // The two previews differ only in isDarkMode, so each theme can be compared with the same
    // count of 12.
    AppTheme(
        isDarkMode = false,
    ) {
        ProductCounter(
            modifier = Modifier.background(AppTheme.colors.background5),
            count = 12,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ProductCounterDarkPreview() {
    AppTheme(
        isDarkMode = true,
    ) {
        ProductCounter(
            modifier = Modifier.background(AppTheme.colors.background5),
            count = 12,
        )
    }
}
