/*
 * Builds the pieces of a loading skeleton for the consumables product card. The pieces are an
 * image area with two cut-out badges, a column of text bars of varying widths, and an inert action
 * button whose label is itself a text placeholder. The button lambda nests the label lambda, and
 * lambda1321261704 renders the whole ConsumablesProductCardPlaceholder at 160 dp width. Each piece
 * is stored as a val in the object, so the same lambda instance is handed out on every read.
 */
@file:Suppress("ktlint")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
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

// Content pieces of the loading placeholder for the consumables product card.
internal object ComposableSingletonsConsumablesProductCardPlaceholderKt {
    /**
     * A fixed 66 dp bar stands in for the label, so the button width does not depend on any text.
     */
    internal val lambda1059651065: @Composable RowScope.() -> Unit = {
        TextPlaceholder(
            modifier = Modifier.width(66.dp),
        )
    }

    /**
     * The container uses surfaceContainer, the ripple is off and the click handler is empty, so a
     * tap gives no visual feedback.
     */
    internal val lambda963429272: @Composable () -> Unit = {
        ProductCardActionButton(
            onClick = {},
            content = lambda1059651065,
            colors = ProductCardActionDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
            rippleEnabled = false,
        )
    }

    /**
     * Uses the same 160 dp width as the filled card sample.
     */
    internal val lambda1321261704: @Composable () -> Unit = {
        ConsumablesProductCardPlaceholder(
            modifier = Modifier.width(160.dp),
        )
    }

    /**
     * Children of a Box are drawn in order. The full-size placeholder comes first, and the two
     * boxes filled with surfaceContainerLowest sit on top as cut-outs: a 32×16 dp pill at the top
     * end and a zoom-button-sized square at the bottom end. Padding comes before size, so each
     * cut-out is inset by m5 from its corner. Clip comes before background, so the fill takes the
     * clip shape.
     */
    internal val lambda571222003: @Composable BoxScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().placeholder(isPlaceholderShown = true, shape = RectangleShape, padding = PaddingValues()))
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(HaloTheme.spacings.m5)
                .clip(CircleShape)
                .size(
                    width = 32.dp,
                    height = 16.dp,
                )
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLowest,
                ),
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(HaloTheme.spacings.m5)
                .clip(HaloTheme.shapes.small)
                .size(ProductCardDefaults.ZoomInButtonSize)
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLowest,
                ),
        )
    }

    /**
     * Widths are fractions of the column's width; for example, in a 160 dp wide column, 0.6f gives
     * 96 dp. The first two bars use the bodyLargeCompact height and the others use the
     * TextPlaceholder default.
     */
    internal val lambda2114273657: @Composable ColumnScope.() -> Unit = {
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(fraction = 0.6f),
            style = HaloTheme.typography.bodyLargeCompact,
        )
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(fraction = 0.9f),
            style = HaloTheme.typography.bodyLargeCompact,
        )
        Spacer(
            modifier = Modifier.height(HaloTheme.spacings.m1),
        )
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(fraction = 0.65f),
        )
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(fraction = 0.4f),
        )
        Spacer(
            modifier = Modifier.height(HaloTheme.spacings.m1),
        )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This bar uses the titleMedium style plus vertical m2 padding. Because of
            // Alignment.CenterVertically, the shorter bar beside it is centred against it.
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(fraction = 0.3f),
                style = HaloTheme.typography.titleMedium,
                padding = PaddingValues(
                    vertical = HaloTheme.spacings.m2,
                ),
            )
            Spacer(
                modifier = Modifier.width(HaloTheme.spacings.m1),
            )
            // Row measures children one after another against the width still free, so this
            // fraction applies to the remainder. For example, in a 100 dp row, the first bar takes
            // 30 dp, the spacer takes m1, and this bar takes half of what is left.
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(fraction = 0.5f),
            )
        }
    }
}
