/*
 * Renders one Compose card for a bag awaiting receipt. It shows the barcode, seal, planned arrival
 * and point type in a left column, with a parcel-count badge on the right. Below them it shows
 * either an action button or an incident marker. Whether the bag has an incident number decides
 * both the text colours and which bottom element appears. The card keeps no state and only
 * forwards the button tap to the caller's lambda. Three previews cover the three incident and
 * permission combinations.
 */
package ru.x5.mrm.fivepost.ui.receiveBags.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.domain.BagWaitingReceipt
import ru.x5.mrm.fivepost.ui.localButtonsNoPaddingProvidedValue
import ru.x5.mrm.fivepost.ui.component.IncidentMarker
import ru.x5.mrm.resources.R

/**
 * Card for a single bag. canCreateIncident only matters while the bag has no incident number. The
 * caller's modifier goes to the outer Surface only, and inner layout uses fresh modifiers.
 */
@Composable
fun BagWaitingReceiptItem(
    bag: BagWaitingReceipt,
    canCreateIncident: Boolean,
    onNotFoundButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // true while no incident is registered for the bag
    val isFamiliar = bag.incidentNumber == null
    // When the bag has an incident, every text except the badge switches to textAdditional,
    // including the barcode. Without one, secondary lines use textSecondary and the barcode uses
    // textPrimary.
    val textColor = if (isFamiliar) AppTheme.colors.textSecondary else AppTheme.colors.textAdditional
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface
    ) {
        // The divider border sits outside the padding, so adjacent cards in a list are separated
        // by a line under each card's padded content.
        Column(
            modifier = Modifier
                .borderBottom(AppTheme.colors.divider)
                .padding(AppTheme.dimens.offset.side)
        ) {
            Row(Modifier.fillMaxWidth()) {
                // weight(1f) lets this column take only the width left after the badge is
                // measured. Long texts then wrap instead of pushing the badge out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                ) {
                    // Identity lines (barcode and seal) and delivery lines (arrival and point
                    // type) form two groups. Lines within a group are spaced by dp4, and the two
                    // groups by dp8.
                    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)) {
                        Text(
                            text = stringResource(
                                id = R.string.five_post_receive_bags_barcode,
                                bag.barcode
                            ),
                            color = if (isFamiliar) AppTheme.colors.textPrimary else textColor,
                            style = AppTheme.typography.body1,
                        )
                        Text(
                            text = stringResource(
                                id = R.string.five_post_receive_bags_seal_number,
                                bag.tagValue.getOrDummy()
                            ),
                            color = textColor,
                            style = AppTheme.typography.body2,
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)) {
                        Text(
                            text = stringResource(
                                R.string.five_post_receive_bags_delivered,
                                bag.storePlannedArrivalDateTime.getOrDummy()
                            ),
                            color = textColor,
                            style = AppTheme.typography.body2,
                        )
                        Text(
                            text = stringResource(
                                R.string.five_post_receive_bags_point_type,
                                bag.localizedPointType
                            ),
                            color = textColor,
                            style = AppTheme.typography.body2,
                        )
                    }
                }
                // The badge sits in its own small-shaped Surface with a background5 fill, so it
                // keeps a fixed look regardless of the incident state.
                Surface(
                    shape = AppTheme.shapes.small,
                    color = AppTheme.colors.background5
                ) {
                    // cargoesCount is passed twice: first to pick the plural form, then as the
                    // format argument. For example, cargoesCount = 1 selects the singular form and
                    // inserts 1.
                    Text(
                        text = pluralStringResource(
                            R.plurals.five_post_return_to_distribution_bag_details_parcels_info_value,
                            bag.cargoesCount,
                            bag.cargoesCount
                        ),
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.dp4,
                            end = AppTheme.dimens.offset.dp4,
                            top = AppTheme.dimens.offset.dp2,
                            bottom = AppTheme.dimens.offset.dp2,
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )
                }
            }
            // Three outcomes are possible. If creation is allowed and there is no incident, the
            // button is shown. If an incident exists, the marker is shown whatever
            // canCreateIncident is. If creation is not allowed and there is no incident, nothing
            // is drawn below the row.
            if (canCreateIncident && isFamiliar) {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The composition-local value is provided only to the button subtree, so
                        // its effect does not reach the rest of the card.
                        CompositionLocalProvider(
                            localButtonsNoPaddingProvidedValue
                        ) {
                            // The click is forwarded as is. Any incident creation and list refresh
                            // must happen in the caller.
                            AppTextButton(
                                onClick = onNotFoundButtonClick,
                                text = stringResource(R.string.five_post_button_bag_not_found),
                                contentColor = AppTheme.colors.accent,
                            )
                        }

                }
            } else if (!isFamiliar) {
                // The top padding adds side-offset spacing between the info row and the marker.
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

/**
 * Preview of the bag without an incident, with creation allowed, so the action button is shown.
 */
@Preview(showBackground = true)
@Composable
private fun BagWaitingReceiptItemPreview() {
    AppTheme {
        BagWaitingReceiptItem(
            bag = BagWaitingReceipt(
                barcode = "12345678",
                maskedBarcode = "12345678",
                senderLocationId = null,
                warehouseName = null,
                tagValue = "KIT-987654-22",
                cargoesCount = 1,
                localizedPointType = "Postamat",
                storePlannedArrivalDateTime = "12 апреля 12:33, пн",
                incidentNumber = null
            ),
            onNotFoundButtonClick = {},
            canCreateIncident = true,
        )
    }
}

/**
 * Preview of the bag with an incident and creation not allowed. The incident branch still shows
 * the marker.
 */
@Preview(showBackground = true)
@Composable
private fun BagWaitingReceiptItemDisabledIncidentPreview() {
    AppTheme {
        BagWaitingReceiptItem(
            bag = BagWaitingReceipt(
                barcode = "12345678",
                maskedBarcode = "12345678",
                senderLocationId = null,
                warehouseName = null,
                tagValue = "KIT-987654-22",
                cargoesCount = 1,
                localizedPointType = "Postamat",
                storePlannedArrivalDateTime = "12 апреля 12:33, пн",
                incidentNumber = "3231231"
            ),
            onNotFoundButtonClick = {},
            canCreateIncident = false,
        )
    }
}

/**
 * Preview of the bag with an incident and creation allowed. It renders the same as the previous
 * preview because the incident overrides the permission.
 */
@Preview(showBackground = true)
@Composable
private fun BagWaitingReceiptItemPreviewWithIncident() {
    AppTheme {
        BagWaitingReceiptItem(
            bag = BagWaitingReceipt(
                barcode = "12345678",
                maskedBarcode = "12345678",
                senderLocationId = null,
                warehouseName = null,
                tagValue = "KIT-987654-22",
                cargoesCount = 1,
                localizedPointType = "Postamat",
                storePlannedArrivalDateTime = "12 апреля 12:33, пн",
                incidentNumber = "3231231"
            ),
            canCreateIncident = true,
            onNotFoundButtonClick = {},
        )
    }
}
