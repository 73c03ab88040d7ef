/*
 * Holds fixed composable lambdas that draw a grey loading skeleton of a product card, with no real
 * data. The card-level lambda shows CapexProductCardPlaceholder at 160 dp. The other lambdas
 * supply text lines, an image area and a disabled action button, each scoped to the Row, Column or
 * Box that hosts it. The button lambda passes the 66 dp row placeholder as its content, so those
 * two are used together.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionDefaults
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store.ProductCardDefaults

object `ComposableSingletons$ConsumablesProductCardPlaceholderKt` {
    /**
     * The fixed 160 dp width keeps the skeleton the same width as the sample card it stands in
     * for.
     */
    internal val `lambda$594477775`: @Composable () -> Unit =
        {
            CapexProductCardPlaceholder(modifier = Modifier.width(160.dp))
        }

    /**
     * A single 66 dp text bar that fills the button below, in place of a label.
     */
    internal val `lambda$-128062571`: @Composable RowScope.() -> Unit =
        {
            TextPlaceholder(modifier = Modifier.width(66.dp))
        }

    /**
     * Stacks text bars whose widths are fractions of the column, so they scale with the card; in a
     * 160 dp column, 0.6 gives 96 dp and 0.9 gives 144 dp. The uneven widths and m1 spacers set
     * the rhythm of the lines, and the last bar uses titleMedium with m2 vertical padding, which
     * makes it taller than the others.
     */
    internal val `lambda$-1258385643`: @Composable ColumnScope.() -> Unit =
        {
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.6f),
                style = HaloTheme.typography.bodyLargeCompact,
            )
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.9f),
                style = HaloTheme.typography.bodyLargeCompact,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
            TextPlaceholder(modifier = Modifier.fillMaxWidth(0.65f))
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.5f),
                style = HaloTheme.typography.titleMedium,
                contentPadding = PaddingValues(vertical = HaloTheme.spacings.m2),
            )
        }

    /**
     * The first Box fills the area as a square-cornered placeholder with no inner padding. The
     * second Box is drawn on top of it, at the bottom-end corner. Because padding comes before
     * clip and size, the m5 gap lies outside the rounded square of zoomInButtonSize. Because clip
     * comes before background, the fill follows the small shape.
     */
    internal val `lambda$-3355121`: @Composable BoxScope.() -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .placeholder(
                            visible = true,
                            shape = RectangleShape,
                            contentPadding = PaddingValues(),
                        ),
            )
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(HaloTheme.spacings.m5)
                        .clip(HaloTheme.shapes.small)
                        .size(ProductCardDefaults.zoomInButtonSize)
                        .background(MaterialTheme.colorScheme.surfaceContainerLowest),
            )
        }

    /**
     * The button is disabled and its click does nothing. Setting disabledContainerColor to
     * surfaceContainer gives the disabled state that fill instead of the default disabled colours.
     */
    internal val `lambda$1116214468`: @Composable () -> Unit =
        {
            ProductCardActionButton(
                onClick = {},
                enabled = false,
                colors =
                    ProductCardActionDefaults.buttonColors(
                        disabledContainerColor = MaterialTheme.colorScheme.surfaceContainer,
                    ),
                content = `ComposableSingletons$ConsumablesProductCardPlaceholderKt`.`lambda$-128062571`,
            )
        }
}
