/*
 * Holds composable lambdas as top-level values. Two of them draw the 16-unit minus and plus icons
 * from the HaloIcons set. The third lays out sample CountTextField instances on the theme's
 * primary background, stacked left-aligned with 4 dp gaps inside 12 dp of padding.
 */
package ru.dalnetra.x5.taskManager.common.ui.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal val lambda_2091119422: @Composable() () -> Unit = { HaloIcons.X16.minus.Icon() }

internal val lambda_1287915285: @Composable() () -> Unit = { HaloIcons.X16.plus.Icon() }

// Preview content: one field per product unit and style
internal val lambda_1785195259: @Composable() () -> Unit = {
    Column(
        modifier = Modifier.background(HaloTheme.colors.primary).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every sample is disabled and has a no-op onEvent, so the column only shows how the field
        // looks. All samples share the count "123", so unit and style are the only things that
        // vary.
        CountTextField(
            count = "123",
            unit = ProductUnit.KG,
            enabled = false,
            onEvent = {},
            style = UiCountTextFieldStyle.PRODUCT_DETAILS,
        )
        // This field has the same LIST_ITEM style as the next one, so the two differ only by unit,
        // ST versus UP.
        CountTextField(
            count = "123",
            unit = ProductUnit.ST,
            enabled = false,
            onEvent = {},
            style = UiCountTextFieldStyle.LIST_ITEM,
        )
        CountTextField(
            count = "123",
            unit = ProductUnit.UP,
            enabled = false,
            onEvent = {},
            style = UiCountTextFieldStyle.LIST_ITEM,
        )
    }
}
