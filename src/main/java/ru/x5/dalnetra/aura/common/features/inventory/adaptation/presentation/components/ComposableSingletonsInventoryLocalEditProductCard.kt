/*
 * Shows InventoryLocalEditProductCard five times, stacked in a top-aligned column on the theme
 * surface background. Each card gets a fixed UiProduct that switches between pieces and kilograms
 * and between present and null balance and itemIndex, and one card sets isSelected explicitly.
 * Every card's delete, edit and count callbacks are remembered lambdas that do nothing. A separate
 * lambda draws the 24-size trash bin icon tinted onSurfaceVariant, with no content description.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The FlowColumnScope receiver is not used inside. All content is placed by the inner Column, so
 * the cards stack vertically in call order.
 */
internal val `inventoryLocalEditProductCardPreviewLambda`: @Composable FlowColumnScope.() -> Unit =
    {
        Column(
            modifier = Modifier.background(HaloTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Pieces unit with balance 777 and no itemIndex, so only the balance value is present.
            // Each of the three callbacks is wrapped in its own remember, giving this call site
            // stable instances across recompositions.
            InventoryLocalEditProductCard(
                product = UiProduct(
                    id = "",
                    barcode = "1234567890",
                    photo = null,
                    name = "Product Name",
                    category = "Category Name",
                    unit = ProductUnit.ST,
                    balance = 777.0f,
                    itemIndex = null,
                ),
                onDeleteClick = remember { {} },
                onEditClick = remember { {} },
                onCountChange = remember { { _: Float -> } },
            )
            // Pieces unit with both numbers present: balance 120 and itemIndex 100.
            InventoryLocalEditProductCard(
                product = UiProduct(
                    id = "",
                    barcode = "1234567890",
                    photo = null,
                    name = "Product Name",
                    category = "Category Name",
                    unit = ProductUnit.ST,
                    balance = 120.0f,
                    itemIndex = 100.0f,
                ),
                onDeleteClick = remember { {} },
                onEditClick = remember { {} },
                onCountChange = remember { { _: Float -> } },
            )
            // Kilogram unit with fractional numbers, balance 100.5 and itemIndex 255.3. This is
            // the only card where both values are non-integers.
            InventoryLocalEditProductCard(
                product = UiProduct(
                    id = "",
                    barcode = "1234567890",
                    photo = null,
                    name = "Product Name",
                    category = "Category Name",
                    unit = ProductUnit.KG,
                    balance = 100.5f,
                    itemIndex = 255.3f,
                ),
                onDeleteClick = remember { {} },
                onEditClick = remember { {} },
                onCountChange = remember { { _: Float -> } },
            )
            // Kilogram unit with both balance and itemIndex null, so the card receives neither
            // number.
            InventoryLocalEditProductCard(
                product = UiProduct(
                    id = "",
                    barcode = "1234567890",
                    photo = null,
                    name = "Product Name",
                    category = "Category Name",
                    unit = ProductUnit.KG,
                    balance = null,
                    itemIndex = null,
                ),
                onDeleteClick = remember { {} },
                onEditClick = remember { {} },
                onCountChange = remember { { _: Float -> } },
            )
            // The same data as the card above, except that isSelected = false is passed
            // explicitly. The other four cards leave isSelected to UiProduct's default.
            InventoryLocalEditProductCard(
                product = UiProduct(
                    id = "",
                    barcode = "1234567890",
                    photo = null,
                    name = "Product Name",
                    category = "Category Name",
                    unit = ProductUnit.KG,
                    balance = null,
                    isSelected = false,
                    itemIndex = null,
                ),
                onDeleteClick = remember { {} },
                onEditClick = remember { {} },
                onCountChange = remember { { _: Float -> } },
            )
        }
    }

/**
 * With contentDescription set to null, accessibility services get no label from the icon itself.
 * The tint is fixed to onSurfaceVariant instead of following the surrounding content color.
 */
internal val `trashBinIconLambda`: @Composable () -> Unit =
    {
        Icon(HaloIcons.X24.TrashBin, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
    }
