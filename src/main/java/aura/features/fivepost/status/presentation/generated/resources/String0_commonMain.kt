/*
 * Declares lazily built string resource handles for this package and a function that registers
 * them by key. Each private Lazy delegate holds a StringResource whose single ResourceItem points
 * to a byte range in one shared strings.commonMain.cvr file under the MD prefix. The public
 * extension property on Res.string reads through that delegate, so the object is built on first
 * access and reused afterwards. The collector function at the end reads every property in turn,
 * which initialises each delegate, and stores the results in a map the caller supplies, under
 * their plain keys. The file-level opt-in lets these declarations call the library's internal
 * resource constructors.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.status.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below, so each path resolves to MD followed
 * by values/strings.commonMain.cvr. Changing this string moves the lookup location of all strings
 * in the file at once. The trailing slash is needed because the paths are joined by plain string
 * templating, with no separator added.
 */
private const val MD: String = "composeResources/aura.features.fivepost.status.presentation.generated.resources/"

/**
 * The lazy block runs once, on the first read of Res.string.status__back. Kotlin's default lazy
 * mode synchronises that first initialisation, so concurrent readers get the same StringResource
 * instance. The same pattern repeats for every delegate in the file.
 */
private val statusBackDelegate: Lazy<StringResource> = lazy {
      // The first argument is the resource id, formed as "string:" plus the key. The second is the
      // key, which the collector function also uses as its map key, so both must stay in step with
      // the property name. ResourceItem takes a qualifier set, a path, a byte offset and a byte
      // size. Here the empty qualifier set means the item carries no locale or other qualifier.
      // The values 10, 36 mean the text is read as 36 bytes starting at offset 10 of the cvr file.
      StringResource("string:status__back", "status__back", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 10, 36),
      ))
    }

/**
 * Extension property on Res.string. The by clause forwards every read to
 * statusBackDelegate.getValue, so callers never see the Lazy wrapper, only the cached
 * StringResource.
 */
public val Res.string.status__back: StringResource by statusBackDelegate

/**
 * Offsets run in steps that leave one byte between ranges. For example, status__back covers 10 to
 * 45 (10 + 36 = 46), this entry starts at 47 and ends at 84 after 38 bytes, and the next starts at
 * 86. Editing an offset or size by hand without matching the cvr file would point the item at
 * bytes belonging to a neighbouring entry.
 */
private val statusCancelDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__cancel", "status__cancel", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 47, 38),
      ))
    }

public val Res.string.status__cancel: StringResource by statusCancelDelegate

private val statusCdBackDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__cd_back", "status__cd_back", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 86, 39),
      ))
    }

public val Res.string.status__cd_back: StringResource by statusCdBackDelegate

private val statusCdCloseDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__cd_close", "status__cd_close", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 126, 44),
      ))
    }

public val Res.string.status__cd_close: StringResource by statusCdCloseDelegate

private val statusCdScanDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__cd_scan", "status__cd_scan", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 171, 55),
      ))
    }

public val Res.string.status__cd_scan: StringResource by statusCdScanDelegate

private val statusConfirmDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__confirm", "status__confirm", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 227, 55),
      ))
    }

public val Res.string.status__confirm: StringResource by statusConfirmDelegate

private val statusDummyDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__dummy", "status__dummy", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 283, 25),
      ))
    }

public val Res.string.status__dummy: StringResource by statusDummyDelegate

private val statusErrorDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__error", "status__error", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 309, 37),
      ))
    }

public val Res.string.status__error: StringResource by statusErrorDelegate

/**
 * At 367 bytes this is the largest range in the file, spanning 347 to 713; the following delegate
 * starts at 715, again one byte past the end. Because the key is long, the constructor call wraps
 * over two lines, which does not change its arguments.
 */
private val statusFivePostBarcodeBindSuccessfullyDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_barcode_bind_successfully",
        "status__five_post_barcode_bind_successfully", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 347, 367),
      ))
    }

public val Res.string.status__five_post_barcode_bind_successfully: StringResource by
    statusFivePostBarcodeBindSuccessfullyDelegate

private val statusFivePostChangeShelfDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_change_shelf", "status__five_post_change_shelf", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 715, 70),
      ))
    }

public val Res.string.status__five_post_change_shelf: StringResource by
    statusFivePostChangeShelfDelegate

private val statusFivePostChooseSelfMessageDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_choose_self_message",
        "status__five_post_choose_self_message", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 786, 273),
      ))
    }

public val Res.string.status__five_post_choose_self_message: StringResource by
    statusFivePostChooseSelfMessageDelegate

/**
 * Here 1060 is 786 + 273 + 1, so the choose-self message directly precedes this title in the cvr
 * file. Each size has to be taken from the cvr file together with its offset, since neither
 * follows from the key.
 */
private val statusFivePostConfirmRedirectionTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_confirm_redirection_title",
        "status__five_post_confirm_redirection_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1060, 75),
      ))
    }

public val Res.string.status__five_post_confirm_redirection_title: StringResource by
    statusFivePostConfirmRedirectionTitleDelegate

private val statusFivePostIsMultiParcelTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_is_multi_parcel_title",
        "status__five_post_is_multi_parcel_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1136, 67),
      ))
    }

public val Res.string.status__five_post_is_multi_parcel_title: StringResource by
    statusFivePostIsMultiParcelTitleDelegate

private val statusFivePostNoPrintersMessageDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_no_printers_message",
        "status__five_post_no_printers_message", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1204, 281),
      ))
    }

public val Res.string.status__five_post_no_printers_message: StringResource by
    statusFivePostNoPrintersMessageDelegate

private val statusFivePostNoSpaceOnShelfDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_no_space_on_shelf",
        "status__five_post_no_space_on_shelf", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1486, 87),
      ))
    }

public val Res.string.status__five_post_no_space_on_shelf: StringResource by
    statusFivePostNoSpaceOnShelfDelegate

private val statusFivePostObtainDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_obtain", "status__five_post_obtain", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1574, 52),
      ))
    }

public val Res.string.status__five_post_obtain: StringResource by statusFivePostObtainDelegate

private val statusFivePostPartnerTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_partner_title", "status__five_post_partner_title",
        setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1627, 59),
      ))
    }

public val Res.string.status__five_post_partner_title: StringResource by
    statusFivePostPartnerTitleDelegate

private val statusFivePostPointTypeDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_point_type", "status__five_post_point_type", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1687, 68),
      ))
    }

public val Res.string.status__five_post_point_type: StringResource by
    statusFivePostPointTypeDelegate

private val statusFivePostPrintActPrintDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_print_act_print",
        "status__five_post_print_act_print", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1756, 69),
      ))
    }

public val Res.string.status__five_post_print_act_print: StringResource by
    statusFivePostPrintActPrintDelegate

private val statusFivePostPrintCargoBarcodeErrorMessageDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_print_cargo_barcode_error_message",
        "status__five_post_print_cargo_barcode_error_message", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1826, 315),
      ))
    }

public val Res.string.status__five_post_print_cargo_barcode_error_message: StringResource by
    statusFivePostPrintCargoBarcodeErrorMessageDelegate

private val statusFivePostShipmentBarcodeTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_shipment_barcode_title",
        "status__five_post_shipment_barcode_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2142, 72),
      ))
    }

public val Res.string.status__five_post_shipment_barcode_title: StringResource by
    statusFivePostShipmentBarcodeTitleDelegate

private val statusFivePostShipmentOrderTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_shipment_order_title",
        "status__five_post_shipment_order_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2215, 78),
      ))
    }

public val Res.string.status__five_post_shipment_order_title: StringResource by
    statusFivePostShipmentOrderTitleDelegate

private val statusFivePostShipmentShelfNumberTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_shipment_shelf_number_title",
        "status__five_post_shipment_shelf_number_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2294, 81),
      ))
    }

public val Res.string.status__five_post_shipment_shelf_number_title: StringResource by
    statusFivePostShipmentShelfNumberTitleDelegate

