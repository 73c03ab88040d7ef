package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__dummy
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_shipment_date_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_withdraw_date_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.status.presentation.model.UiStatus

// Shows the known dates side by side; nothing is drawn when no date is set.
@Composable
private fun DatesInfo(status: UiStatus) {
    // This must match the four checks inside the Row. If a branch changes here but not there, the
    // padded Row can be drawn with nothing in it. Expiry and additional entries need both a name
    // and a date.
    val show = (status.expireName != null && status.expireDate != null) ||
        (status.additionalName != null && status.additionalDate != null) ||
        status.withdrawDate != null ||
        status.shipmentDate != null
    if (!show) return

    Row(
        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        if (status.expireName != null && status.expireDate != null) {
            // Every shown column gets weight 1, so they split the width equally. Two dates take
            // half each; four take a quarter each.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(status.expireName)
                ValueText(status.expireDate)
            }
        }
        if (status.additionalName != null && status.additionalDate != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(status.additionalName)
                ValueText(status.additionalDate)
            }
        }
        // Withdraw and shipment dates use fixed resource titles, while expiry and additional
        // entries carry their own names. Order left to right: expiry, additional, withdraw,
        // shipment.
        if (status.withdrawDate != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(stringResource(Res.string.status__five_post_status_withdraw_date_title))
                ValueText(status.withdrawDate)
            }
        }
        if (status.shipmentDate != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(stringResource(Res.string.status__five_post_status_shipment_date_title))
                ValueText(status.shipmentDate)
            }
        }
    }
}

@Composable
private fun AdditionalInfo(status: UiStatus) {
    // The placeholder string is resolved here and passed down to AdditionalInfoContent.
    val dummy = stringResource(Res.string.status__dummy)
    InfoSurface {
        AdditionalInfoContent(status, dummy)
    }
}
