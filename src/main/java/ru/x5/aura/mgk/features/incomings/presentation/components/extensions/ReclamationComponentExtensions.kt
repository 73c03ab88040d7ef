/*
 * Turns reclamation and reclamation-position statuses into the localized label text and theme
 * color used to show them, and pulls a date out of a date text field's state. The four status
 * functions are composable because they read string resources and HaloTheme colors, so they can
 * only be called during composition inside the theme. The label and color functions for each
 * status type are meant to be used together. Both status types map their shared values to the same
 * colors.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_status_appr
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_status_rejected
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_appr
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_created
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_del
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_expired
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_fin
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_open
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_part
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_process
import brilerel.features.incomings.presentation.generated.resources.reclamation_status_rejected
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The when has no else branch, so every status must be matched here. Any new status therefore
 * needs its own label string before the code compiles.
 */
@Composable
fun ReclamationStatus.getName(): String {
    return when (this) {
        ReclamationStatus.CREATED -> stringResource(Res.string.reclamation_status_created)
        ReclamationStatus.OPEN -> stringResource(Res.string.reclamation_status_open)
        ReclamationStatus.PROCESS -> stringResource(Res.string.reclamation_status_process)
        ReclamationStatus.APPR -> stringResource(Res.string.reclamation_status_appr)
        ReclamationStatus.PART -> stringResource(Res.string.reclamation_status_part)
        ReclamationStatus.FIN -> stringResource(Res.string.reclamation_status_fin)
        ReclamationStatus.EXPIRED -> stringResource(Res.string.reclamation_status_expired)
        ReclamationStatus.DEL -> stringResource(Res.string.reclamation_status_del)
        ReclamationStatus.REJECTED -> stringResource(Res.string.reclamation_status_rejected)
    }
}

/**
 * Statuses are grouped by color: CREATED and OPEN share outlineVariant, PROCESS and FIN share
 * color9Highest, APPR and PART share secondaryFixedDim, and EXPIRED, DEL and REJECTED share
 * color3.
 */
@Composable
fun ReclamationStatus.getLabelColor(): Color {
    return when (this) {
        ReclamationStatus.CREATED -> HaloTheme.colors.outlineVariant
        ReclamationStatus.OPEN -> HaloTheme.colors.outlineVariant
        ReclamationStatus.PROCESS -> HaloTheme.colors.ext.color9Highest
        ReclamationStatus.APPR -> HaloTheme.colors.fixed.secondaryFixedDim
        ReclamationStatus.PART -> HaloTheme.colors.fixed.secondaryFixedDim
        ReclamationStatus.FIN -> HaloTheme.colors.ext.color9Highest
        ReclamationStatus.EXPIRED -> HaloTheme.colors.ext.color3
        ReclamationStatus.DEL -> HaloTheme.colors.ext.color3
        ReclamationStatus.REJECTED -> HaloTheme.colors.ext.color3
    }
}

/**
 * Most labels reuse the reclamation status strings. APPR uses a position-specific string instead,
 * and positions have no REJECTED value.
 */
@Composable
fun ReclamationPositionStatus.getName(): String {
    return when (this) {
        ReclamationPositionStatus.CREATED -> stringResource(Res.string.reclamation_status_created)
        ReclamationPositionStatus.OPEN -> stringResource(Res.string.reclamation_status_open)
        ReclamationPositionStatus.PROCESS -> stringResource(Res.string.reclamation_status_process)
        ReclamationPositionStatus.APPR -> stringResource(Res.string.reclamation_position_status_appr)
        ReclamationPositionStatus.PART -> stringResource(Res.string.reclamation_status_part)
        ReclamationPositionStatus.FIN -> stringResource(Res.string.reclamation_status_fin)
        ReclamationPositionStatus.EXPIRED -> stringResource(Res.string.reclamation_status_expired)
        // A deleted position is shown with the "rejected" label
        ReclamationPositionStatus.DEL -> stringResource(Res.string.reclamation_position_status_rejected)
    }
}

/**
 * The colors match ReclamationStatus.getLabelColor for every shared value, so a position and a
 * reclamation with the same status look alike. A change in one mapping should be copied to the
 * other.
 */
@Composable
fun ReclamationPositionStatus.getLabelColor(): Color {
    return when (this) {
        ReclamationPositionStatus.CREATED -> HaloTheme.colors.outlineVariant
        ReclamationPositionStatus.OPEN -> HaloTheme.colors.outlineVariant
        ReclamationPositionStatus.PROCESS -> HaloTheme.colors.ext.color9Highest
        ReclamationPositionStatus.APPR -> HaloTheme.colors.fixed.secondaryFixedDim
        ReclamationPositionStatus.PART -> HaloTheme.colors.fixed.secondaryFixedDim
        ReclamationPositionStatus.FIN -> HaloTheme.colors.ext.color9Highest
        ReclamationPositionStatus.EXPIRED -> HaloTheme.colors.ext.color3
        ReclamationPositionStatus.DEL -> HaloTheme.colors.ext.color3
    }
}

/**
 * This is not composable, so it can be called outside composition. It returns the entered date
 * even when the state marks it as before or after the allowed range. For example, a
 * DateGreaterThanAllowed state still yields its date, so a caller that needs only valid dates must
 * check the state type itself. Every other state gives null.
 */
fun HaloDateTextFieldState.tryExtractDate(): LocalDate? {
    return when(this) {
        is HaloDateTextFieldState.Date -> this.date
        is HaloDateTextFieldState.DateLessThanAllowed -> this.date
        is HaloDateTextFieldState.DateGreaterThanAllowed -> this.date
        else -> null
    }
}