/**
 * From status__back to status__yes the declarations follow key order, but the cvr offsets do not.
 * This entry sits at 2983, which is 2898 + 84 + 1, right after the withdraw date title, yet it is
 * declared before the print barcode entries at 2376 and later. A new string's offset therefore has
 * to come from its place in the cvr file, not from the delegate declared just before it.
 */
private val statusFivePostStatusDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status", "status__five_post_status", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2983, 48),
      ))
    }

public val Res.string.status__five_post_status: StringResource by statusFivePostStatusDelegate

/**
 * Here 2376 = 2294 + 81 + 1, so in the cvr file this header follows the shelf number title, even
 * though status__five_post_status is declared between them.
 */
private val statusFivePostStatusPrintBarcodeHeaderDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_print_barcode_header",
        "status__five_post_status_print_barcode_header", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2376, 73),
      ))
    }

public val Res.string.status__five_post_status_print_barcode_header: StringResource by
    statusFivePostStatusPrintBarcodeHeaderDelegate

private val statusFivePostStatusPrintBarcodeTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_print_barcode_title",
        "status__five_post_status_print_barcode_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2450, 96),
      ))
    }

public val Res.string.status__five_post_status_print_barcode_title: StringResource by
    statusFivePostStatusPrintBarcodeTitleDelegate

private val statusFivePostStatusScanTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_scan_title",
        "status__five_post_status_scan_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2547, 119),
      ))
    }

public val Res.string.status__five_post_status_scan_title: StringResource by
    statusFivePostStatusScanTitleDelegate

private val statusFivePostStatusShipmentDateTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_shipment_date_title",
        "status__five_post_status_shipment_date_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2667, 88),
      ))
    }

public val Res.string.status__five_post_status_shipment_date_title: StringResource by
    statusFivePostStatusShipmentDateTitleDelegate

private val statusFivePostStatusShipmentPrintButtonDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_shipment_print_button",
        "status__five_post_status_shipment_print_button", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2756, 78),
      ))
    }

public val Res.string.status__five_post_status_shipment_print_button: StringResource by
    statusFivePostStatusShipmentPrintButtonDelegate

private val statusFivePostStatusTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_title", "status__five_post_status_title",
        setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2835, 62),
      ))
    }

public val Res.string.status__five_post_status_title: StringResource by
    statusFivePostStatusTitleDelegate

private val statusFivePostStatusWithdrawDateTitleDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_withdraw_date_title",
        "status__five_post_status_withdraw_date_title", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2898, 84),
      ))
    }

public val Res.string.status__five_post_status_withdraw_date_title: StringResource by
    statusFivePostStatusWithdrawDateTitleDelegate

private val statusFivePostTypeMultiParcelDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_type_multi_parcel",
        "status__five_post_type_multi_parcel", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3032, 75),
      ))
    }

public val Res.string.status__five_post_type_multi_parcel: StringResource by
    statusFivePostTypeMultiParcelDelegate

private val statusFivePostTypeSingleParcelDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_type_single_parcel",
        "status__five_post_type_single_parcel", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3108, 76),
      ))
    }

public val Res.string.status__five_post_type_single_parcel: StringResource by
    statusFivePostTypeSingleParcelDelegate

/**
 * Offsets resume here after status__five_post_type_single_parcel (3108 + 76 + 1 = 3185). This
 * 148-byte entry ends at 3332, and status__no_available_printer starts at 3334.
 */
private val statusGenericErrorLockedDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__generic_error_locked", "status__generic_error_locked", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3185, 148),
      ))
    }

public val Res.string.status__generic_error_locked: StringResource by
    statusGenericErrorLockedDelegate

/**
 * Same mismatch as above. status__no sits at 3431, right after status__no_available_printer (3334
 * + 96 + 1 = 3431), but it is declared first because its key sorts before that one.
 */
private val statusNoDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__no", "status__no", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3431, 26),
      ))
    }

public val Res.string.status__no: StringResource by statusNoDelegate

private val statusNoAvailablePrinterDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__no_available_printer", "status__no_available_printer", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3334, 96),
      ))
    }

public val Res.string.status__no_available_printer: StringResource by
    statusNoAvailablePrinterDelegate

