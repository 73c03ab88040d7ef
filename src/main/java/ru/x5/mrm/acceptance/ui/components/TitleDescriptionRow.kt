/*
 * Draws a labelled row whose value sits right-aligned after the title. When the row carries a
 * unit, the value is formatted through StockString; otherwise the raw description text is shown. A
 * status, if present, sets both the text weight and its color.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.ktx.getOrDummy

@Composable
fun TitleDescriptionRow(data: UiTitleWithDescriptionData, modifier: Modifier = Modifier) {
    HorizontalField(title = data.title, modifier) {
        val description = data.run {
            if (unit != null) {
                // The description is parsed with toFloatOrNull, so a missing or non-numeric value
                // such as "abc" reaches StockString as null, while "12.5" arrives as 12.5f.
                StockString(this.description?.toFloatOrNull(), unit)
            } else {
                this.description.getOrDummy()
            }
        }
        // Every non-null status, SPECIAL included, switches to the medium typography, but SPECIAL
        // keeps the primary color that a row with no status uses.
        Text(
            text = description,
            style = if (data.status != null) AppTheme.typography.body2Medium else AppTheme.typography.body2,
            color = when (data.status) {
                null, UiTitleWithDescriptionData.Status.SPECIAL -> AppTheme.colors.textPrimary
                UiTitleWithDescriptionData.Status.SUCCESS -> AppTheme.colors.positive
                UiTitleWithDescriptionData.Status.EXCEPTION -> AppTheme.colors.negative
                UiTitleWithDescriptionData.Status.WARNING -> AppTheme.colors.attention
            },
            modifier = Modifier.wrapContentWidth(),
            textAlign = TextAlign.End
        )
    }
}
