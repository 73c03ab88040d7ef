/*
 * Draws a loading skeleton for a product card on the surface colour: a shared base card
 * placeholder with a transparent background and an empty label slot, then a short shimmering bar
 * below it. A preview renders it inside the app theme.
 */
package ru.x5.mrm.qualityHour.productList.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer
import ru.x5.mrm.composeUiComponents.product.BaseProductCardPlaceholder

/**
 * Share of the remaining width the status bar takes: 0.3 gives 30 percent.
 */
private const val STATUS_PLACEHOLDER_WEIGHT = 0.3f

@Composable
fun ProductCardPlaceholder() {
    Column(
        modifier = Modifier.background(AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BaseProductCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AppTheme.colors.transparent,
            // Negative offset pulls the card content closer to the edges
            labelContentOffset = (-14).dp,
            labelPlaceholder = {
                Box(
                    modifier = Modifier.padding(14.dp)
                )
            }
        )
        // Top padding ends up twice the side offset, because both paddings add to it. Visible is
        // fixed to true, so the shimmer always shows.
        Box(
            modifier = Modifier
                .padding(top = AppTheme.dimens.offset.side)
                .padding(AppTheme.dimens.offset.side)
                .fillMaxWidth(STATUS_PLACEHOLDER_WEIGHT)
                .height(10.dp)
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.background10,
                    shape = AppTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(highlightColor = AppTheme.colors.surface),
                ),
        )
    }
}

@Preview
@Composable
private fun ProductCardPlaceholderPreview() {
    // The theme supplies the colours, dimensions and shapes the placeholder reads.
    AppTheme {
        ProductCardPlaceholder()
    }
}
