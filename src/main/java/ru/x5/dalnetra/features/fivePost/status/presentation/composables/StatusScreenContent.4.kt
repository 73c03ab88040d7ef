/*
 * Renders the body of a status screen with Compose. When there is no status, it shows only a
 * centered scan-title text. Otherwise a scrollable column stacks a banner coloured by state with
 * the status message, a block of date and storage-day rows, additional info, and partner info. The
 * state enum picks the banner colour. The isActive and isOperativeFailure flags decide which date
 * rows appear and in what order.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource

import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_scan_title

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status.State.*
import ru.x5.dalnetra.features.fivePost.status.presentation.model.UiStatus

@Composable
private fun StatusBody(
    status: UiStatus?,
    padding: PaddingValues,
) {
    // A null status is the empty state, so the branch below can read status fields without further
    // null checks.
    if (status == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(Res.string.status__five_post_status_scan_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            StatusHeader(state = status.state, message = status.message)
            StatusAndDatesInfo(status)
            AdditionalInfo(status)
            // The partner block is skipped entirely when contractorName is null.
            status.contractorName?.let { PartnerInfo(partner = it) }
        }
    }
}

@Composable
private fun StatusHeader(state: Status.State, message: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = state.bannerColor(),
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            color = MaterialTheme.colorScheme.onPrimary,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun Status.State.bannerColor(): Color {
    // The when has no else, so it must cover every Status.State, and adding a state forces a
    // colour choice here. UNDEFINED falls back to the plain surface colour.
    return when (this) {
        PLACED,
        RECEIVED,
             -> HaloTheme.colors.ext.color2
        WAITING_RECEIPT,
        READY_TO_SHIP,
        READY_TO_WITHDRAWN,
             -> HaloTheme.colors.ext.color1High
        CANCELLED,
        LOST,
        SHIPPED_FROM_STORE,
        ABSENT,
        BLOCKING_PICK_UP,
        EXPIRED,
        PICKED_UP,
        WITHDRAWN,
             -> HaloTheme.colors.error

        UNDEFINED -> HaloTheme.colors.surface
    }
}

@Composable
private fun StatusAndDatesInfo(status: UiStatus) {
    InfoSurface {
        statusAndDatesInfo(status)
    }
}

@Composable
private fun statusAndDatesInfo(status: UiStatus) {
    // For an active status, the order is creation row, then the end-date row only when the state
    // is an operative failure, then storage days.
    if (status.isActive) {
        statusCreateInfoRow(status.createTextValue, status.createTime)

        endDate(
            isOperativeFailure = status.state.isOperativeFailure,
            endDateValue = status.endDateValue,
            endDate = status.endDate,
        )

        InfoRow(titleText = status.storageDaysTitle, valueText = status.storageDays)
    } else {
        // For an inactive status, both rows always show. Passing true skips the failure check, so
        // the creation label and time come first, and the end label and date follow through the
        // creation-row helper.
        endDate(true, status.createTextValue, status.createTime)

        statusCreateInfoRow(status.endDateValue, status.endDate)
    }
}

@Composable
private fun endDate(
    isOperativeFailure: Boolean,
    endDateValue: String?,
    endDate: String,
) {
    // A false flag emits nothing, which hides the end date.
    if (!isOperativeFailure) return

    // A null label falls back to the bare value as plain text. For example, a null endDateValue
    // shows only the endDate string, with no title.
    if (endDateValue != null) {
        InfoRow(titleText = endDateValue, valueText = endDate)
    } else {
        BaseText(text = endDate)
    }
}

@Composable
private fun statusCreateInfoRow(
    createTextValue: String?,
    createTime: String,
) {
    if (createTextValue != null) {
        InfoRow(titleText = createTextValue, valueText = createTime)
    } else {
        BaseText(text = createTime)
    }
}
