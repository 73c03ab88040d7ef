/*
 * Renders one parcel as a full-width card: its barcode, the date it must be withdrawn before, its
 * extra barcode, its point type with an optional shelf number, its client order and an optional
 * partner name. When the parcel has an incident, the whole content is faded and value texts switch
 * to a muted color. Below the fields the card ends with either a not-found action or an incident
 * marker. The private helpers only apply text styles, and the card and the action carry test tags
 * built from the parcel barcode.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__dash_placeholder
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_barcode_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_withdraw_before_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_extra_barcode_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_point_type_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_point_type_and_shelf_value
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_client_order_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_not_found_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__incident_marker_text

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.AttentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.locators.ReturnToDistributionCenterPrepareLocators
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiParcel

/**
 * Opacity for the card content of a parcel with an incident, so that content is drawn at 38%
 * opacity; parcels without an incident use 1f.
 */
private const val INCIDENT_ROW_ALPHA = 0.38f

/**
 * Stateless: all data comes from the parcel, and the not-found tap is passed straight to the
 * caller through onNotFoundButtonClick. canCreateIncident only decides whether that action can
 * appear.
 */
@Composable
internal fun ReturnToDistributionParcelItem(
    parcel: UnaMigrationUiParcel,
    canCreateIncident: Boolean,
    onNotFoundButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val hasIncident = parcel.hasIncident
    // This tint is the same theme color as the normal title color, so with an incident the titles
    // look unchanged and only the values move from onSurface to onSurfaceVariant.
    val previewPlaceholderTint = HaloTheme.colors.onSurfaceVariant
    // Resolved once and shown wherever withdrawBefore or localizedPointType is null.
    val dashPlaceholder = stringResource(Res.string.returnToDistributionCenter__dash_placeholder)

    Surface(
        color = HaloTheme.colors.surface,
        modifier = modifier
            .fillMaxWidth()
            .testTag(ReturnToDistributionCenterPrepareLocators.ParcelItem.card(parcel.barcode))
    ) {
        // Alpha is set on this column rather than on the Surface, so the card background stays
        // opaque while every child, the incident marker included, is faded.
        Column(
            modifier = Modifier
                .alpha(if (hasIncident) INCIDENT_ROW_ALPHA else 1f)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m4
                ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.Start
        ) {
            // Both columns in each field row have weight 1f, so each gets half the width after the
            // m8 gap and the two rows line up vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FieldTitle(
                        text = stringResource(Res.string.returnToDistributionCenter__parcel_barcode_title),
                        color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurfaceVariant
                    )
                    FieldValue(
                        text = parcel.barcode,
                        color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Order matters: redIndication is checked first, so a red-flagged parcel with
                    // an incident still uses the error color, though faded by the column alpha.
                    // Unlike the other fields, the title and the value here share one color.
                    val withdrawValueColor = when {
                        parcel.redIndication -> HaloTheme.colors.error
                        hasIncident -> previewPlaceholderTint
                        else -> HaloTheme.colors.onSurface
                    }
                    FieldTitle(
                        text = stringResource(Res.string.returnToDistributionCenter__parcel_withdraw_before_title),
                        color = withdrawValueColor
                    )
                    // A null withdrawBefore shows the dash placeholder.
                    FieldValue(
                        text = parcel.withdrawBefore ?: dashPlaceholder,
                        color = withdrawValueColor
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FieldTitle(
                        text = stringResource(Res.string.returnToDistributionCenter__parcel_extra_barcode_title),
                        color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurfaceVariant
                    )
                    FieldValue(
                        text = parcel.omniBarcode,
                        color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FieldTitle(
                        text = stringResource(Res.string.returnToDistributionCenter__parcel_point_type_title),
                        color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurfaceVariant
                    )
                    // With a shelf number, the point type (or a dash when it is null) and the
                    // shelf are inserted into one formatted string. Without a shelf, only the
                    // point type or the dash is shown, so a null type and a null shelf give just
                    // the dash.
                    val pointTypeValue = if (parcel.shelfNo != null) {
                        stringResource(
                            Res.string.returnToDistributionCenter__parcel_point_type_and_shelf_value,
                            parcel.localizedPointType ?: dashPlaceholder,
                            parcel.shelfNo
                        )
                    } else {
                        parcel.localizedPointType ?: dashPlaceholder
                    }
                    FieldValue(
                        text = pointTypeValue,
                        color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurface
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start
            ) {
                // The client order id is inserted into a formatted string, so the label and the id
                // appear as a single text.
                Text(
                    text = stringResource(
                        Res.string.returnToDistributionCenter__parcel_client_order_title,
                        parcel.clientOrderId
                    ),
                    color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium
                )
                // A null partner name removes this line entirely instead of showing a dash.
                parcel.partnerName?.let { partnerName ->
                    Text(
                        text = partnerName,
                        color = if (hasIncident) previewPlaceholderTint else HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            }

            when {
                // The action appears only when creating an incident is allowed and the parcel has
                // none yet. A parcel with an incident gets the marker whatever canCreateIncident
                // is. With no permission and no incident, the card ends after the order text.
                canCreateIncident && !hasIncident -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weighted spacer takes the left half, so the action sits under the
                        // right-hand field column.
                        Spacer(modifier = Modifier.weight(1f))
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The click area is the text's own bounds, with no extra padding. Its
                            // primary color is never dimmed by the alpha, because this branch only
                            // runs when hasIncident is false.
                            Text(
                                text = stringResource(Res.string.returnToDistributionCenter__parcel_not_found_button),
                                color = HaloTheme.colors.primary,
                                style = HaloTheme.typography.labelLarge,
                                modifier = Modifier
                                    .clickable(onClick = onNotFoundButtonClick)
                                    .testTag(
                                        ReturnToDistributionCenterPrepareLocators.ParcelItem.notFoundButton(
                                            parcel.barcode
                                        )
                                    )
                            )
                        }
                    }
                }
                hasIncident -> {
                    // Drawn inside the faded column, so the marker also appears at
                    // INCIDENT_ROW_ALPHA.
                    IncidentMarker()
                }
            }
        }
    }
}

/**
 * Small label placed above each field value; its color comes from the caller.
 */
@Composable
private fun FieldTitle(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        style = HaloTheme.typography.bodySmall
    )
}

@Composable
private fun FieldValue(text: String, color: Color, style: TextStyle = HaloTheme.typography.bodyLarge) {
    Text(
        text = text,
        color = color,
        style = style
    )
}

/**
 * The icon has a null contentDescription, so only the text beside it is available to accessibility
 * services.
 */
@Composable
private fun IncidentMarker(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = HaloIcons.X16.AttentionStroke,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
        Text(
            text = stringResource(Res.string.returnToDistributionCenter__incident_marker_text),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium
        )
    }
}
