/*
 * Renders one product row for a movements screen, with a photo on the left and, beside it, a
 * column holding the name above a line of PLU and stock text. Each text piece is emitted only when
 * its inputs are non-null, so the card can shrink down to just the photo. A preview renders the
 * card inside the theme without stock data.
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import evmebex.features.products.movementsv2.presentation.generated.resources.Res
import evmebex.features.products.movementsv2.presentation.generated.resources.features_products_movements_v2__plu

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is extended with fillMaxWidth rather than replaced, so any width the
 * caller sets on it is overridden.
 */
@Composable
fun MovementProductCard(
    photoUrl: String?,
    name: String?,
    plu: String?,
    stock: Float? = null,
    productUnit: ProductUnit? = null,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The photo slot is always placed, even when photoUrl is null; what appears then is left
        // to MovementsProductPhoto.
        MovementsProductPhoto(
            imagePath = photoUrl,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // When name is null no Text is emitted, so the m2 spacing applies only between the
            // children that are present.
            if (name != null) {
                Text(
                    text = name,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                verticalAlignment = Alignment.Top,
            ) {
                // The PLU value is passed as a format argument to a localized string resource
                // rather than shown raw.
                if (plu != null) {
                    Text(
                        text = stringResource(Res.string.features_products_movements_v2__plu, plu),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                // Both values are required because StockString formats the amount with its unit;
                // stock 2.5 with a null unit shows nothing.
                if (stock != null && productUnit != null) {
                    Text(
                        text = StockString(stock, productUnit),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    HaloTheme {
        // Stock and productUnit keep their null defaults here, so only the name and the PLU line
        // render.
        MovementProductCard(
            photoUrl = "https://via.placeholder.com/150",
            name = "\"Молоко Простоквашино 3.2%\",",
            plu = "123456",
        )
    }
}
