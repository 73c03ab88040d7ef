/*
 * Renders one parcel card for the return-to-distribution-center list. The card has a two-by-two
 * grid of labeled values, then client-order and partner lines, then a footer with either a "not
 * found" action or an incident marker. Whether the parcel already has an incident decides the
 * footer and greys out nearly every text. The withdraw-before pair is the exception: it turns
 * negative when redIndication is set. The private Row and text helpers fix spacing and typography,
 * so call sites pass only text and color. The previews all start from one sample parcel and vary
 * it with copy.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.domain.ReturnToDistributionParcel
import ru.x5.mrm.fivepost.ui.component.IncidentMarker
import ru.x5.mrm.fivepost.ui.localButtonsNoPaddingProvidedValue
import ru.x5.mrm.resources.R

@Composable
fun ReturnToDistributionParcelItem(
    parcel: ReturnToDistributionParcel,
    canCreateIncident: Boolean,
    onNotFoundButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An incident exists whenever incidentId is non-null; this single flag drives both the text
    // colors and the footer choice below.
    val hasIncident = parcel.incidentId != null
    // Read once so every greyed-out text in the card uses the same color.
    val disabledColor = AppTheme.colors.textAdditional
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.colors.surface
    ) {
        // Rows and the info block are separated by the side offset, and the bottom padding is the
        // smaller dp8, so the footer sits closer to the divider drawn by borderBottom.
        Column(
            modifier = Modifier
                .borderBottom(AppTheme.colors.divider)
                .padding(
                    start = AppTheme.dimens.offset.side,
                    end = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp8
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            horizontalAlignment = Alignment.Start
        ) {
            // This resolves to the private Row in this file. Each inner column gets weight 1f, so
            // the two columns split the width evenly whatever their text length.
            Row {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(
                        stringResource(R.string.five_post_return_to_distribution_center_parcel_barcode_title),
                        if (hasIncident) disabledColor else AppTheme.colors.textSecondary,
                    )
                    ValueTextMedium(
                        parcel.barcode,
                        if (hasIncident) disabledColor else AppTheme.colors.textPrimary,
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(
                        stringResource(R.string.five_post_return_to_distribution_center_parcel_withdraw_before_title),
                        when {
                            // redIndication is checked before hasIncident, so a flagged parcel
                            // keeps the negative color even when it has an incident.
                            parcel.redIndication -> AppTheme.colors.negative
                            hasIncident -> disabledColor
                            else -> AppTheme.colors.textPrimary
                        },
                    )
                    ValueText(
                        parcel.withdrawBefore.getOrDummy(),
                        when {
                            // Same precedence as the title above, so the label and its value
                            // always share one color.
                            parcel.redIndication -> AppTheme.colors.negative
                            hasIncident -> disabledColor
                            else -> AppTheme.colors.textPrimary
                        }
                    )
                }
            }
            Row {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(
                        stringResource(R.string.five_post_return_to_distribution_center_parcel_extra_barcode_title),
                        if (hasIncident) disabledColor else AppTheme.colors.textSecondary
                    )
                    ValueTextMedium(
                        parcel.omniBarcode,
                        if (hasIncident) disabledColor else AppTheme.colors.textPrimary
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(
                        stringResource(R.string.five_post_return_to_distribution_center_parcel_point_type_title),
                        if (hasIncident) disabledColor else AppTheme.colors.textSecondary
                    )
                    // Computed once because both branches of the shelf choice below display it.
                    val pointType = parcel.localizedPointType.getOrDummy()
                    ValueText(
                        text = when (parcel.shelfNo != null) {
                            true -> stringResource(
                                R.string.five_post_return_to_distribution_center_parcel_point_type_and_shelf_value,
                                pointType,
                                parcel.shelfNo
                            )

                            false -> pointType
                        },
                        color = if (hasIncident) disabledColor else AppTheme.colors.textPrimary
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                horizontalAlignment = Alignment.Start
            ) {
                // The client order id is inserted into a formatted resource rather than shown
                // under a separate title like the grid values.
                AdditionalInfoText(
                    stringResource(
                        R.string.five_post_return_to_distribution_center_parcel_client_order_title,
                        parcel.clientOrderId
                    ),
                    if (hasIncident) disabledColor else AppTheme.colors.textSecondary
                )
                // With partnerName null, no second line is composed, so spacedBy adds no extra
                // gap.
                parcel.partnerName?.let {
                    AdditionalInfoText(
                        it,
                        if (hasIncident) disabledColor else AppTheme.colors.textSecondary
                    )
                }
            }
            // The button appears only when incidents may be created and none exists yet. An
            // existing incident shows the marker regardless of canCreateIncident. With
            // canCreateIncident false and no incident, the footer is empty.
            if (canCreateIncident && !hasIncident) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The provided value applies only inside this scope, so AppTextButton reads it
                    // here without affecting other buttons.
                    CompositionLocalProvider(localButtonsNoPaddingProvidedValue) {
                        AppTextButton(
                            onClick = onNotFoundButtonClick,
                            text = stringResource(R.string.five_post_return_to_distribution_center_parcel_not_found_button)
                        )
                    }
                }
            } else if (hasIncident) {
                IncidentMarker()
            }
        }
    }
}

// Row with the item's standard horizontal spacing between columns
@Composable
private fun Row(
    content: @Composable RowScope.() -> Unit
) {
    // Fully qualified so it reaches the foundation Row instead of recursing into this same-named
    // function.
    androidx.compose.foundation.layout.Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
    ) {
        // The content runs with the RowScope receiver, which is what makes weight usable in the
        // item's columns.
        content()
    }
}



/**
 * Caption style for field labels. The default color matches the label color the item uses when
 * there is no incident.
 */
