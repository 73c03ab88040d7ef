/*
 * Turns shipment and shipment-position enum values from the domain model into localized text for
 * the UI. Each composable extension picks a generated StringResource with a when over its enum and
 * resolves it through stringResource. Because of that, it can only be called during composition,
 * and the text follows the current locale and configuration. Enums with a hint have a displayName
 * and a hint function that cover the same constants, so a new constant needs a branch in both. The
 * two nullable receivers handle null themselves: one returns an empty string and the other returns
 * null. releaseConfirmationResource is the only non-composable function; it hands back the
 * unresolved resource so the caller chooses when and where to resolve it.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments

import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_evsd_status_accident
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_evsd_status_empty_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_evsd_status_error_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_evsd_status_exist_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_evsd_status_not_exist_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_evsd_status_partial_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_evsd_status_request_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_booked_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_booked_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_booking_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_booking_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_dereservation_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_dereservation_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_not_approved_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_not_approved_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_not_dereservation_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_not_dereservation_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_recalling_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_recalling_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_recallingfailure_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_recallingfailure_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_requires_scan_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_requires_scan_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_scanned_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_scanned_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_update_iddoc_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_gis_status_update_iddoc_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_rc_sub_type_FK
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_rc_sub_type_RL
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_rc_sub_type_RR
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_apr
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_archived
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_booked
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_canceled
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_confirmed_by_driver
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_no_driver_barcode
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_pending_driver_barcode
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_status_str
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_ATE
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_ATI
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_IGK
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_RTC
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_RTE
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_RTI
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_TFC
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_TFR
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type_VGK
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_booking_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_booking_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_dereservation_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_dereservation_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_finished_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_finished_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_new_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_new_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_not_approved_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_not_approved_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_not_dereservation_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_not_dereservation_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_not_reserved_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_not_reserved_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_requires_scan_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_requires_scan_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_scanned_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_markable_status_scanned_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_status_approved_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_status_approved_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_status_needs_for_approve_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_status_needs_for_approve_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_status_not_approved_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_status_not_approved_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_empty_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_empty_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_exist_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_exist_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_limit_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_limit_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_refused_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_vsd_status_refused_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_apply_confirmation
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_apply_confirmation_limit
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_apply_confirmation_refused
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition

/**
 * Resolves the label for a shipment type code. The receiver is nullable, so a caller can pass a
 * missing type straight in without checking it first. stringResource is called inside each branch
 * rather than around the when, so the null branch makes no resource lookup at all. The function
 * still returns a non-null String.
 */
@Composable
internal fun Shipment.TypeCode?.displayName(): String = when (this) {
    // A missing type yields an empty string, not null, which keeps the return type non-null and
    // lets the result go directly into a text slot; callers cannot tell a missing type from a
    // blank label by the result alone.
    null -> ""
    // Each constant maps to the key ending in the same code, for example TFR to
    // shipment_list_type_TFR. There is no else branch, so the when must list every TypeCode
    // constant, and adding one breaks compilation until it gets a branch here.
    Shipment.TypeCode.RTE -> stringResource(Res.string.shipment_list_type_RTE)
    Shipment.TypeCode.RTI -> stringResource(Res.string.shipment_list_type_RTI)
    Shipment.TypeCode.TFR -> stringResource(Res.string.shipment_list_type_TFR)
    Shipment.TypeCode.TFC -> stringResource(Res.string.shipment_list_type_TFC)
    Shipment.TypeCode.RTC -> stringResource(Res.string.shipment_list_type_RTC)
    Shipment.TypeCode.IGK -> stringResource(Res.string.shipment_list_type_IGK)
    Shipment.TypeCode.VGK -> stringResource(Res.string.shipment_list_type_VGK)
    Shipment.TypeCode.ATE -> stringResource(Res.string.shipment_list_type_ATE)
    Shipment.TypeCode.ATI -> stringResource(Res.string.shipment_list_type_ATI)
}

/**
 * Resolves the label for an RC sub-type. Unlike TypeCode, the receiver is non-null, so a caller
 * holding a nullable sub-type must check it before calling. The when only picks the resource, and
 * a single stringResource call around it resolves the chosen key.
 */
@Composable
internal fun Shipment.ShipmentRcSubType.displayName(): String = stringResource(
    when (this) {
        // Key suffixes copy the constant names, for example RL to shipment_list_rc_sub_type_RL, so
        // renaming a constant does not rename its string key.
        Shipment.ShipmentRcSubType.RL -> Res.string.shipment_list_rc_sub_type_RL
        Shipment.ShipmentRcSubType.FK -> Res.string.shipment_list_rc_sub_type_FK
        Shipment.ShipmentRcSubType.RR -> Res.string.shipment_list_rc_sub_type_RR
    },
)

