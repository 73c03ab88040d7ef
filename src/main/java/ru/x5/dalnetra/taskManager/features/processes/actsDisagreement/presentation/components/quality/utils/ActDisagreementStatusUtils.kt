/*
 * Maps each act-disagreement status to the color, localized label and optional icon that the UI
 * shows for it. The three functions each switch on the same status and share no state, so a caller
 * usually invokes all of them for one status to build a badge. The color and name functions are
 * composable because they read theme colors and string resources. The icon function is plain and
 * can be called outside composition.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_appr
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_created
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_del
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_expired
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_fin
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_open
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_part
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_process
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__status_rejected

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clockSandclock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus

/**
 * Reads HaloTheme.colors, so it must run inside a composition that provides the theme.
 */
@Composable
fun getStatusColor(status: UnaMigrationActDisagreementStatus): Color = when (status) {
    UnaMigrationActDisagreementStatus.CREATED -> HaloTheme.colors.onSurfaceVariant
    // OPEN and PROCESS share the primary color, so the icon or label is what tells them apart on
    // screen.
    UnaMigrationActDisagreementStatus.OPEN, UnaMigrationActDisagreementStatus.PROCESS -> HaloTheme.colors.primary
    UnaMigrationActDisagreementStatus.PART -> HaloTheme.colors.tertiary
    // This is a hard-coded color literal, not a theme token, so it stays the same whatever palette
    // HaloTheme supplies.
    UnaMigrationActDisagreementStatus.APPR, UnaMigrationActDisagreementStatus.FIN -> Color(0xFF4E9C1F)
    // Each status that ends without success (REJECTED, EXPIRED, DEL) uses the error color.
    UnaMigrationActDisagreementStatus.REJECTED, UnaMigrationActDisagreementStatus.EXPIRED, UnaMigrationActDisagreementStatus.DEL -> HaloTheme.colors.error
}

/**
 * Uses stringResource, so the text follows the current locale and can only be read during
 * composition.
 */
@Composable
fun getStatusName(status: UnaMigrationActDisagreementStatus): String = when (status) {
    // Each status has its own string resource, unlike color and icon where statuses share values.
    UnaMigrationActDisagreementStatus.CREATED -> stringResource(Res.string.features_processes_acts_disagreement__status_created)
    UnaMigrationActDisagreementStatus.OPEN -> stringResource(Res.string.features_processes_acts_disagreement__status_open)
    UnaMigrationActDisagreementStatus.PROCESS -> stringResource(Res.string.features_processes_acts_disagreement__status_process)
    UnaMigrationActDisagreementStatus.PART -> stringResource(Res.string.features_processes_acts_disagreement__status_part)
    UnaMigrationActDisagreementStatus.APPR -> stringResource(Res.string.features_processes_acts_disagreement__status_appr)
    UnaMigrationActDisagreementStatus.FIN -> stringResource(Res.string.features_processes_acts_disagreement__status_fin)
    UnaMigrationActDisagreementStatus.REJECTED -> stringResource(Res.string.features_processes_acts_disagreement__status_rejected)
    UnaMigrationActDisagreementStatus.EXPIRED -> stringResource(Res.string.features_processes_acts_disagreement__status_expired)
    // DEL has its own label here even though it shares the error color with REJECTED and EXPIRED.
    UnaMigrationActDisagreementStatus.DEL -> stringResource(Res.string.features_processes_acts_disagreement__status_del)
}

/**
 * Not composable, so it can be used when building models outside the UI tree.
 */
fun getStatusIcon(status: UnaMigrationActDisagreementStatus): ImageVector? = when (status) {
    // CREATED returns null, so callers must handle a missing icon, for example by drawing the
    // badge without one.
    UnaMigrationActDisagreementStatus.CREATED -> null
    UnaMigrationActDisagreementStatus.OPEN -> HaloIcons.X16.clock
    // PROCESS and PART share the sandclock icon but differ in color, primary against tertiary.
    UnaMigrationActDisagreementStatus.PROCESS, UnaMigrationActDisagreementStatus.PART -> HaloIcons.X16.clockSandclock
    // All five final statuses show the same check icon, including the failed ones, so only color
    // and label show whether the act succeeded.
    UnaMigrationActDisagreementStatus.APPR, UnaMigrationActDisagreementStatus.FIN,
    UnaMigrationActDisagreementStatus.REJECTED, UnaMigrationActDisagreementStatus.EXPIRED, UnaMigrationActDisagreementStatus.DEL -> HaloIcons.X16.check
}