@Composable
private fun TitleText(text: String, color: Color = AppTheme.colors.textSecondary) {
    Text(
        text = text,
        color = color,
        style = AppTheme.typography.caption
    )
}

/**
 * Medium-weight body style, used for the barcode values so they stand out from the other values.
 */
@Composable
private fun ValueTextMedium(text: String, color: Color = AppTheme.colors.textPrimary) {
    Text(
        text = text,
        color = color,
        style = AppTheme.typography.body1Medium,
    )
}

/**
 * Regular body style for non-barcode values.
 */
@Composable
private fun ValueText(text: String, color: Color = AppTheme.colors.textPrimary) {
    Text(
        text = text,
        color = color,
        style = AppTheme.typography.body1,
    )
}

/**
 * Smaller body2 style for the client order and partner lines under the grid.
 */
@Composable
private fun AdditionalInfoText(text: String, color: Color = AppTheme.colors.textSecondary) {
    Text(
        text = text,
        color = color,
        style = AppTheme.typography.body2
    )
}

/**
 * Default case: creation allowed, no incident, so the "not found" button is shown.
 */
@Preview
@Composable
private fun ReturnToDistributionParcelItemPreview() {
    AppTheme {
        ReturnToDistributionParcelItem(
            canCreateIncident = true,
            onNotFoundButtonClick = { },
            parcel = returnToDistributionParcelPreviewMock(),
            modifier = Modifier.padding(AppTheme.dimens.offset.side)
        )
    }
}

/**
 * Creation disallowed with no incident, so the card renders without any footer.
 */
@Preview
@Composable
private fun ReturnToDistributionParcelItemIncidentCreationDisabledPreview() {
    AppTheme {
        ReturnToDistributionParcelItem(
            canCreateIncident = false,
            onNotFoundButtonClick = { },
            parcel = returnToDistributionParcelPreviewMock(),
            modifier = Modifier.padding(AppTheme.dimens.offset.side)
        )
    }
}

/**
 * Sets pointType to null and shelfNo to "5". The shelf branch runs, while the shown type text
 * still comes from localizedPointType.
 */
@Composable
private fun ReturnToDistributionParcelItemPreviewStoreDisabled() {
    AppTheme {
        ReturnToDistributionParcelItem(
            canCreateIncident = true,
            onNotFoundButtonClick = { },
            parcel = returnToDistributionParcelPreviewMock().copy(pointType = null, shelfNo = "5"),
            modifier = Modifier.padding(AppTheme.dimens.offset.side)
        )
    }
}

/**
 * incidentId "123" greys out the texts and shows IncidentMarker in place of the button, even
 * though canCreateIncident is true.
 */
@Preview
@Composable
private fun ReturnToDistributionParcelItemPreviewHasIncident() {
    AppTheme {
        ReturnToDistributionParcelItem(
            canCreateIncident = true,
            onNotFoundButtonClick = { },
            parcel = returnToDistributionParcelPreviewMock().copy(incidentId = "123"),
            modifier = Modifier.padding(AppTheme.dimens.offset.side)
        )
    }
}

/**
 * Sample parcel with no incident, no red indication and no shelf. Each preview overrides only what
 * it needs via copy.
 */
private fun returnToDistributionParcelPreviewMock() = ReturnToDistributionParcel(
    barcode = "1000054789",
    omniBarcode = "999999",
    clientOrderId = "4584354322",
    redIndication = false,
    withdrawBefore = "06.03.2021 10:00",
    incidentId = null,
    pointType = ReturnToDistributionParcel.PointType.POSTAMAT,
    localizedPointType = "Постамат",
    partnerName = "ООО Альфа",
    shelfNo = null,
)