private val statusOkDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__ok", "status__ok", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3458, 26),
      ))
    }

public val Res.string.status__ok: StringResource by statusOkDelegate

private val statusRetryDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__retry", "status__retry", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3485, 45),
      ))
    }

public val Res.string.status__retry: StringResource by statusRetryDelegate

private val statusTimeoutExceptionDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__timeout_exception", "status__timeout_exception", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3531, 125),
      ))
    }

public val Res.string.status__timeout_exception: StringResource by statusTimeoutExceptionDelegate

private val statusUnknownExceptionDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__unknown_exception", "status__unknown_exception", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3657, 85),
      ))
    }

public val Res.string.status__unknown_exception: StringResource by statusUnknownExceptionDelegate

private val statusWarningDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__warning", "status__warning", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3743, 47),
      ))
    }

public val Res.string.status__warning: StringResource by statusWarningDelegate

private val statusYesDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__yes", "status__yes", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3791, 27),
      ))
    }

public val Res.string.status__yes: StringResource by statusYesDelegate

/**
 * From here on the keys no longer share the status__ prefix or the sort order. They still use the
 * MD prefix and the same cvr file: 3791 + 27 + 1 = 3819 places this entry directly after
 * status__yes. The id still uses the string: prefix plus the key.
 */
private val commonChangeShelfButtonDelegate: Lazy<StringResource> = lazy {
      StringResource("string:common_change_shelf_button", "common_change_shelf_button", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3819, 70),
      ))
    }

public val Res.string.common_change_shelf_button: StringResource by commonChangeShelfButtonDelegate

/**
 * The key fp_print_label is both the map key and the property name Res.string.fp_print_label.
 * Renaming it means changing the id, the key, the property and the collector line together.
 */
private val fpPrintLabelDelegate: Lazy<StringResource> = lazy {
      StringResource("string:fp_print_label", "fp_print_label", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3890, 42),
      ))
    }

public val Res.string.fp_print_label: StringResource by fpPrintLabelDelegate

/**
 * Here 3933 = 3890 + 42 + 1, so the last two entries follow fp_print_label in the cvr file. Their
 * constructor calls are written on a single line, which only affects layout.
 */
private val statusFivePostStatusPrintBarcodeButtonDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_print_barcode_button", "status__five_post_status_print_barcode_button", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 3933, 105),
      ))
    }

public val Res.string.status__five_post_status_print_barcode_button: StringResource by statusFivePostStatusPrintBarcodeButtonDelegate

/**
 * Here 4039 = 3933 + 105 + 1, the highest offset in the file. This entry's 107 bytes, up to 4145,
 * are the last range any delegate here refers to.
 */
private val statusFivePostStatusReprintBarcodeActionDelegate: Lazy<StringResource> = lazy {
      StringResource("string:status__five_post_status_reprint_barcode_action", "status__five_post_status_reprint_barcode_action", setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 4039, 107),
      ))
    }

public val Res.string.status__five_post_status_reprint_barcode_action: StringResource by statusFivePostStatusReprintBarcodeActionDelegate

