/*
 * Maps shipment document and shipment status enums to theme colors and localized strings for
 * Compose UI. Each mapper is a @Composable extension because it reads AppTheme.colors or
 * stringResource, so it can only be called during composition. The markable-status and
 * shipment-status mappers follow one pattern: listed cases get a color and a string resource, and
 * any other value falls back to a transparent color and a literal dash. The document-type mapper
 * is a when expression with no else branch, so each new type needs its own branch and string
 * resource here.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentMarkableStatus
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentType
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentStatus

/**
 * FINISHED reads as positive and REQUIRES_SCAN as negative; any other status renders with no
 * visible color.
 */
@Composable
fun UiShipmentDocumentMarkableStatus.resolveColor(): Color = when (this) {
    UiShipmentDocumentMarkableStatus.FINISHED -> AppTheme.colors.positive
    UiShipmentDocumentMarkableStatus.REQUIRES_SCAN -> AppTheme.colors.negative
    else -> AppTheme.colors.transparent
}

/**
 * The else branch returns "-" directly from the function and skips stringResource, because there
 * is no resource id to pass for unlisted statuses.
 */
@Composable
fun UiShipmentDocumentMarkableStatus.resolveText(): String { return stringResource(
    when (this) {
        UiShipmentDocumentMarkableStatus.FINISHED -> R.string.shipment_approved_state
        UiShipmentDocumentMarkableStatus.REQUIRES_SCAN -> R.string.shipment_rescan_required_state
        else -> return "-"
    }
) }

@Composable
fun UiShipmentDocumentType.resolveText(): String = stringResource(
    when (this) {
        UiShipmentDocumentType.RTE -> R.string.shipment_doc_type_rte
        UiShipmentDocumentType.RTI -> R.string.shipment_doc_type_rti
        UiShipmentDocumentType.TFR -> R.string.shipment_doc_type_tfr
        UiShipmentDocumentType.TFC -> R.string.shipment_doc_type_tfc
        UiShipmentDocumentType.RTC -> R.string.shipment_doc_type_rtc
        UiShipmentDocumentType.IGK -> R.string.shipment_doc_type_igk
        UiShipmentDocumentType.VGK -> R.string.shipment_doc_type_vgk
        UiShipmentDocumentType.ATE -> R.string.shipment_doc_type_ate
        UiShipmentDocumentType.ATI -> R.string.shipment_doc_type_ati
    }
)

/**
 * OPENED, BOOKED, APR and STR each get a theme color; any other status falls back to transparent.
 */
@Composable
fun UiShipmentStatus.resolveColor(): Color = when (this) {
    UiShipmentStatus.OPENED -> AppTheme.colors.textSecondary
    UiShipmentStatus.BOOKED -> AppTheme.colors.info
    UiShipmentStatus.APR -> AppTheme.colors.positive
    UiShipmentStatus.STR -> AppTheme.colors.negative
    else -> AppTheme.colors.transparent
}

/**
 * Uses the same early-return dash fallback as the markable-status text for statuses other than the
 * four listed.
 */
@Composable
fun UiShipmentStatus.resolveText(): String { return stringResource(
    when (this) {
        UiShipmentStatus.OPENED -> R.string.created
        UiShipmentStatus.BOOKED -> R.string.booked
        UiShipmentStatus.APR -> R.string.accepted_DC
        UiShipmentStatus.STR -> R.string.rejected_DC
        else -> return "-"
    }
) }
