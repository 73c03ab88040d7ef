/*
 * Renders one clickable card for an incoming list of disagreement acts, showing the act number,
 * creation date, TTN number, an optional shelf-life warning, the supplier and the status.
 * IncomingListItem reads every value from a UnaMigrationIncomingListItem and hands the status to
 * StatusRow. StatusRow gets the status color, label and optional icon from three separate
 * mappings. The isEnable flag is checked at each text and switches it between a regular and a
 * muted color. Each status mapping is a when used as an expression with no else branch, so a new
 * status value must be handled in all three before the file compiles.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__expiration_date_required_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_format
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_appr
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_created
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_del
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_expired
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_fin
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_open
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_part
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_process
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_rejected
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ttn_number_short_format

import org.jetbrains.compose.resources.stringResource

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clockSandclock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.shieldCheck
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.model.UnaMigrationIncomingListItem

/**
 * Stateless: the caller owns the item and the click callback. Nothing is remembered between
 * recompositions, so the card is redrawn purely from the fields of item.
 */
@Composable
fun IncomingListItem(
    item: UnaMigrationIncomingListItem,
    onClick: () -> Unit
) {
    // Modifier order matters here. Background and clickable come before padding, so the surface
    // color and the tap area cover the padded edge as well as the content. Putting padding first
    // would leave a border that has no color and does not respond to taps.
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m8)
    ) {
        // строка с номером документа
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // wrapContentWidth keeps the icon and the number together at their natural width, so
            // SpaceBetween on the outer row pushes the date to the far end.
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The shield icon appears only for entrusted items. Without it the number text
                // starts at the left edge and no space is reserved.
                if (item.isEntrusted) {
                    Icon(
                        imageVector = HaloIcons.X16.shieldCheck,
                        modifier = Modifier.size(16.dp),
                        tint = HaloTheme.colors.primary,
                        contentDescription = null
                    )
                }
                // The number is inserted into a formatted resource string. The same enabled/muted
                // color pair is reused for the TTN line below.
                Text(
                    text = stringResource(Res.string.features_processes_acts_disagreement__number_format, item.number),
                    color = if (item.isEnable) HaloTheme.colors.onSurface else HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.titleMedium
                )
            }
            // Only the calendar date is shown; see formatCreationDate for how the time is dropped.
            Text(
                text = formatCreationDate(item.creationDate),
                color = if (item.isEnable) HaloTheme.colors.onSurfaceVariant else HaloTheme.colors.outline,
                style = HaloTheme.typography.bodyMedium
            )
        }

        // по ТТН
        Text(
            text = stringResource(Res.string.features_processes_acts_disagreement__ttn_number_short_format, item.ttnNumber),
            color = if (item.isEnable) HaloTheme.colors.onSurface else HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium
        )

        // срок годности
        if (item.isNeedInputShelfLife) {
            // The warning uses the error color only while the item is enabled. A disabled item
            // shows it in the outline color, the same as its other secondary text.
            Text(
                modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                text = stringResource(Res.string.features_processes_acts_disagreement__expiration_date_required_message),
                color = if (item.isEnable) HaloTheme.colors.error else HaloTheme.colors.outline,
                style = HaloTheme.typography.bodyMedium
            )
        }

        // поставщик
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When supplier is null no text is emitted, but the Row and its top padding remain, so
            // the vertical gap before the status row is kept.
            item.supplier?.let {
                Text(
                    text = it,
                    color = if (item.isEnable) HaloTheme.colors.onSurfaceVariant else HaloTheme.colors.outline,
                    style = HaloTheme.typography.bodyMedium
                )
            }
        }

        // по статусу
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null status likewise leaves an empty padded Row in place instead of removing it,
            // so the card keeps its bottom spacing.
            item.status?.let {
                StatusRow(status = it)
            }
        }
    }
}

/**
 * Shows the status icon and label side by side in one color. Both are looked up from the same
 * status value, so they always describe the same state.
 */
