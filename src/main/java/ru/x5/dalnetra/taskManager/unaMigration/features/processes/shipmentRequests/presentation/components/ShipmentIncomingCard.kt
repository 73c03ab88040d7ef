/*
 * Renders one selectable card for an incoming shipment. It shows the shipment number, a "from"
 * line with the release date, and a quantity-and-expiry pair for each product stack, with a radio
 * button on the right. Both the card surface and the radio button call onCheck with true, so the
 * card can only ask to be selected. Its checked state comes solely from data.selected, which the
 * caller must update. Missing dates become a dash, and formatted dates are cached with remember so
 * they are not recomputed on every recomposition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__available_for_return_value
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__expiration_date_not_specified
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__from_value
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__valid_until_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Holds no selection state of its own, so tapping a card that is already selected reports true
 * again rather than toggling it off.
 */
@Composable
internal fun ShipmentIncomingCard(
    data: UiShipmentIncomingCardData,
    productUnit: ProductUnit,
    onCheck: (checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Making the whole Surface clickable lets a tap anywhere on the card select it, not only a tap
    // on the radio button.
    Surface(
        onClick = { onCheck(true) },
        modifier = modifier,
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        shadowElevation = HaloTheme.spacings.m0,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8,
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
        ) {
            // The weight gives this column the width left after the radio button and the m8
            // spacing, so long text is cut off with an ellipsis instead of pushing the button off
            // the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = data.number ?: "—",
                    modifier = Modifier.fillMaxWidth(),
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyLarge,
                )
                // Keyed on releaseDate, so the date is formatted again only when it changes. A
                // null date yields a dash, giving a "from" line that ends in "—".
                val releaseDateString = remember(data.releaseDate) {
                    data.releaseDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "—"
                }
                Text(
                    text = stringResource(Res.string.features_shipmen_requests__from_value, releaseDateString),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m1),
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium,
                )
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Each stack adds two text lines, and an empty list leaves only the number and
                    // date lines.
                    data.productStacks.forEachIndexed { index, stackData ->
                        val expirationDateTimeString = remember(stackData.expirationDate) {
                            stackData.expirationDate
                                ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "—"
                        }
                        // A present date goes into the "valid until" template; a missing one is
                        // shown with a separate "not specified" message instead of the dash.
                        val expirationDateString = if (stackData.expirationDate != null) {
                            stringResource(
                                Res.string.features_shipmen_requests__valid_until_value,
                                expirationDateTimeString,
                            )
                        } else {
                            stringResource(Res.string.features_shipmen_requests__expiration_date_not_specified)
                        }
                        // The quantity is formatted through StockString with the single
                        // productUnit passed to the card, so every stack uses the same unit. The
                        // first stack gets an m4 gap below the date line and later stacks get m2;
                        // with three stacks the top paddings are m4, m2 and m2.
                        Text(
                            text = stringResource(
                                Res.string.features_shipmen_requests__available_for_return_value,
                                StockString(stackData.availableQuantityForReturn, productUnit),
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = if (index == 0) HaloTheme.spacings.m4 else HaloTheme.spacings.m2),
                            color = HaloTheme.colors.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = HaloTheme.typography.bodyMedium,
                        )
                        // This line has no top padding, so each expiry line sits directly under
                        // its own quantity line.
                        Text(
                            text = expirationDateString,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            // The button's state comes only from data.selected, and its click sends the same true
            // value as the surface click.
            HaloRadioButton(
                selected = data.selected,
                onClick = { onCheck(true) }
            )
        }
    }
}