/**
 * Resolves the name of a shipment-level ShipmentEvsdStatus; the return type is inferred as String
 * from stringResource. All seven constants are listed with no else, so the compiler rejects this
 * function if the enum gains a value without a matching branch here.
 */
@Composable
internal fun Shipment.ShipmentEvsdStatus.displayName() = stringResource(
    when (this) {
        Shipment.ShipmentEvsdStatus.EXIST -> Res.string.shipment_evsd_status_exist_name
        Shipment.ShipmentEvsdStatus.NOT_EXIST -> Res.string.shipment_evsd_status_not_exist_name
        Shipment.ShipmentEvsdStatus.PARTIAL -> Res.string.shipment_evsd_status_partial_name
        // ACCIDENT maps to shipment_evsd_status_accident, which lacks the _name suffix used by its
        // six siblings, so a search or rename that relies on that suffix will miss this key.
        Shipment.ShipmentEvsdStatus.ACCIDENT -> Res.string.shipment_evsd_status_accident
        Shipment.ShipmentEvsdStatus.REQUEST -> Res.string.shipment_evsd_status_request_name
        Shipment.ShipmentEvsdStatus.ERROR -> Res.string.shipment_evsd_status_error_name
        Shipment.ShipmentEvsdStatus.EMPTY -> Res.string.shipment_evsd_status_empty_name
    },
)

/**
 * Resolves the short name of a shipment-level ShipmentGisStatus. It covers the same ten constants
 * as hint below, in the same order, and each branch picks the _name key that matches the _hint key
 * chosen there.
 */
@Composable
internal fun Shipment.ShipmentGisStatus.displayName(): String = stringResource(
    when (this) {
        Shipment.ShipmentGisStatus.REQUIRES_SCAN -> Res.string.shipment_gis_status_requires_scan_name
        Shipment.ShipmentGisStatus.SCANNED -> Res.string.shipment_gis_status_scanned_name
        Shipment.ShipmentGisStatus.BOOKING -> Res.string.shipment_gis_status_booking_name
        Shipment.ShipmentGisStatus.BOOKED -> Res.string.shipment_gis_status_booked_name
        Shipment.ShipmentGisStatus.UPDATE_IDDOC -> Res.string.shipment_gis_status_update_iddoc_name
        // NOT_APPROVED, NOT_DERESERVATION and DERESERVATION also appear in
        // ShipmentMarkableDocumentStatus, but these use the shipment_gis_status keys, so the text
        // for the same constant name can differ between the two enums.
        Shipment.ShipmentGisStatus.NOT_APPROVED -> Res.string.shipment_gis_status_not_approved_name
        Shipment.ShipmentGisStatus.NOT_DERESERVATION -> Res.string.shipment_gis_status_not_dereservation_name
        Shipment.ShipmentGisStatus.DERESERVATION -> Res.string.shipment_gis_status_dereservation_name
        Shipment.ShipmentGisStatus.RECALLING -> Res.string.shipment_gis_status_recalling_name
        Shipment.ShipmentGisStatus.RECALLINGFAILURE -> Res.string.shipment_gis_status_recallingfailure_name
    },
)

/**
 * Longer explanatory text for the same ShipmentGisStatus values that displayName labels. Keeping
 * the two whens aligned matters because a caller showing a name together with its hint expects
 * both to describe the same status; swapping two branches here would pair a name with the wrong
 * explanation without any compile error.
 */
@Composable
internal fun Shipment.ShipmentGisStatus.hint() = stringResource(
    when (this) {
        Shipment.ShipmentGisStatus.REQUIRES_SCAN -> Res.string.shipment_gis_status_requires_scan_hint
        Shipment.ShipmentGisStatus.SCANNED -> Res.string.shipment_gis_status_scanned_hint
        Shipment.ShipmentGisStatus.BOOKING -> Res.string.shipment_gis_status_booking_hint
        Shipment.ShipmentGisStatus.BOOKED -> Res.string.shipment_gis_status_booked_hint
        Shipment.ShipmentGisStatus.UPDATE_IDDOC -> Res.string.shipment_gis_status_update_iddoc_hint
        Shipment.ShipmentGisStatus.NOT_APPROVED -> Res.string.shipment_gis_status_not_approved_hint
        Shipment.ShipmentGisStatus.NOT_DERESERVATION -> Res.string.shipment_gis_status_not_dereservation_hint
        Shipment.ShipmentGisStatus.DERESERVATION -> Res.string.shipment_gis_status_dereservation_hint
        Shipment.ShipmentGisStatus.RECALLING -> Res.string.shipment_gis_status_recalling_hint
        Shipment.ShipmentGisStatus.RECALLINGFAILURE -> Res.string.shipment_gis_status_recallingfailure_hint
    },
)

