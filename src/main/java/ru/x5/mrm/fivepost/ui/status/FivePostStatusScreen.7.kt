package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

// Lays out the expiry, additional, withdrawal and shipment dates as columns in a single row;
// a date is shown only when it (and its name, where it has one) is present.
@Composable
private fun DatesInfo(
    expireName: String?,
    expireDate: String?,
    additionalDateName: String?,
    additionalDate: String?,
    withdrawDate: String?,
    shipmentDate: String?,
) {
    // Must match the four column conditions below, so a Row with top padding is never emitted when
    // nothing would fill it. && binds tighter than ||, so each name and date pair is tested
    // together.
    if (expireName != null && expireDate != null
        || additionalDateName != null && additionalDate != null
        || withdrawDate != null
        || shipmentDate != null
    ) {
        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Top
        ) {
            if (expireName != null && expireDate != null) {
                // Every column has weight 1f, so the shown columns share the width equally. With
                // three dates present, each gets a third of what remains after two dp8 gaps.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(expireName)
                    ValueText(expireDate)
                }
            }
            // A name without its date, or a date without its name, hides the whole column.
            if (additionalDateName != null && additionalDate != null) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(additionalDateName)
                    ValueText(additionalDate)
                }
            }
            if (withdrawDate != null) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Withdrawal and shipment take no name parameter, so their titles come from
                    // string resources.
                    TitleText(stringResource(R.string.five_post_status_withdraw_date_title))
                    ValueText(withdrawDate)
                }
            }
            if (shipmentDate != null) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(stringResource(R.string.five_post_status_shipment_date_title))
                    ValueText(shipmentDate)
                }
            }
        }
    }
}
