/*
 * Shows a product's stock quantity as one horizontal line: a small stock icon, then text that
 * StockString builds from the quantity and its unit, both tinted with the theme's
 * on-surface-variant color.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.stock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun Stock(stock: Float?, unit: ProductUnit?, modifier: Modifier = Modifier) {
    // wrapContentSize makes the row only as large as the icon and text, whatever modifier the
    // caller passes.
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription makes accessibility services skip the icon and rely on the
        // text beside it.
        Icon(
            imageVector = HaloIcons.X16.stock,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
        // Keeps a fixed theme gap between icon and text.
        Spacer(Modifier.width(HaloTheme.spacings.m4))
        // A null stock or unit goes straight to StockString, so all formatting happens there.
        Text(
            text = StockString(stock, unit),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall
        )
    }
}