/**
 * Resolves the name of a ShipmentMarkableDocumentStatus, covering all nine constants. FINISHED,
 * NOT_RESERVED and NEW exist only in this enum, not in ShipmentGisStatus, so the two status sets
 * cannot be mapped onto each other one to one.
 */
@Composable
internal fun Shipment.ShipmentMarkableDocumentStatus.displayName() = stringResource(
    when (this) {
        // Every key here lives under shipment_markable_status, separate from the
        // shipment_gis_status keys, even for constants such as REQUIRES_SCAN and SCANNED that
        // share a name with the GIS enum.
        Shipment.ShipmentMarkableDocumentStatus.REQUIRES_SCAN -> Res.string.shipment_markable_status_requires_scan_name
        Shipment.ShipmentMarkableDocumentStatus.FINISHED -> Res.string.shipment_markable_status_finished_name
        Shipment.ShipmentMarkableDocumentStatus.SCANNED -> Res.string.shipment_markable_status_scanned_name
        Shipment.ShipmentMarkableDocumentStatus.BOOKING -> Res.string.shipment_markable_status_booking_name
        Shipment.ShipmentMarkableDocumentStatus.NOT_APPROVED -> Res.string.shipment_markable_status_not_approved_name
        Shipment.ShipmentMarkableDocumentStatus.NOT_RESERVED -> Res.string.shipment_markable_status_not_reserved_name
        Shipment.ShipmentMarkableDocumentStatus.NOT_DERESERVATION -> Res.string.shipment_markable_status_not_dereservation_name
        Shipment.ShipmentMarkableDocumentStatus.DERESERVATION -> Res.string.shipment_markable_status_dereservation_name
        Shipment.ShipmentMarkableDocumentStatus.NEW -> Res.string.shipment_markable_status_new_name
    },
)

/**
 * Hint text for ShipmentMarkableDocumentStatus, the counterpart of displayName above. It lists the
 * same nine constants in the same order, so a new status needs a _name key, a _hint key and a
 * branch in both functions.
 */
@Composable
internal fun Shipment.ShipmentMarkableDocumentStatus.hint() = stringResource(
    when (this) {
        Shipment.ShipmentMarkableDocumentStatus.REQUIRES_SCAN -> Res.string.shipment_markable_status_requires_scan_hint
        Shipment.ShipmentMarkableDocumentStatus.FINISHED -> Res.string.shipment_markable_status_finished_hint
        Shipment.ShipmentMarkableDocumentStatus.SCANNED -> Res.string.shipment_markable_status_scanned_hint
        Shipment.ShipmentMarkableDocumentStatus.BOOKING -> Res.string.shipment_markable_status_booking_hint
        Shipment.ShipmentMarkableDocumentStatus.NOT_APPROVED -> Res.string.shipment_markable_status_not_approved_hint
        Shipment.ShipmentMarkableDocumentStatus.NOT_RESERVED -> Res.string.shipment_markable_status_not_reserved_hint
        Shipment.ShipmentMarkableDocumentStatus.NOT_DERESERVATION -> Res.string.shipment_markable_status_not_dereservation_hint
        Shipment.ShipmentMarkableDocumentStatus.DERESERVATION -> Res.string.shipment_markable_status_dereservation_hint
        Shipment.ShipmentMarkableDocumentStatus.NEW -> Res.string.shipment_markable_status_new_hint
    },
)

/**
 * Returns a list title for a shipment status, or null when the status has none. Unlike
 * TypeCode.displayName, absence is reported as null rather than an empty string, so the caller has
 * to decide what to show in that case. The receiver itself may be null.
 */
@Composable
internal fun Shipment.StatusCode?.statusTitle(): String? = when (this) {
    // Three statuses and a missing status share one branch that returns null without any resource
    // lookup. Moving one of these constants out of the group means giving it its own resource
    // branch below.
    Shipment.StatusCode.OPENED,
    Shipment.StatusCode.WAITING_TRANSPORT,
    Shipment.StatusCode.ARRIVE_TRANSPORT,
    null -> null

    // The remaining eight statuses each resolve their own key. For example, BOOKED returns the
    // text of shipment_list_status_booked, while OPENED returns null from the branch above.
    Shipment.StatusCode.BOOKED -> stringResource(Res.string.shipment_list_status_booked)
    Shipment.StatusCode.ARCHIVED -> stringResource(Res.string.shipment_list_status_archived)
    Shipment.StatusCode.CANCELED -> stringResource(Res.string.shipment_list_status_canceled)
    Shipment.StatusCode.APR -> stringResource(Res.string.shipment_list_status_apr)
    Shipment.StatusCode.STR -> stringResource(Res.string.shipment_list_status_str)
    Shipment.StatusCode.PENDING_DRIVER_BARCODE -> stringResource(Res.string.shipment_list_status_pending_driver_barcode)
    Shipment.StatusCode.CONFIRMED_BY_DRIVER -> stringResource(Res.string.shipment_list_status_confirmed_by_driver)
    Shipment.StatusCode.NO_DRIVER_BARCODE -> stringResource(Res.string.shipment_list_status_no_driver_barcode)
}