@Composable
private fun StatusRow(
    status: UnaMigrationActDisagreementStatus
) {
    // Computed once and shared by the icon tint and the text, so both always match.
    val color = getStatusColor(status)

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is optional. CREATED is the only status mapped to null, so a created act shows
        // its label alone.
        getStatusIcon(status)?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = HaloTheme.spacings.m3),
                tint = color
            )
        }

        Text(
            text = getStatusName(status),
            color = color,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun getStatusColor(status: UnaMigrationActDisagreementStatus): Color {
    return when (status) {
        UnaMigrationActDisagreementStatus.CREATED -> HaloTheme.colors.onSurfaceVariant
        UnaMigrationActDisagreementStatus.OPEN,
        UnaMigrationActDisagreementStatus.PROCESS -> HaloTheme.colors.primary
        UnaMigrationActDisagreementStatus.PART -> HaloTheme.colors.tertiary
        // These two share a fixed ARGB literal instead of a theme color, so they do not change
        // with the theme.
        UnaMigrationActDisagreementStatus.APPR,
        UnaMigrationActDisagreementStatus.FIN -> Color(0xFF4E9C1F)
        UnaMigrationActDisagreementStatus.REJECTED,
        UnaMigrationActDisagreementStatus.EXPIRED,
        UnaMigrationActDisagreementStatus.DEL -> HaloTheme.colors.error
    }
}

/**
 * Composable because stringResource resolves the localized label during composition. Each status
 * has its own resource key, so the labels stay distinct even where colors or icons are shared.
 */
@Composable
private fun getStatusName(status: UnaMigrationActDisagreementStatus): String {
    return when (status) {
        UnaMigrationActDisagreementStatus.CREATED -> stringResource(Res.string.features_processes_acts_disagreement__status_created)
        UnaMigrationActDisagreementStatus.OPEN -> stringResource(Res.string.features_processes_acts_disagreement__status_open)
        UnaMigrationActDisagreementStatus.PROCESS -> stringResource(Res.string.features_processes_acts_disagreement__status_process)
        UnaMigrationActDisagreementStatus.PART -> stringResource(Res.string.features_processes_acts_disagreement__status_part)
        UnaMigrationActDisagreementStatus.APPR -> stringResource(Res.string.features_processes_acts_disagreement__status_appr)
        UnaMigrationActDisagreementStatus.FIN -> stringResource(Res.string.features_processes_acts_disagreement__status_fin)
        UnaMigrationActDisagreementStatus.REJECTED -> stringResource(Res.string.features_processes_acts_disagreement__status_rejected)
        UnaMigrationActDisagreementStatus.EXPIRED -> stringResource(Res.string.features_processes_acts_disagreement__status_expired)
        UnaMigrationActDisagreementStatus.DEL -> stringResource(Res.string.features_processes_acts_disagreement__status_del)
    }
}

/**
 * A plain function, not composable, since it only returns static vectors. Several statuses share
 * one icon: for example, PROCESS and PART both map to clockSandclock, and only the color from
 * getStatusColor tells them apart.
 */
private fun getStatusIcon(status: UnaMigrationActDisagreementStatus): ImageVector? {
    return when (status) {
        UnaMigrationActDisagreementStatus.CREATED -> null
        UnaMigrationActDisagreementStatus.OPEN -> HaloIcons.X16.clock
        UnaMigrationActDisagreementStatus.PROCESS -> HaloIcons.X16.clockSandclock
        UnaMigrationActDisagreementStatus.PART -> HaloIcons.X16.clockSandclock
        UnaMigrationActDisagreementStatus.APPR -> HaloIcons.X16.check
        UnaMigrationActDisagreementStatus.FIN -> HaloIcons.X16.check
        UnaMigrationActDisagreementStatus.REJECTED -> HaloIcons.X16.check
        UnaMigrationActDisagreementStatus.EXPIRED -> HaloIcons.X16.check
        UnaMigrationActDisagreementStatus.DEL -> HaloIcons.X16.check
    }
}

/**
 * date.date drops the time of day before formatting with the dd_MM_yyyy pattern, so two items
 * created on the same day at different times show identical text.
 */
private fun formatCreationDate(date: LocalDateTime): String {
    return LocalDateTimeFormat.dd_MM_yyyy.format(date.date)
}
