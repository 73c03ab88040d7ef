/*
 * Holds two composable lambdas as `@JvmField` static fields of one singleton object. Each lambda
 * is built once when the object loads, and every caller shares that one instance. The first stacks
 * five sample product cards in a top-aligned column on the surface colour. The cards differ only
 * in unit, count, previous count and, in one case, the action-price flag. The second draws a trash
 * icon. Every card gets empty callbacks, so tooltip dismissal, count edits and deletes do nothing
 * here.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct

object ComposableSingletonsInventoryLocalEditProductCard {
    /**
     * Column of cards on the surface background, top to bottom in declaration order, covering
     * piece and weight units with present, missing and paired count values.
     */
    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda346137855: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(color = AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Piece unit with count 777 and no previous real count, so only the current value is
            // available.
            InventoryLocalEditProductCard(
                onWeightTooltipDismiss = {},
                onEditCountClick = {},
                onDeleteClick = {},
                product = UiProduct(
                    id = "",
                    number = "1234567890",
                    imageUrl = null,
                    name = "Product Name",
                    categoryName = "Category Name",
                    unit = ProductUnit.ST,
                    count = 777.00f,
                    previousRealCount = null,
                ),
            )

            // Piece unit with count 120 and previous real count 100: both values set, current
            // above previous.
            InventoryLocalEditProductCard(
                onWeightTooltipDismiss = {},
                onEditCountClick = {},
                onDeleteClick = {},
                product = UiProduct(
                    id = "",
                    number = "1234567890",
                    imageUrl = null,
                    name = "Product Name",
                    categoryName = "Category Name",
                    unit = ProductUnit.ST,
                    count = 120.00f,
                    previousRealCount = 100.000f,
                ),
            )

            // Weight unit with fractional values, count 100.5 below previous 255.3, to show
            // three-decimal kilogram amounts.
            InventoryLocalEditProductCard(
                onWeightTooltipDismiss = {},
                onEditCountClick = {},
                onDeleteClick = {},
                product = UiProduct(
                    id = "",
                    number = "1234567890",
                    imageUrl = null,
                    name = "Product Name",
                    categoryName = "Category Name",
                    unit = ProductUnit.KG,
                    count = 100.500f,
                    previousRealCount = 255.300f,
                ),
            )

            // Weight unit with both counts null: the card with no entered quantity and no prior
            // value.
            InventoryLocalEditProductCard(
                onWeightTooltipDismiss = {},
                onEditCountClick = {},
                onDeleteClick = {},
                product = UiProduct(
                    id = "",
                    number = "1234567890",
                    imageUrl = null,
                    name = "Product Name",
                    categoryName = "Category Name",
                    unit = ProductUnit.KG,
                    count = null,
                    previousRealCount = null,
                ),
            )

            // Same data as the previous card, but isActionPrice is passed explicitly as false; the
            // other cards leave it to the UiProduct default.
            InventoryLocalEditProductCard(
                onWeightTooltipDismiss = {},
                onEditCountClick = {},
                onDeleteClick = {},
                product = UiProduct(
                    id = "",
                    number = "1234567890",
                    imageUrl = null,
                    name = "Product Name",
                    categoryName = "Category Name",
                    unit = ProductUnit.KG,
                    count = null,
                    isActionPrice = false,
                    previousRealCount = null,
                ),
            )
        }
    }

    /**
     * Trash icon from the 24 size set, tinted with the secondary icon colour and given no content
     * description.
     */
    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda441186116: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.trash,
            contentDescription = null,
            tint = AppTheme.colors.iconSecondary
        )
    }
}