/**
 * Resolves the name of a position's VeterinaryCertificateStatus. The four constants use keys under
 * shipment_position_vsd_status, so they do not share text with the shipment-level
 * ShipmentEvsdStatus, whose EXIST and EMPTY constants have similar names.
 */
@Composable
internal fun ShipmentPosition.VeterinaryCertificateStatus.displayName() = stringResource(
    when (this) {
        ShipmentPosition.VeterinaryCertificateStatus.EXIST -> Res.string.shipment_position_vsd_status_exist_name
        ShipmentPosition.VeterinaryCertificateStatus.LIMIT -> Res.string.shipment_position_vsd_status_limit_name
        ShipmentPosition.VeterinaryCertificateStatus.REFUSED -> Res.string.shipment_position_vsd_status_refused_name
        ShipmentPosition.VeterinaryCertificateStatus.EMPTY -> Res.string.shipment_position_vsd_status_empty_name
    },
)

/**
 * Hint text for the same four VeterinaryCertificateStatus values, in the same order as displayName
 * above. Each branch picks the _hint key paired with the _name key there.
 */
@Composable
internal fun ShipmentPosition.VeterinaryCertificateStatus.hint() = stringResource(
    when (this) {
        ShipmentPosition.VeterinaryCertificateStatus.EXIST -> Res.string.shipment_position_vsd_status_exist_hint
        ShipmentPosition.VeterinaryCertificateStatus.LIMIT -> Res.string.shipment_position_vsd_status_limit_hint
        ShipmentPosition.VeterinaryCertificateStatus.REFUSED -> Res.string.shipment_position_vsd_status_refused_hint
        ShipmentPosition.VeterinaryCertificateStatus.EMPTY -> Res.string.shipment_position_vsd_status_empty_hint
    },
)

/**
 * Resolves the name of a position-level PositionGisStatus, which has only three constants. Its
 * keys sit under shipment_position_gis_status, separate from the shipment-level ShipmentGisStatus
 * keys, even though both enums have NOT_APPROVED.
 */
@Composable
internal fun ShipmentPosition.PositionGisStatus.displayName() = stringResource(
    when (this) {
        ShipmentPosition.PositionGisStatus.NOT_APPROVED -> Res.string.shipment_position_gis_status_not_approved_name
        ShipmentPosition.PositionGisStatus.APPROVED -> Res.string.shipment_position_gis_status_approved_name
        ShipmentPosition.PositionGisStatus.NEEDS_FOR_APPROVE -> Res.string.shipment_position_gis_status_needs_for_approve_name
    },
)

/**
 * Hint text for the three PositionGisStatus values, in the same order as displayName above, so
 * that a name and its hint always describe the same status.
 */
@Composable
internal fun ShipmentPosition.PositionGisStatus.hint() = stringResource(
    when (this) {
        ShipmentPosition.PositionGisStatus.NOT_APPROVED -> Res.string.shipment_position_gis_status_not_approved_hint
        ShipmentPosition.PositionGisStatus.APPROVED -> Res.string.shipment_position_gis_status_approved_hint
        ShipmentPosition.PositionGisStatus.NEEDS_FOR_APPROVE -> Res.string.shipment_position_gis_status_needs_for_approve_hint
    },
)

/**
 * Chooses the confirmation text shown before release, based on the shipment's
 * preReleaseMessageType. The function is not composable and returns the StringResource unresolved,
 * so it can be called outside composition and the caller resolves the key itself. This when has an
 * else, so unlike the functions above, a new message type compiles without change and silently
 * gets the generic confirmation text.
 */
internal fun Shipment.releaseConfirmationResource(): StringResource = when (preReleaseMessageType) {
    // Only ALLOW_LIMIT and ALLOW_REFUSED get their own wording. Every other value of
    // preReleaseMessageType falls through to shipment_transport_info_apply_confirmation.
    Shipment.PreReleaseMessageType.ALLOW_LIMIT -> Res.string.shipment_transport_info_apply_confirmation_limit
    Shipment.PreReleaseMessageType.ALLOW_REFUSED -> Res.string.shipment_transport_info_apply_confirmation_refused
    else -> Res.string.shipment_transport_info_apply_confirmation
}
