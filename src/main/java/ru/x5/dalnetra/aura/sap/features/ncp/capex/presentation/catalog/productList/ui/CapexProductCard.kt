/*
 * Builds a catalog product card by filling the shared ProductCard with a text column: the PLU, a
 * two-line title, the price per quantum, the quantum size, and the price per unit. The image list,
 * the zoom and card callbacks, the action slot and the modifier pass straight through, and only
 * quantum is formatted here, since every other value arrives as a ready string.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__quantum

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store.ProductCard
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

/**
 * Takes price and quantumPrice as already formatted strings and quantum as a raw number.
 */
@Composable
fun CapexProductCard(
    images: List<WebImage>,
    title: String,
    plu: String,
    price: String,
    quantumPrice: String,
    quantum: Double,
    unitName: String,
    onZoomInClick: (imageIndex: Int) -> Unit,
    onCardClick: () -> Unit,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments are positional, so their order must match ProductCard's parameters; the second is
    // passed as null.
    ProductCard(
        images,
        null,
        {
            Text(
                text = "PLU $plu",
                modifier = Modifier.testTag("CapexProductCard_PluText")
            )
            Spacer(Modifier.height(HaloTheme.spacings.m1))
            // minLines and maxLines are both 2, so a one-line title still takes two lines and a
            // longer one is cut with an ellipsis.
            Text(
                text = title,
                modifier = Modifier.testTag("CapexProductCard_TitleText"),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = HaloTheme.typography.bodyLargeCompact,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m1))
            // Shows the price of one quantum, e.g. "100 ₽/ 1 " followed by the quantum label in
            // lowercase.
            Text(
                text = "$quantumPrice/ 1 ${stringResource(Res.string.features_sap_ncp_capex__quantum).lowercase()}"
            )
            // Shows how many units make up one quantum; with quantum 10.0 and unitName "pcs", the
            // line ends with the formatted 10 and " pcs".
            Text(
                text = "${stringResource(Res.string.features_sap_ncp_capex__quantum).lowercase()}" +
                        " – ${decimalFormatter(2, true).format(quantum)} $unitName",
                modifier = Modifier.testTag("CapexProductCard_TotalPriceText")
            )
            // Only the price span gets titleMedium, while the paragraph style covers both parts,
            // giving e.g. "1 000 ₽/ 1 pcs".
            Text(
                buildAnnotatedString {
                    val priceStyle = HaloTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    withStyle(priceStyle.toParagraphStyle()) {
                        withStyle(priceStyle.toSpanStyle()) {
                            append(price)
                        }
                        append("/ 1 $unitName")
                    }
                },
            )
        },
        onZoomInClick,
        onCardClick,
        action,
        modifier
    )
}

/**
 * Renders in light and dark themes inside HaloTheme, which provides the spacings and typography
 * the card reads.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    HaloTheme {
        CapexProductCard(
            images = emptyList(),
            title = "Product",
            plu = "123456",
            price = "1 000 ₽",
            quantumPrice = "100 ₽",
            quantum = 10.0,
            unitName = "pcs",
            onZoomInClick = {},
            onCardClick = {},
            action = {},
        )
    }
}
