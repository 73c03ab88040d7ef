/*
 * Renders a write-off document status as a small UI label. `Label` picks between a red warning row
 * for `DRAFT_SIGN_REQUIRED` and a coloured badge for every other status. The `title` and `color`
 * extension properties map each status to a localized string and a theme colour. Both getters are
 * composable, so they can only be read inside composition. A private preview lays several statuses
 * side by side inside `HaloTheme`.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_cancelled
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_closed
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_created
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_draft_sign_required
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_ready_for_write_off
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_rejected
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_signing
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_unblocked
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__status_unknown
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ExclamationStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus

@Composable
fun DocStatus.Label(
    modifier: Modifier = Modifier,
) {
    // `DRAFT_SIGN_REQUIRED` skips the badge branch because its badge colour is transparent, so it
    // is drawn as an error-tinted icon plus text instead.
    if (this == DocStatus.DRAFT_SIGN_REQUIRED) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier,
        ) {
            // The icon carries no content description; the text beside it gives the meaning.
            Icon(
                imageVector = HaloIcons.X16.ExclamationStroke,
                tint = HaloTheme.colors.error,
                contentDescription = null
            )

            // The square spacer of size `m2` creates the horizontal gap between the icon and the
            // text inside the row.
            Spacer(
                Modifier.Companion
                    .size(HaloTheme.spacings.m2)
            )
            // The text reuses the error colour and a smaller label style so it matches the icon
            // tint.
            Text(
                text = title,
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.labelSmall,

                )
        }
    } else {
        // Every other status gets a filled badge whose background comes from `color` and whose
        // content is the localized `title`.
        HaloMediumLabel(
            backgroundColor = this.color,
            modifier = modifier,
        ) {
            Text(title)
        }

    }

}

/**
 * The getter is marked composable because `stringResource` must run in composition, so `title`
 * cannot be read from non-UI code. The `when` has no `else` branch, so adding a status without a
 * mapping fails to compile.
 */
@get:Composable
val DocStatus.title: String
    get() = when (this) {
        DocStatus.CREATED -> stringResource(Res.string.features_sap_write_off__status_created)
        DocStatus.SIGNING -> stringResource(Res.string.features_sap_write_off__status_signing)
        DocStatus.READY_FOR_WRITE_OFF -> stringResource(Res.string.features_sap_write_off__status_ready_for_write_off)
        DocStatus.CANCELLED -> stringResource(Res.string.features_sap_write_off__status_cancelled)
        DocStatus.REJECTED -> stringResource(Res.string.features_sap_write_off__status_rejected)
        DocStatus.UNBLOCKED -> stringResource(Res.string.features_sap_write_off__status_unblocked)
        DocStatus.CLOSED -> stringResource(Res.string.features_sap_write_off__status_closed)
        DocStatus.UNKNOWN -> stringResource(Res.string.features_sap_write_off__status_unknown)
        DocStatus.DRAFT_SIGN_REQUIRED -> stringResource(
            Res.string.features_sap_write_off__status_draft_sign_required
        )
    }

/**
 * The colour reads from `HaloTheme`, so it also needs composition. `CANCELLED` and `REJECTED`
 * share `color3`, so their badges differ only by text.
 */
@get:Composable
val DocStatus.color: Color
    get() = when (this) {
        DocStatus.CREATED -> HaloTheme.colors.ext.color2
        DocStatus.SIGNING -> HaloTheme.colors.ext.color5
        DocStatus.READY_FOR_WRITE_OFF -> HaloTheme.colors.ext.color4High
        DocStatus.CANCELLED -> HaloTheme.colors.ext.color3
        DocStatus.REJECTED -> HaloTheme.colors.ext.color3
        DocStatus.UNBLOCKED -> HaloTheme.colors.ext.color1High
        DocStatus.CLOSED -> HaloTheme.colors.onSurfaceVariant
        DocStatus.UNKNOWN -> HaloTheme.colors.onBackground
        // `Label` never uses this transparent value, because `DRAFT_SIGN_REQUIRED` takes the icon
        // branch.
        DocStatus.DRAFT_SIGN_REQUIRED -> HaloTheme.colors.transparent
    }

//region ---- PREVIEW ----
@Composable
private fun Preview() {
    // The preview wraps everything in `HaloTheme` so the colour, spacing and typography lookups
    // resolve.
    HaloTheme {
        Row {
            DocStatus.CREATED.Label()
            DocStatus.SIGNING.Label()
            DocStatus.CANCELLED.Label()
            DocStatus.UNBLOCKED.Label()
            DocStatus.CLOSED.Label()
            DocStatus.UNKNOWN.Label()
            DocStatus.DRAFT_SIGN_REQUIRED.Label()
        }
    }
}
//endregion
