/*
 * Renders one editable cart line as a card by passing caller-supplied strings and callbacks into
 * OrderProductCard's slots. It holds no state of its own, so each tap goes straight back to the
 * caller. The info slot lays out an optional price-per-quantum pair and a quantum pair in a flow
 * row. The actions slot lines up a delete button, a counter and an optional total. A null optional
 * value drops its element rather than showing a placeholder, and test tags mark the root, supplier
 * label, delete button and sum.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__price
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__price_for_quantum
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__quantum

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionDelete
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardCounter
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductCardPhotoLabel
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order.OrderProductCard

/**
 * Display values arrive as preformatted strings and only count is numeric. Nothing here changes
 * count, so the caller must pass a new value after onPlusClick or onMinusClick for the counter to
 * move.
 */
@Composable
fun ProductCardOrderEditable(
    image: WebImage,
    label: String?,
    title: String,
    plu: String,
    unitName: String?,
    quantum: String,
    quantumPrice: String?,
    price: String?,
    count: Int,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onCountClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // label?.let yields either a composable lambda or null, so a null label hands OrderProductCard
    // a null label slot instead of an empty composable.
    OrderProductCard(
        image = image,
        title = { Text(title) },
        label = label?.let {
            { ProductCardPhotoLabel(label = it, modifier = Modifier.testTag("ConsumablesCartProductCard_SupplierLabel")) }
        },
        subtitle = { Text(plu) },
        additionalInfoContent = {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // When quantumPrice is null the whole price row is skipped, and the flow row holds
                // only the quantum pair.
                quantumPrice?.let {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(Res.string.features_services_powers_ncp__price),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodyMedium,
                        )
                        // quantumPrice is the format argument of the price-for-quantum string
                        // resource, so the resource template decides the wording around the value.
                        Text(
                            text = stringResource(Res.string.features_services_powers_ncp__price_for_quantum, it),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelLarge,
                        )
                    }
                }
                // This row has no null check because quantum is non-null, so every card shows it
                // as given.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(Res.string.features_services_powers_ncp__quantum),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    Text(
                        text = quantum,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelLarge,
                    )
                }
            }
        },
        actions = {
            Spacer(Modifier.height(HaloTheme.spacings.m8))
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The delete button only forwards its click to onDeleteClick; removing the line is
                // left to the caller.
                ProductCardActionDelete(
                    onClick = onDeleteClick,
                    modifier = Modifier.testTag("ConsumablesCartProductCard_DeleteButton"),
                )
                // count is widened to Double for ProductCardCounter, so 3 becomes 3.0. unitName is
                // passed through even when null, and the counter decides how to show that.
                ProductCardCounter(
                    count = count.toDouble(),
                    unitName = unitName,
                    onCountClick = onCountClick,
                    onPlusClick = onPlusClick,
                    onMinusClick = onMinusClick,
                )
                // A null price leaves no total text, and the delete button and counter keep their
                // places at the start of the row.
                price?.let {
                    // weight(1f) gives the total all row width left after the delete button and
                    // counter, and TextAlign.End pushes the text to the right edge.
                    Text(
                        text = it,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("ConsumablesCartProductCard_Sum"),
                    )
                }
            }
        },
        modifier = modifier.testTag("ConsumablesCartProductCard_Root"),
    )
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
    }
}
