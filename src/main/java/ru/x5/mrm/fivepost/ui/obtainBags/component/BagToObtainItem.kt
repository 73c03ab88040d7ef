/*
 * Draws one bag as a clickable row showing its barcode, the caller's priority number, its point
 * type and a parcel-count badge. It adds a coloured status line only when the bag can be placed
 * and a colour is given, and it adds an incident marker only when every parcel has an incident.
 * The private previews below render three combinations of these states.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.ktx.statusLine
import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.ui.component.IncidentMarker
import ru.x5.mrm.resources.R

/**
 * The opt-in is needed because the clickable Surface overload that takes onClick is marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BagToObtainItem(
    bag: BagToObtain,
    number: Int,
    indicationColor: Color?,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // True only when the bag has parcels and every one of them has an incident
    val hasIncidentInAllParcels =
        remember(bag.cargoes) {
            // The emptiness guard matters because all on an empty list returns true: with no
            // cargoes this yields false, while one cargo whose incidentNo is 88888888 yields true.
            // The remember key means the check reruns only when the cargoes value changes.
            bag.cargoes.isNullOrEmpty().not() && bag.cargoes.all { it.incidentNo != null }
        }

    // The whole row is the click target, and the default onClick does nothing, so the row still
    // renders without a handler.
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface,
        onClick = onClick
    ) {
        // Modifiers apply in order: the optional status line, then the bottom divider, then inner
        // padding, so the padding sits inside both decorations.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (bag.canBePlaced && indicationColor != null) {
                        // Both conditions must hold: canBePlaced true with a null colour, or a
                        // colour with canBePlaced false, gives no line.
                        Modifier.statusLine(
                            indicationColor,
                            STATUS_LINE_THICKNESS
                        )
                    } else {
                        // The empty Modifier leaves the chain unchanged, so the divider and
                        // padding still apply.
                        Modifier
                    }
                )
                .borderBottom(color = AppTheme.colors.divider)
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
            ) {
                // Weight 1f lets this text column take the leftover width, so the count badge on
                // the right keeps its natural size.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)
                ) {
                    Text(
                        text = stringResource(id = R.string.five_post_receive_bags_barcode, bag.barcode),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )
                    // The priority shown is the caller's number argument, not the bag's rank
                    // field.
                    Text(
                        text = stringResource(id = R.string.five_post_obtain_bags_priority, number),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                    Text(
                        text = stringResource(id = R.string.five_post_receive_bags_point_type, bag.localizedPointType),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
                Surface(
                    shape = AppTheme.shapes.small,
                    color = AppTheme.colors.background5
                ) {
                    // cargoesCount both picks the plural form and fills the number. It is
                    // independent of the cargoes list, so a bag can show 36 parcels while its list
                    // is empty, as in the first preview.
                    Text(
                        modifier = Modifier.padding(
                            top = AppTheme.dimens.offset.dp2,
                            bottom = AppTheme.dimens.offset.dp2,
                            start = AppTheme.dimens.offset.dp4,
                            end = AppTheme.dimens.offset.dp4
                        ),
                        text = pluralStringResource(
                            id = R.plurals.five_post_return_to_distribution_bag_details_parcels_info_value,
                            count = bag.cargoesCount,
                            bag.cargoesCount
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
            }
            // The marker sits below the text row, separated by the column's side-offset spacing.
            if (hasIncidentInAllParcels) IncidentMarker()
        }
    }
}

/**
 * This thickness is passed to statusLine each time a status line is drawn.
 */
private val STATUS_LINE_THICKNESS = 8.dp

/**
 * Here canBePlaced is false and the colour is null, so neither the status line nor the marker
 * appears.
 */
@Preview
@Composable
private fun BagToObtainItemPreview() {
    AppTheme {
        BagToObtainItem(
            bag = BagToObtain(
                barcode = "1243584",
                localizedPointType = "Дистрибьюция",
                canBePlaced = false,
                cargoesCount = 36,
                rank = 1,
                serialNo = "2132144",
                cargoes = emptyList(),
            ),
            number = 1,
            indicationColor = null
        )
    }
}

/**
 * Here canBePlaced is true and a colour is given, so the status line shows, but the empty cargoes
 * list keeps the marker hidden.
 */
@Preview
@Composable
private fun BagToObtainItemWithIndicationColorPreview() {
    AppTheme {
        BagToObtainItem(
            bag = BagToObtain(
                barcode = "1243584",
                localizedPointType = "Дистрибьюция",
                canBePlaced = true,
                cargoesCount = 36,
                rank = 1,
                serialNo = "2132144",
                cargoes = emptyList(),
            ),
            number = 1,
            indicationColor = AppTheme.colors.info
        )
    }
}

/**
 * Here a placeable bag with a colour and one parcel carrying an incident shows both the status
 * line and the marker.
 */
@Preview
@Composable
private fun BagToObtainItemWithIncidentsInAllParcelsPreview() {
    AppTheme {
        BagToObtainItem(
            bag = BagToObtain(
                barcode = "1243584",
                localizedPointType = "Дистрибьюция",
                canBePlaced = true,
                cargoesCount = 1,
                rank = 1,
                serialNo = "2132144",
                cargoes = listOf(
                    BagToObtain.Cargo(
                        id = "2222222222",
                        // This preview's only parcel has an incident, so the marker appears.
                        incidentNo = 88888888,
                        omniBarcode = "5676433342579",
                        partnerBarcode = "5676433342579",
                        planReceiptDate = null,
                        status = "",
                        clientOrderId = "",
                        createDate = "",
                        orderId = "",
                        partnerName = "",
                        localizedPointType = "Дистрибьюция",
                    )
                ),
            ),
            number = 1,
            indicationColor = AppTheme.colors.info
        )
    }
}
