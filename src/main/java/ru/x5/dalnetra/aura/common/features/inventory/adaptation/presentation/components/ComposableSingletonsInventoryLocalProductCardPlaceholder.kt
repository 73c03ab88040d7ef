/*
 * Provides three composable lambdas. One stacks the product-card placeholder, a divider and a
 * filled InventoryLocalEditProductCard in one column, so the loading and loaded forms appear
 * together. The other two draw shimmering shapes: a circle sized by ICON_SIZE and a 70×10 dp bar
 * using the theme's small shape. Both shapes pass visible = true to placeholder, so they always
 * show the surfaceContainerHighest fill with a shimmer highlight in the surface color.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.UiProduct
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.PlaceholderHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.shimmer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The outer Box holds a single Column, so it adds no arrangement of its own.
 */
internal val `inventoryLocalProductCardPlaceholderPreviewLambda`: @Composable () -> Unit =
    {
        Box {
            // fillMaxWidth with wrapContentHeight makes the column span the available width while
            // its height follows the placeholder, divider and card inside it. The surfaceContainer
            // background shows around and between them.
            Column(
                modifier = Modifier.background(HaloTheme.colors.surfaceContainer).fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The placeholder comes first, so it sits directly above the divider and the real
                // card.
                InventoryLocalProductCardPlaceholder()
                HorizontalDivider()
                // This card sets its own modifier with the surface background, which stands out
                // against the column's surfaceContainer color. It also passes an onClick handler.
                // itemIndex and isSelected are omitted, so UiProduct's defaults apply.
                InventoryLocalEditProductCard(
                    modifier = Modifier.background(HaloTheme.colors.surface),
                    product = UiProduct(
                        id = "",
                        barcode = "1863",
                        photo = "",
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        category = "Соки, воды, пиво",
                        unit = ProductUnit.ST,
                        balance = 999.0f,
                    ),
                    onClick = remember { {} },
                    onDeleteClick = remember { {} },
                    onEditClick = remember { {} },
                    onCountChange = remember { { _: Float -> } },
                )
            }
        }
    }

/**
 * The box is square, ICON_SIZE on both sides, and placeholder draws it with CircleShape. The
 * result is a round shimmering spot.
 */
internal val `productCardPlaceholderBoxLambda`: @Composable BoxScope.() -> Unit =
    {
        Box(
            modifier = Modifier
                .size(ICON_SIZE)
                .placeholder(
                    visible = true,
                    color = HaloTheme.colors.surfaceContainerHighest,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface),
                ),
        )
    }

/**
 * A fixed 70 by 10 dp size that does not depend on theme spacing. The corners follow the theme's
 * small shape rather than a circle.
 */
internal val `productCardPlaceholderSizedBoxLambda`: @Composable BoxScope.() -> Unit =
    {
        Box(
            modifier = Modifier
                .size(width = 70.dp, height = 10.dp)
                .placeholder(
                    visible = true,
                    color = HaloTheme.colors.surfaceContainerHighest,
                    shape = HaloTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface),
                ),
        )
    }
