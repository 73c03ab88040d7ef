/*
 * Renders one consumable product by filling the shared ProductCard with a column of text: the
 * title, the PLU, the quantum size, an optional per-quantum price and an optional norm line. When
 * quantumPrice or norm is null, its row and any spacing that belongs to it are left out. The norm
 * row animates its colour when the state switches between Exceeded and NotExceeded. A private
 * preview shows a sample card inside HaloTheme.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__norm
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__quantum
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__quantum_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store.ProductCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductNormState

@Composable
internal fun ConsumablesProductCard(
    image: String?,
    label: String?,
    title: String,
    plu: String,
    quantum: String,
    quantumPrice: String?,
    norm: ProductNormState?,
    onZoomInClick: () -> Unit,
    onCardClick: () -> Unit,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ProductCard(
        images = image?.let {
            // The same URL is used for both fullSize and thumbnail. A null image gives an empty
            // list, not a list holding a null entry.
            listOf(WebImage(fullSize = it, thumbnail = it))
        } ?: emptyList(),
        label = label,
        {
            // minLines and maxLines are both 2, so every title takes up two lines of height. With
            // softWrap off, a long title does not wrap and is cut with an ellipsis.
            Text(
                modifier = Modifier.testTag("ConsumablesProductCard_Title"),
                text = title,
                style = HaloTheme.typography.bodyLargeCompact,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 2,
                minLines = 2
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

            // The "PLU " prefix is a literal here and is not read from a string resource.
            Text(
                modifier = Modifier.testTag("ConsumablesProductCard_Plu"),
                text = "PLU $plu"
            )

            // quantum is passed as the format argument of the quantum_value resource.
            Text(
                modifier = Modifier.testTag("ConsumablesProductCard_QuantumText"),
                text = stringResource(Res.string.features_services_powers_ncp__quantum_value, quantum)
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

            quantumPrice?.let {
                val style = HaloTheme.typography.titleMedium
                    .copy(color = MaterialTheme.colorScheme.onSurface)
                // The unit word is lowercased before use. For quantumPrice "100 ₽" the row reads
                // "100 ₽/ " followed by that word, with no space before the slash.
                val quantumUnit = stringResource(Res.string.features_services_powers_ncp__quantum).lowercase()

                Text(
                    modifier = Modifier.testTag("ConsumablesProductCard_QuantumPrice"),
                    text = buildAnnotatedString {
                        // The paragraph style wraps the whole line. The span style, which carries
                        // the titleMedium font and the onSurface colour, covers only the price, so
                        // the "/ unit" suffix keeps the Text's default look.
                        withStyle(style.toParagraphStyle()) {
                            withStyle(style.toSpanStyle()) {
                                append(quantumPrice)
                            }
                            append("/ $quantumUnit")
                        }
                    }
                )
            }

            norm?.let {
                // This spacer sits inside the let, so no gap is added when norm is null.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

                // The colour animates toward the error-container colour for Exceeded and toward
                // the surrounding content colour for NotExceeded. It is the target colour on first
                // composition.
                val color by animateColorAsState(
                    targetValue = when (it) {
                        is ProductNormState.Exceeded -> HaloTheme.colors.onErrorContainer
                        is ProductNormState.NotExceeded -> LocalContentColor.current
                    }
                )

                // The norm's value is passed as the format argument of the norm resource.
                Text(
                    modifier = Modifier.testTag("ConsumablesProductCard_Standart"),
                    text = stringResource(Res.string.features_services_powers_ncp__norm, it.value),
                    color = color,
                )
            }
        },
        onZoomInClick = remember(onZoomInClick) { { onZoomInClick() } },
        onCardClick = onCardClick,
        action = action,
        modifier = modifier
    )
}

// Sample card for previewing the layout
@Composable
private fun Preview() {
    HaloTheme {
        // The preview passes null for image, label and norm, so the price is the only optional row
        // that appears.
        ConsumablesProductCard(
            image = null,
            label = null,
            title = "Перчатки нитриловые",
            plu = "123456",
            quantum = "10",
            quantumPrice = "100 ₽",
            norm = null,
            onZoomInClick = {},
            onCardClick = {},
            action = {}
        )
    }
}
