/*
 * Draws one cargo card: a two-column grid of barcode, extra barcode, order number and optional
 * point type, the partner name below, and a footer that holds either a "not found" button or an
 * incident marker. The incident flag sets LocalContentAlpha for the whole card, and the private
 * text helpers read that alpha back to pick their colours, so they only look dimmed inside such a
 * provider. Three previews show the card with the button, with no footer, and with an incident.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.fivepost.ui.hasIncidentTextColor
import ru.x5.mrm.fivepost.ui.localButtonsNoPaddingProvidedValue
import ru.x5.mrm.resources.R

/**
 * Footer rule: the button appears only when canCreateIncident is true and the cargo has no
 * incident. The marker appears whenever an incident exists, whatever canCreateIncident says. When
 * there is no incident and creation is not allowed, the card has no footer at all.
 */
@Composable
fun CargoItem(
    cargo: CargoInfo,
    canCreateIncident: Boolean,
    onNotFoundButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once so that the alpha choice and the footer branch always agree on the same flag.
    val isIncidentExist = cargo.hasIncident

    // Cargo with an incident is rendered dimmed
    CompositionLocalProvider(
        LocalContentAlpha provides if (isIncidentExist) {
            // The helpers compare against this exact value, so any other alpha chosen here would
            // leave the texts in their normal colours.
            ContentAlpha.disabled
        } else {
            ContentAlpha.high
        }
    ) {
        Surface(
            modifier = modifier, color = AppTheme.colors.surface
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .borderBottom(color = AppTheme.colors.divider)
                    .padding(AppTheme.dimens.offset.side),
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both columns use weight 1f, so they split the row width equally after the
                    // spacedBy gap, and the extra barcode always starts at the middle of the card.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        TitleText(
                            text = stringResource(R.string.five_post_cargo_barcode_title),
                        )

                        ValueText(
                            text = cargo.partnerBarcode,
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        TitleText(
                            text = stringResource(R.string.five_post_cargo_extra_barcode_title),
                        )

                        ValueText(
                            text = cargo.omniBarcode,
                        )
                    }
                }

                Spacer(
                    modifier = Modifier.height(AppTheme.dimens.offset.side),
                )

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        TitleText(text = stringResource(R.string.five_post_cargo_order_number_title))

                        ValueText(text = cargo.clientOrderId)
                    }

                    // When pointType is null, the order-number column is the only weighted child
                    // in the row and takes the full width instead of half.
                    if (cargo.pointType != null) {
                        Column(modifier = Modifier.weight(1f)) {
                            TitleText(text = stringResource(R.string.five_post_point_type))

                            ValueText(text = cargo.pointType)
                        }
                    }
                }

                // This is a smaller gap than the side offset used between the two grid rows, which
                // keeps the partner name closer to the grid.
                Spacer(
                    modifier = Modifier.height(AppTheme.dimens.offset.dp8),
                )

                AdditionalInfoText(
                    text = cargo.partnerName,
                )

                // The button is right-aligned in a full-width Box. The provided local is applied
                // only around it, so it does not affect the text above.
                if (canCreateIncident && !isIncidentExist) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        CompositionLocalProvider(localButtonsNoPaddingProvidedValue) {
                            AppTextButton(
                                onClick = onNotFoundButtonClick,
                                text = stringResource(id = R.string.five_post_button_cargo_not_found),
                                contentColor = AppTheme.colors.accent,
                            )
                        }
                    }
                } else if (isIncidentExist) {
                    Box(
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                        contentAlignment = Alignment.TopStart
                    ) {
                        IncidentMarker()
                    }
                }
            }
        }
    }

}

@Composable
private fun TitleText(text: String) {
    // Text is given an explicit colour here, so Material's Text does not apply LocalContentAlpha
    // to it. The dimmed look comes from switching to hasIncidentTextColor, and the alpha serves
    // only as the signal.
    val isEnabled = LocalContentAlpha.current != ContentAlpha.disabled
    Text(
        text = text,
        style = AppTheme.typography.caption,
        color = if (isEnabled) AppTheme.colors.textSecondary else hasIncidentTextColor
    )
}

@Composable
private fun ValueText(text: String) {
    // Same alpha check as TitleText. Only the enabled colour, textPrimary, and the body1 style
    // differ.
    val isEnabled = LocalContentAlpha.current != ContentAlpha.disabled
    Text(
        text = text,
        style = AppTheme.typography.body1,
        color = if (isEnabled) AppTheme.colors.textPrimary else hasIncidentTextColor
    )
}

@Composable
private fun AdditionalInfoText(text: String) {
    // Same alpha check again, using body2 and textSecondary for the partner line.
    val isEnabled = LocalContentAlpha.current != ContentAlpha.disabled
    Text(
        text = text,
        style = AppTheme.typography.body2,
        color = if (isEnabled) AppTheme.colors.textSecondary else hasIncidentTextColor
    )
}

/**
 * Normal state: no incident and creation allowed, so full-alpha texts and the "not found" button
 * are shown.
 */
@Preview
@Composable
private fun CargoItemPreview() {
    AppTheme {
        CargoItem(
            cargo = CargoInfo(
                partnerBarcode = "343424324242",
                omniBarcode = "999999",
                clientOrderId = "4584354322",
                partnerName = "Партнер: ООО “Альфа Логистик”",
                pointType = "ПВЗ Ромашка",
                hasIncident = false,
            ),
            modifier = Modifier.fillMaxWidth(),
            canCreateIncident = true,
            onNotFoundButtonClick = {},
        )
    }
}

/**
 * No incident but creation not allowed, so neither the button nor the marker is drawn and the card
 * ends at the partner name.
 */
@Preview
@Composable
private fun CargoIncidentCreationDisabledPreview() {
    AppTheme {
        CargoItem(
            cargo = CargoInfo(
                partnerBarcode = "343424324242",
                omniBarcode = "999999",
                clientOrderId = "4584354322",
                partnerName = "Партнер: ООО “Альфа Логистик”",
                pointType = "ПВЗ Ромашка",
                hasIncident = false,
            ),
            modifier = Modifier.fillMaxWidth(),
            canCreateIncident = false,
            onNotFoundButtonClick = {},
        )
    }
}

/**
 * Incident present: the card is under disabled alpha, the texts use hasIncidentTextColor, and the
 * marker replaces the button even though creation is allowed.
 */
@Preview
@Composable
private fun CargoItemWithIncidentPreview() {
    AppTheme {
        CargoItem(
            cargo = CargoInfo(
                partnerBarcode = "3434243284",
                omniBarcode = "999999",
                clientOrderId = "4584354320",
                partnerName = "Партнер: ООО “Альфа Логистик”",
                pointType = "ПВЗ Ромашка",
                hasIncident = true,
            ),
            modifier = Modifier.fillMaxWidth(),
            canCreateIncident = true,
            onNotFoundButtonClick = {},
        )
    }
}
