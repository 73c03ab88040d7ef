/*
 * Lays out a product card's body inside a BoxScope as a column with a price row on top and a
 * wrapping row below that is filled by ProductCardFlowContent. Every gap, within each row and
 * between the two rows, uses the theme's m2 spacing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDecoration

import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product

internal class ProductCardContent(
    private val product: Product
) {
    /**
     * As a member extension on BoxScope, it can only be called where both this instance and a
     * BoxScope receiver are in scope, though the body never uses the scope itself.
     */
    @Composable
    operator fun BoxScope.invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start
        ) {
            // The selling price always comes first. With a selling price of 99 and a regular price
            // of 129, the row shows both, with 129 struck through and in the muted colour, while
            // equal prices show only one text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = priceString(product.sellingPrice),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
                // The regular price is shown struck through only when it differs from the selling price
                if (product.sellingPrice != product.regularPrice) {
                    Text(
                        text = priceString(product.regularPrice),
                        color = HaloTheme.colors.onSurfaceVariant,
                        textDecoration = TextDecoration.LineThrough,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }

            // FlowRow moves children onto a new line when the width runs out, keeping the same m2
            // gap across and between lines.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
            ) {
                ProductCardFlowContent(product)
            }
        }
    }
}