/**
 * Fills the caller's map with every string property declared in this file, keyed by the same key
 * string passed to each StringResource. Reading each Res.string property here triggers its lazy
 * initialisation, so after one call every delegate is built. The map is neither cleared nor
 * checked first. MutableMap.put replaces any existing value under the same key, so calling this
 * twice, or with a map that already holds these keys, leaves one entry per key. The function
 * carries InternalResourceApi itself, so any caller has to opt in as well.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key literal must equal the key argument of the matching StringResource. If they differed,
  // the resource would be stored under a name other than the one it reports, and a lookup in this
  // map by its own key would miss.
  map.put("status__back", Res.string.status__back)
  map.put("status__cancel", Res.string.status__cancel)
  map.put("status__cd_back", Res.string.status__cd_back)
  map.put("status__cd_close", Res.string.status__cd_close)
  map.put("status__cd_scan", Res.string.status__cd_scan)
  map.put("status__confirm", Res.string.status__confirm)
  map.put("status__dummy", Res.string.status__dummy)
  map.put("status__error", Res.string.status__error)
  // Long entries wrap the property argument onto the next line; the call is still a single put of
  // key and property.
  map.put("status__five_post_barcode_bind_successfully",
      Res.string.status__five_post_barcode_bind_successfully)
  map.put("status__five_post_change_shelf", Res.string.status__five_post_change_shelf)
  map.put("status__five_post_choose_self_message", Res.string.status__five_post_choose_self_message)
  map.put("status__five_post_confirm_redirection_title",
      Res.string.status__five_post_confirm_redirection_title)
  map.put("status__five_post_is_multi_parcel_title",
      Res.string.status__five_post_is_multi_parcel_title)
  map.put("status__five_post_no_printers_message", Res.string.status__five_post_no_printers_message)
  map.put("status__five_post_no_space_on_shelf", Res.string.status__five_post_no_space_on_shelf)
  map.put("status__five_post_obtain", Res.string.status__five_post_obtain)
  map.put("status__five_post_partner_title", Res.string.status__five_post_partner_title)
  map.put("status__five_post_point_type", Res.string.status__five_post_point_type)
  map.put("status__five_post_print_act_print", Res.string.status__five_post_print_act_print)
  map.put("status__five_post_print_cargo_barcode_error_message",
      Res.string.status__five_post_print_cargo_barcode_error_message)
  map.put("status__five_post_shipment_barcode_title",
      Res.string.status__five_post_shipment_barcode_title)
  map.put("status__five_post_shipment_order_title",
      Res.string.status__five_post_shipment_order_title)
  map.put("status__five_post_shipment_shelf_number_title",
      Res.string.status__five_post_shipment_shelf_number_title)
  // Puts follow declaration order rather than cvr offset order, so status__five_post_status is
  // registered between the shipment and print barcode entries. That order only matters when
  // iterating an ordered map such as LinkedHashMap, not for lookups by key.
  map.put("status__five_post_status", Res.string.status__five_post_status)
  map.put("status__five_post_status_print_barcode_header",
      Res.string.status__five_post_status_print_barcode_header)
  map.put("status__five_post_status_print_barcode_title",
      Res.string.status__five_post_status_print_barcode_title)
  map.put("status__five_post_status_scan_title", Res.string.status__five_post_status_scan_title)
  map.put("status__five_post_status_shipment_date_title",
      Res.string.status__five_post_status_shipment_date_title)
  map.put("status__five_post_status_shipment_print_button",
      Res.string.status__five_post_status_shipment_print_button)
  map.put("status__five_post_status_title", Res.string.status__five_post_status_title)
  map.put("status__five_post_status_withdraw_date_title",
      Res.string.status__five_post_status_withdraw_date_title)
  map.put("status__five_post_type_multi_parcel", Res.string.status__five_post_type_multi_parcel)
  map.put("status__five_post_type_single_parcel", Res.string.status__five_post_type_single_parcel)
  map.put("status__generic_error_locked", Res.string.status__generic_error_locked)
  map.put("status__no", Res.string.status__no)
  map.put("status__no_available_printer", Res.string.status__no_available_printer)
  map.put("status__ok", Res.string.status__ok)
  map.put("status__retry", Res.string.status__retry)
  map.put("status__timeout_exception", Res.string.status__timeout_exception)
  map.put("status__unknown_exception", Res.string.status__unknown_exception)
  map.put("status__warning", Res.string.status__warning)
  map.put("status__yes", Res.string.status__yes)
  // The keys without the status__ prefix are registered the same way as the rest. Code that looks
  // strings up through this map finds them under their exact key, with no prefix added.
  map.put("common_change_shelf_button", Res.string.common_change_shelf_button)
  map.put("fp_print_label", Res.string.fp_print_label)
  map.put("status__five_post_status_print_barcode_button", Res.string.status__five_post_status_print_barcode_button)
  // A string added to this file needs its own delegate, its own property and a line here. Without
  // the line here, it would be reachable only through its property and missing from the map.
  map.put("status__five_post_status_reprint_barcode_action", Res.string.status__five_post_status_reprint_barcode_action)
}
