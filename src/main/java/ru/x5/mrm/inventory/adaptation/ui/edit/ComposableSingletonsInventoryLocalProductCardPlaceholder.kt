/*
 * Holds loading-skeleton pieces as shared composable lambdas: a circular icon-sized shimmer block
 * and a 70×10 dp shimmer bar. It also holds a layout that stacks a placeholder card, a divider and
 * a filled-in product card. That stacking lets the loading state and the loaded state be compared
 * in one column.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct

object ComposableSingletonsInventoryLocalProductCardPlaceholder {
    /**
     * Circle of the theme icon size, always in placeholder state, filled with background10 and
     * shimmering toward the surface colour; BoxScope means it is placed inside a Box.
     */
    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda561109266: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(AppTheme.dimens.size.icon)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.surface),
                ),
        )
    }

    /**
     * Fixed 70 by 10 dp bar with the theme's small shape, using the same always-visible shimmer
     * colours as the circle.
     */
    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda774264463: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(
                    width = 70.dp,
                    height = 10.dp,
                )
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = AppTheme.colors.surface
                    )
                ),
        )
    }

    /**
     * Top-start Box wrapping a full-width column on background5, so the surface-coloured real card
     * below stands out from the backdrop.
     */
    @JvmField
    @Suppress("GLOBAL_VAL_FILE_PRIVATE_TO_INLINE")
    val lambda1688235538: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .background(color = AppTheme.colors.background5)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Skeleton card first, then a divider, so the loading layout sits directly above
                // the loaded one.
                InventoryLocalProductCardPlaceholder()
                ContentDivider()

                // Real card on the surface colour with every callback empty, including an empty
                // weightTooltip; previousRealCount and isActionPrice are omitted and take
                // UiProduct defaults, while count is 999 in pieces.
                InventoryLocalEditProductCard(
                    modifier = Modifier.background(color = AppTheme.colors.surface),
                    weightTooltip = {},
                    onWeightTooltipDismiss = {},
                    onEditCountClick = {},
                    onDeleteClick = {},
                    product = UiProduct(
                        id = "",
                        number = "1863",
                        imageUrl = "",
                        name = "Напиток COCA-COLA газ.ж/б 0.33л",
                        categoryName = "Соки, воды, пиво",
                        unit = ProductUnit.ST,
                        count = 999f,
                    ),
                )
            }
        }
    }
}
