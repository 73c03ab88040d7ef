/*
 * Maps shipment document markable statuses, document types and shipment statuses to the theme
 * colors and localized strings that the shipment UI shows. Each status type has a resolveColor and
 * a resolveText that branch on the same cases, so a status added to one should be added to the
 * other to keep its color and label consistent. Statuses without their own branch fall back to a
 * transparent color and an em dash. The document type mapping has no fallback and must cover every
 * case. All functions are marked @Composable and call stringResource or HaloTheme.colors, so they
 * can only be called from other composable code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__created
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__accepted_DC
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__booked
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__rejected_DC
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_approved_state
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_rescan_required_state
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_rte
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_rti
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_tfr
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_tfc
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_rtc
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_igk
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_vgk
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_ate
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_doc_type_ati

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentMarkableStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentStatus

/**
 * FINISHED uses the theme's ext color2 and REQUIRES_SCAN uses the error color. Every other status
 * falls through to a transparent color, so callers still get a Color value for statuses that have
 * no highlight.
 */
@Composable
internal fun UiShipmentDocumentMarkableStatus.resolveColor(): Color = when (this) {
    UiShipmentDocumentMarkableStatus.FINISHED -> HaloTheme.colors.ext.color2
    UiShipmentDocumentMarkableStatus.REQUIRES_SCAN -> HaloTheme.colors.error
    else -> HaloTheme.colors.getTransparent()
}

/**
 * Returns the localized label for FINISHED and REQUIRES_SCAN. For any other status the else branch
 * returns "—" from the whole function, so stringResource is not called at all in that case.
 */
@Composable
internal fun UiShipmentDocumentMarkableStatus.resolveText(): String {
    return stringResource(
        when (this) {
            UiShipmentDocumentMarkableStatus.FINISHED -> Res.string.features_shipment__shipment_approved_state
            UiShipmentDocumentMarkableStatus.REQUIRES_SCAN -> Res.string.features_shipment__shipment_rescan_required_state
            else -> return "—"
        },
    )
}

/**
 * The when has no else branch, so as an expression it must list every UiShipmentDocumentType
 * value. Adding a new value without a matching string resource here makes compilation fail instead
 * of falling back to a default label.
 */
@Composable
internal fun UiShipmentDocumentType.resolveText() = stringResource(
    when (this) {
        UiShipmentDocumentType.RTE -> Res.string.features_shipment__shipment_doc_type_rte
        UiShipmentDocumentType.RTI -> Res.string.features_shipment__shipment_doc_type_rti
        UiShipmentDocumentType.TFR -> Res.string.features_shipment__shipment_doc_type_tfr
        UiShipmentDocumentType.TFC -> Res.string.features_shipment__shipment_doc_type_tfc
        UiShipmentDocumentType.RTC -> Res.string.features_shipment__shipment_doc_type_rtc
        UiShipmentDocumentType.IGK -> Res.string.features_shipment__shipment_doc_type_igk
        UiShipmentDocumentType.VGK -> Res.string.features_shipment__shipment_doc_type_vgk
        UiShipmentDocumentType.ATE -> Res.string.features_shipment__shipment_doc_type_ate
        UiShipmentDocumentType.ATI -> Res.string.features_shipment__shipment_doc_type_ati
    },
)

/**
 * OPENED, BOOKED, APR and STR each get a theme color. STR shares the error color used for
 * REQUIRES_SCAN, and APR shares color2 used for FINISHED. Anything else becomes transparent.
 */
@Composable
internal fun UiShipmentStatus.resolveColor(): Color = when (this) {
    UiShipmentStatus.OPENED -> HaloTheme.colors.onSurfaceVariant
    UiShipmentStatus.BOOKED -> HaloTheme.colors.ext.color5High
    UiShipmentStatus.APR -> HaloTheme.colors.ext.color2
    UiShipmentStatus.STR -> HaloTheme.colors.error
    else -> HaloTheme.colors.getTransparent()
}

/**
 * Follows resolveColor case by case: OPENED reads the created string, BOOKED the booked string,
 * APR accepted_DC and STR rejected_DC. Other statuses return "—" without looking up a resource,
 * which pairs with their transparent color.
 */
@Composable
internal fun UiShipmentStatus.resolveText(): String {
    return stringResource(
        when (this) {
            UiShipmentStatus.OPENED -> Res.string.features_shipment__created
            UiShipmentStatus.BOOKED -> Res.string.features_shipment__booked
            UiShipmentStatus.APR -> Res.string.features_shipment__accepted_DC
            UiShipmentStatus.STR -> Res.string.features_shipment__rejected_DC
            else -> return "—"
        },
    )
}
