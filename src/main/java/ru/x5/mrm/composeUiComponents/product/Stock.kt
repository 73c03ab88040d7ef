/*
 * Shows one row with a stock icon, a themed gap and a label that StockString builds from the stock
 * quantity and its unit. Icon, colors, spacing and text style all come from AppTheme.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit

@Composable
fun Stock(
    stock: Float?,
    unit: ProductUnit?,
    modifier: Modifier = Modifier
) {
    // wrapContentSize comes before the caller's modifier, so the row first sizes to its content
    // and the caller's modifiers are chained after it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .wrapContentSize()
            .then(modifier)
    ) {
        Icon(
            AppTheme.icons.x16.stock,
            tint = AppTheme.colors.iconAdditional
        )
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))

        // A null stock or unit goes straight to StockString, which decides how a missing value is
        // shown.
        Text(
            text = StockString(stock, unit),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary
        )
    }
}
