/*
 * Declares string resource handles as extension properties on Res.string, each built lazily, and
 * registers them by name in a map supplied by the caller. Each property wraps one StringResource.
 * Its id is the key with a "string:" prefix. It holds a single ResourceItem with no qualifiers
 * that points at a byte range inside one shared values file under the MD directory. The properties
 * are independent and can be read in any order. Reading one builds its object once, and later
 * reads reuse it. _collectCommonMainString2Resources reads every property it lists, so one call
 * initializes each of those handles and makes it findable by its plain key.
 */
package brilerel.features.goodsreturn.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below. The values file is reached by
 * appending "values/strings.commonMain.cvr", so moving the resource directory means changing only
 * this constant. As a private const it is inlined at compile time and is not visible outside the
 * file.
 */
private const val MD: String =
    "composeResources/brilerel.features.goodsreturn.presentation.generated.resources/"

/**
 * A top-level extension property with a delegate keeps one delegate instance for the whole
 * program, so every read of this property returns the same StringResource. The default lazy mode
 * synchronizes the first build across threads. The item covers bytes 18317 through 18665 of the
 * values file (offset 18317, length 349).
 */
public val Res.string.shipment_gis_status_not_approved_hint: StringResource by lazy {
      // The first argument is the id, the key with a "string:" prefix. The second is the key that
      // the collector below also uses as its map key. Renaming a string therefore means keeping
      // the property name, id, key and map entry in step.
      StringResource("string:shipment_gis_status_not_approved_hint", "shipment_gis_status_not_approved_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18317, 349),
      ))
    }

/**
 * Offset 18667 is one past where the previous range ends (18317 + 349 = 18666). The later ranges
 * in this file chain together the same way, each starting one position after another range ends.
 */
public val Res.string.shipment_gis_status_not_approved_name: StringResource by lazy {
      StringResource("string:shipment_gis_status_not_approved_name", "shipment_gis_status_not_approved_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18667, 85),
      ))
    }

/**
 * Starts at 18753 because 18667 + 85 = 18752.
 */
public val Res.string.shipment_gis_status_not_dereservation_hint: StringResource by lazy {
      StringResource("string:shipment_gis_status_not_dereservation_hint", "shipment_gis_status_not_dereservation_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18753, 270),
      ))
    }

/**
 * 18753 + 270 = 19023, so this range begins at 19024 and runs for 110 bytes.
 */
public val Res.string.shipment_gis_status_not_dereservation_name: StringResource by lazy {
      StringResource("string:shipment_gis_status_not_dereservation_name", "shipment_gis_status_not_dereservation_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19024, 110),
      ))
    }

/**
 * 19024 + 110 = 19134, giving a start of 19135.
 */
public val Res.string.shipment_gis_status_recalling_hint: StringResource by lazy {
      StringResource("string:shipment_gis_status_recalling_hint", "shipment_gis_status_recalling_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19135, 94),
      ))
    }

/**
 * Follows the recalling hint: 19135 + 94 = 19229, so it starts at 19230.
 */
public val Res.string.shipment_gis_status_recalling_name: StringResource by lazy {
      StringResource("string:shipment_gis_status_recalling_name", "shipment_gis_status_recalling_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19230, 66),
      ))
    }

/**
 * Moving setOf onto its own line is only formatting and builds the same single-item set. The range
 * starts at 19297 because 19230 + 66 = 19296.
 */
public val Res.string.shipment_gis_status_recallingfailure_hint: StringResource by lazy {
      StringResource("string:shipment_gis_status_recallingfailure_hint", "shipment_gis_status_recallingfailure_hint",
          setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19297, 189),
      ))
    }

/**
 * 19297 + 189 = 19486, so this begins at 19487.
 */
public val Res.string.shipment_gis_status_recallingfailure_name: StringResource by lazy {
      StringResource("string:shipment_gis_status_recallingfailure_name", "shipment_gis_status_recallingfailure_name",
          setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19487, 85),
      ))
    }

/**
 * Begins at 19573 = 19487 + 85 + 1.
 */
public val Res.string.shipment_gis_status_requires_scan_hint: StringResource by lazy {
      StringResource("string:shipment_gis_status_requires_scan_hint", "shipment_gis_status_requires_scan_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19573, 262),
      ))
    }

/**
 * 19573 + 262 = 19835, placing this 94-byte range at 19836.
 */
public val Res.string.shipment_gis_status_requires_scan_name: StringResource by lazy {
      StringResource("string:shipment_gis_status_requires_scan_name", "shipment_gis_status_requires_scan_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19836, 94),
      ))
    }

/**
 * 19836 + 94 = 19930, so the scanned hint starts at 19931.
 */
public val Res.string.shipment_gis_status_scanned_hint: StringResource by lazy {
      StringResource("string:shipment_gis_status_scanned_hint", "shipment_gis_status_scanned_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19931, 232),
      ))
    }

/**
 * Starts at 20164 because 19931 + 232 = 20163.
 */
public val Res.string.shipment_gis_status_scanned_name: StringResource by lazy {
      StringResource("string:shipment_gis_status_scanned_name", "shipment_gis_status_scanned_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20164, 88),
      ))
    }

/**
 * 20164 + 88 = 20252, giving 20253.
 */
public val Res.string.shipment_gis_status_update_iddoc_hint: StringResource by lazy {
      StringResource("string:shipment_gis_status_update_iddoc_hint", "shipment_gis_status_update_iddoc_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20253, 89),
      ))
    }

/**
 * Starts at 20343 = 20253 + 89 + 1.
 */
public val Res.string.shipment_gis_status_update_iddoc_name: StringResource by lazy {
      StringResource("string:shipment_gis_status_update_iddoc_name", "shipment_gis_status_update_iddoc_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20343, 69),
      ))
    }

/**
 * The id and key are on separate lines here, with the same "string:" prefix rule. The range starts
 * at 20413 because 20343 + 69 = 20412.
 */
public val Res.string.shipment_link_incoming_archive_header: StringResource by lazy {
      StringResource("string:shipment_link_incoming_archive_header",
          "shipment_link_incoming_archive_header", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20413, 61),
      ))
    }

/**
 * 20413 + 61 = 20474, so this 249-byte range begins at 20475.
 */
public val Res.string.shipment_link_incoming_confirmation_order: StringResource by lazy {
      StringResource("string:shipment_link_incoming_confirmation_order",
          "shipment_link_incoming_confirmation_order", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20475, 249),
      ))
    }

/**
 * 20475 + 249 = 20724, giving a start of 20725.
 */
public val Res.string.shipment_link_incoming_confirmation_supplier: StringResource by lazy {
      StringResource("string:shipment_link_incoming_confirmation_supplier",
          "shipment_link_incoming_confirmation_supplier", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20725, 240),
      ))
    }

/**
 * Starts at 20966 because 20725 + 240 = 20965.
 */
public val Res.string.shipment_link_incoming_confirmation_ttn: StringResource by lazy {
      StringResource("string:shipment_link_incoming_confirmation_ttn",
          "shipment_link_incoming_confirmation_ttn", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20966, 243),
      ))
    }

/**
 * This range, 21375 for 64 bytes, sits after the empty_description text in the file (21210 + 164 =
 * 21374), although it is declared first here. Lookups go by the stored offset and length, so the
 * order of declarations does not have to match the order in the file.
 */
public val Res.string.shipment_link_incoming_empty: StringResource by lazy {
      StringResource("string:shipment_link_incoming_empty", "shipment_link_incoming_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21375, 64),
      ))
    }

/**
 * Starts at 21210 = 20966 + 243 + 1, directly after the ttn confirmation text. The chain then
 * resumes with the empty entry declared above, at 21375.
 */
public val Res.string.shipment_link_incoming_empty_description: StringResource by lazy {
      StringResource("string:shipment_link_incoming_empty_description",
          "shipment_link_incoming_empty_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21210, 164),
      ))
    }

/**
 * Resumes the chain after shipment_link_incoming_empty: 21375 + 64 = 21439, so this starts at
 * 21440.
 */
public val Res.string.shipment_link_incoming_filter_apply: StringResource by lazy {
      StringResource("string:shipment_link_incoming_filter_apply", "shipment_link_incoming_filter_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21440, 67),
      ))
    }

/**
 * 21440 + 67 = 21507, giving 21508.
 */
public val Res.string.shipment_link_incoming_filter_archived_section: StringResource by lazy {
      StringResource("string:shipment_link_incoming_filter_archived_section",
          "shipment_link_incoming_filter_archived_section", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21508, 106),
      ))
    }

/**
 * Starts at 21615 because 21508 + 106 = 21614.
 */
public val Res.string.shipment_link_incoming_filter_opened_section: StringResource by lazy {
      StringResource("string:shipment_link_incoming_filter_opened_section",
          "shipment_link_incoming_filter_opened_section", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21615, 104),
      ))
    }

/**
 * 21615 + 104 = 21719, so this begins at 21720.
 */
public val Res.string.shipment_link_incoming_filter_release_date: StringResource by lazy {
      StringResource("string:shipment_link_incoming_filter_release_date",
          "shipment_link_incoming_filter_release_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21720, 86),
      ))
    }

/**
 * 21720 + 86 = 21806, giving a start of 21807 and a length of 125.
 */
public val Res.string.shipment_link_incoming_filter_show_opened: StringResource by lazy {
      StringResource("string:shipment_link_incoming_filter_show_opened",
          "shipment_link_incoming_filter_show_opened", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21807, 125),
      ))
    }

/**
 * Starts at 21933 = 21807 + 125 + 1.
 */
public val Res.string.shipment_link_incoming_filter_supplier: StringResource by lazy {
      StringResource("string:shipment_link_incoming_filter_supplier",
          "shipment_link_incoming_filter_supplier", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21933, 70),
      ))
    }

/**
 * 21933 + 70 = 22003, so the filter title begins at 22004.
 */
public val Res.string.shipment_link_incoming_filter_title: StringResource by lazy {
      StringResource("string:shipment_link_incoming_filter_title", "shipment_link_incoming_filter_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22004, 87),
      ))
    }

/**
 * Putting "lazy" on its own line keeps the same delegate. The range starts at 22092 because 22004
 * + 87 = 22091.
 */
public val Res.string.shipment_link_incoming_info_content_description: StringResource by
    lazy {
      StringResource("string:shipment_link_incoming_info_content_description",
          "shipment_link_incoming_info_content_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22092, 119),
      ))
    }

/**
 * 22092 + 119 = 22211, giving 22212.
 */
public val Res.string.shipment_link_incoming_release_date: StringResource by lazy {
      StringResource("string:shipment_link_incoming_release_date",
          "shipment_link_incoming_release_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22212, 79),
      ))
    }

/**
 * Same split delegate form as above. 22212 + 79 = 22291, so this begins at 22292.
 */
public val Res.string.shipment_link_incoming_search_content_description: StringResource
    by lazy {
      StringResource("string:shipment_link_incoming_search_content_description",
          "shipment_link_incoming_search_content_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22292, 101),
      ))
    }

/**
 * Starts at 22394 because 22292 + 101 = 22393.
 */
public val Res.string.shipment_list_archive_action: StringResource by lazy {
      StringResource("string:shipment_list_archive_action", "shipment_list_archive_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22394, 52),
      ))
    }

/**
 * 22394 + 52 = 22446, giving 22447.
 */
public val Res.string.shipment_list_archive_title: StringResource by lazy {
      StringResource("string:shipment_list_archive_title", "shipment_list_archive_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22447, 71),
      ))
    }

/**
 * 22447 + 71 = 22518, so this begins at 22519.
 */
public val Res.string.shipment_list_changes_title: StringResource by lazy {
      StringResource("string:shipment_list_changes_title", "shipment_list_changes_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22519, 59),
      ))
    }

/**
 * Starts at 22579 = 22519 + 59 + 1.
 */
public val Res.string.shipment_list_confirmation_date_title: StringResource by lazy {
      StringResource("string:shipment_list_confirmation_date_title",
          "shipment_list_confirmation_date_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22579, 85),
      ))
    }

/**
 * 22579 + 85 = 22664, so this 114-byte range begins at 22665.
 */
public val Res.string.shipment_list_confirmation_positions_count: StringResource by lazy {
      StringResource("string:shipment_list_confirmation_positions_count",
          "shipment_list_confirmation_positions_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22665, 114),
      ))
    }

/**
 * 22665 + 114 = 22779, giving 22780.
 */
public val Res.string.shipment_list_create_action: StringResource by lazy {
      StringResource("string:shipment_list_create_action", "shipment_list_create_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22780, 55),
      ))
    }

/**
 * Starts at 22836 because 22780 + 55 = 22835.
 */
public val Res.string.shipment_list_creation_date_title: StringResource by lazy {
      StringResource("string:shipment_list_creation_date_title",
          "shipment_list_creation_date_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22836, 77),
      ))
    }

/**
 * 22836 + 77 = 22913, so this begins at 22914.
 */
public val Res.string.shipment_list_document_type: StringResource by lazy {
      StringResource("string:shipment_list_document_type", "shipment_list_document_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22914, 43),
      ))
    }

/**
 * 22914 + 43 = 22957, giving a start of 22958.
 */
public val Res.string.shipment_list_empty_value: StringResource by lazy {
      StringResource("string:shipment_list_empty_value", "shipment_list_empty_value", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22958, 37),
      ))
    }

/**
 * Starts at 22996 = 22958 + 37 + 1.
 */
public val Res.string.shipment_list_evsd_label: StringResource by lazy {
      StringResource("string:shipment_list_evsd_label", "shipment_list_evsd_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22996, 48),
      ))
    }

/**
 * 22996 + 48 = 23044, so this begins at 23045.
 */
public val Res.string.shipment_list_gis_label: StringResource by lazy {
      StringResource("string:shipment_list_gis_label", "shipment_list_gis_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23045, 47),
      ))
    }

/**
 * 23045 + 47 = 23092, giving 23093.
 */
public val Res.string.shipment_list_hint_ok: StringResource by lazy {
      StringResource("string:shipment_list_hint_ok", "shipment_list_hint_ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23093, 37),
      ))
    }

/**
 * Starts at 23131 because 23093 + 37 = 23130.
 */
public val Res.string.shipment_list_label_alcohol: StringResource by lazy {
      StringResource("string:shipment_list_label_alcohol", "shipment_list_label_alcohol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23131, 59),
      ))
    }

/**
 * 23131 + 59 = 23190, so this begins at 23191.
 */
public val Res.string.shipment_list_label_markable: StringResource by lazy {
      StringResource("string:shipment_list_label_markable", "shipment_list_label_markable", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23191, 40),
      ))
    }

/**
 * 23191 + 40 = 23231, giving 23232. The next range in the file is positions_count at 23290, not
 * the positions entry declared next.
 */
public val Res.string.shipment_list_no_data: StringResource by lazy {
      StringResource("string:shipment_list_no_data", "shipment_list_no_data", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23232, 57),
      ))
    }

/**
 * Declared before positions_count and positions_title but stored after them: 23376 + 93 = 23469,
 * so this range starts at 23470 and is the last of the three in the file.
 */
public val Res.string.shipment_list_positions: StringResource by lazy {
      StringResource("string:shipment_list_positions", "shipment_list_positions", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23470, 43),
      ))
    }

/**
 * Continues from no_data: 23232 + 57 = 23289, so this starts at 23290.
 */
public val Res.string.shipment_list_positions_count: StringResource by lazy {
      StringResource("string:shipment_list_positions_count", "shipment_list_positions_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23290, 85),
      ))
    }

/**
 * 23290 + 85 = 23375, giving 23376. The range ends at 23468, right before shipment_list_positions.
 */
public val Res.string.shipment_list_positions_title: StringResource by lazy {
      StringResource("string:shipment_list_positions_title", "shipment_list_positions_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23376, 93),
      ))
    }

/**
 * Resumes after shipment_list_positions: 23470 + 43 = 23513, so this begins at 23514.
 */
public val Res.string.shipment_list_rc_sub_type_FK: StringResource by lazy {
      StringResource("string:shipment_list_rc_sub_type_FK", "shipment_list_rc_sub_type_FK", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23514, 60),
      ))
    }

/**
 * 23514 + 60 = 23574, giving 23575.
 */
public val Res.string.shipment_list_rc_sub_type_RL: StringResource by lazy {
      StringResource("string:shipment_list_rc_sub_type_RL", "shipment_list_rc_sub_type_RL", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23575, 60),
      ))
    }

/**
 * Starts at 23636 because 23575 + 60 = 23635.
 */
public val Res.string.shipment_list_rc_sub_type_RR: StringResource by lazy {
      StringResource("string:shipment_list_rc_sub_type_RR", "shipment_list_rc_sub_type_RR", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23636, 52),
      ))
    }

/**
 * 23636 + 52 = 23688, so this begins at 23689.
 */
public val Res.string.shipment_list_recipient_title: StringResource by lazy {
      StringResource("string:shipment_list_recipient_title", "shipment_list_recipient_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23689, 65),
      ))
    }

/**
 * 23689 + 65 = 23754, giving 23755.
 */
public val Res.string.shipment_list_release_date_title: StringResource by lazy {
      StringResource("string:shipment_list_release_date_title",
          "shipment_list_release_date_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23755, 76),
      ))
    }

/**
 * Starts at 23832 = 23755 + 76 + 1.
 */
public val Res.string.shipment_list_status_apr: StringResource by lazy {
      StringResource("string:shipment_list_status_apr", "shipment_list_status_apr", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23832, 64),
      ))
    }

/**
 * 23832 + 64 = 23896, so this begins at 23897.
 */
public val Res.string.shipment_list_status_archived: StringResource by lazy {
      StringResource("string:shipment_list_status_archived", "shipment_list_status_archived", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23897, 61),
      ))
    }

/**
 * 23897 + 61 = 23958, giving 23959.
 */
public val Res.string.shipment_list_status_booked: StringResource by lazy {
      StringResource("string:shipment_list_status_booked", "shipment_list_status_booked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23959, 79),
      ))
    }

/**
 * Starts at 24039 because 23959 + 79 = 24038.
 */
public val Res.string.shipment_list_status_canceled: StringResource by lazy {
      StringResource("string:shipment_list_status_canceled", "shipment_list_status_canceled", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24039, 57),
      ))
    }

/**
 * 24039 + 57 = 24096, so this 108-byte range begins at 24097.
 */
public val Res.string.shipment_list_status_confirmed_by_driver: StringResource by lazy {
      StringResource("string:shipment_list_status_confirmed_by_driver",
          "shipment_list_status_confirmed_by_driver", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24097, 108),
      ))
    }

/**
 * 24097 + 108 = 24205, giving 24206.
 */
public val Res.string.shipment_list_status_no_driver_barcode: StringResource by lazy {
      StringResource("string:shipment_list_status_no_driver_barcode",
          "shipment_list_status_no_driver_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24206, 86),
      ))
    }

/**
 * Starts at 24293 = 24206 + 86 + 1.
 */
public val Res.string.shipment_list_status_pending_driver_barcode: StringResource by lazy {
      StringResource("string:shipment_list_status_pending_driver_barcode",
          "shipment_list_status_pending_driver_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24293, 99),
      ))
    }

/**
 * 24293 + 99 = 24392, so this begins at 24393.
 */
public val Res.string.shipment_list_status_str: StringResource by lazy {
      StringResource("string:shipment_list_status_str", "shipment_list_status_str", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24393, 68),
      ))
    }

/**
 * 24393 + 68 = 24461, giving 24462.
 */
public val Res.string.shipment_list_title: StringResource by lazy {
      StringResource("string:shipment_list_title", "shipment_list_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24462, 67),
      ))
    }

/**
 * Starts at 24530 because 24462 + 67 = 24529. The next bytes belong to type_ATE, not to
 * shipment_list_type.
 */
public val Res.string.shipment_list_ttn_number: StringResource by lazy {
      StringResource("string:shipment_list_ttn_number", "shipment_list_ttn_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24530, 40),
      ))
    }

/**
 * Declared before the typed entries but stored after them: type_VGK ends at 25496 (25367 + 130 -
 * 1), so this range starts at 25498.
 */
public val Res.string.shipment_list_type: StringResource by lazy {
      StringResource("string:shipment_list_type", "shipment_list_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25498, 58),
      ))
    }

/**
 * Continues from ttn_number: 24530 + 40 = 24570, so this begins at 24571.
 */
public val Res.string.shipment_list_type_ATE: StringResource by lazy {
      StringResource("string:shipment_list_type_ATE", "shipment_list_type_ATE", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24571, 94),
      ))
    }

/**
 * 24571 + 94 = 24665, giving 24666.
 */
public val Res.string.shipment_list_type_ATI: StringResource by lazy {
      StringResource("string:shipment_list_type_ATI", "shipment_list_type_ATI", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24666, 98),
      ))
    }

/**
 * Starts at 24765 because 24666 + 98 = 24764.
 */
public val Res.string.shipment_list_type_IGK: StringResource by lazy {
      StringResource("string:shipment_list_type_IGK", "shipment_list_type_IGK", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24765, 90),
      ))
    }

/**
 * 24765 + 90 = 24855, so this begins at 24856.
 */
public val Res.string.shipment_list_type_RTC: StringResource by lazy {
      StringResource("string:shipment_list_type_RTC", "shipment_list_type_RTC", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24856, 86),
      ))
    }

/**
 * 24856 + 86 = 24942, giving 24943.
 */
public val Res.string.shipment_list_type_RTE: StringResource by lazy {
      StringResource("string:shipment_list_type_RTE", "shipment_list_type_RTE", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24943, 102),
      ))
    }

/**
 * Starts at 25046 = 24943 + 102 + 1.
 */
public val Res.string.shipment_list_type_RTI: StringResource by lazy {
      StringResource("string:shipment_list_type_RTI", "shipment_list_type_RTI", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25046, 86),
      ))
    }

/**
 * 25046 + 86 = 25132, so this begins at 25133.
 */
public val Res.string.shipment_list_type_TFC: StringResource by lazy {
      StringResource("string:shipment_list_type_TFC", "shipment_list_type_TFC", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25133, 118),
      ))
    }

/**
 * 25133 + 118 = 25251, giving 25252.
 */
public val Res.string.shipment_list_type_TFR: StringResource by lazy {
      StringResource("string:shipment_list_type_TFR", "shipment_list_type_TFR", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25252, 114),
      ))
    }

/**
 * Starts at 25367 because 25252 + 114 = 25366. It ends right before shipment_list_type at 25498.
 */
public val Res.string.shipment_list_type_VGK: StringResource by lazy {
      StringResource("string:shipment_list_type_VGK", "shipment_list_type_VGK", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25367, 130),
      ))
    }

/**
 * Resumes after shipment_list_type: 25498 + 58 = 25556, so this begins at 25557.
 */
public val Res.string.shipment_markable_status_booking_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_booking_hint",
          "shipment_markable_status_booking_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25557, 173),
      ))
    }

/**
 * 25557 + 173 = 25730, giving 25731.
 */
public val Res.string.shipment_markable_status_booking_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_booking_name",
          "shipment_markable_status_booking_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25731, 109),
      ))
    }

/**
 * Starts at 25841 because 25731 + 109 = 25840.
 */
public val Res.string.shipment_markable_status_dereservation_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_dereservation_hint",
          "shipment_markable_status_dereservation_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25841, 215),
      ))
    }

/**
 * 25841 + 215 = 26056, so this begins at 26057.
 */
public val Res.string.shipment_markable_status_dereservation_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_dereservation_name",
          "shipment_markable_status_dereservation_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26057, 119),
      ))
    }

/**
 * 26057 + 119 = 26176, giving 26177.
 */
public val Res.string.shipment_markable_status_finished_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_finished_hint",
          "shipment_markable_status_finished_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26177, 154),
      ))
    }

/**
 * Starts at 26332 = 26177 + 154 + 1.
 */
public val Res.string.shipment_markable_status_finished_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_finished_name",
          "shipment_markable_status_finished_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26332, 78),
      ))
    }

/**
 * 26332 + 78 = 26410, so this begins at 26411.
 */
public val Res.string.shipment_markable_status_new_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_new_hint",
          "shipment_markable_status_new_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26411, 101),
      ))
    }

/**
 * 26411 + 101 = 26512, giving 26513.
 */
public val Res.string.shipment_markable_status_new_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_new_name",
          "shipment_markable_status_new_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26513, 57),
      ))
    }

/**
 * Starts at 26571 because 26513 + 57 = 26570.
 */
public val Res.string.shipment_markable_status_not_approved_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_not_approved_hint",
          "shipment_markable_status_not_approved_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26571, 130),
      ))
    }

/**
 * 26571 + 130 = 26701, so this begins at 26702.
 */
public val Res.string.shipment_markable_status_not_approved_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_not_approved_name",
          "shipment_markable_status_not_approved_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26702, 94),
      ))
    }

/**
 * Uses the split delegate form. 26702 + 94 = 26796, so this 307-byte range starts at 26797.
 */
public val Res.string.shipment_markable_status_not_dereservation_hint: StringResource by
    lazy {
      StringResource("string:shipment_markable_status_not_dereservation_hint",
          "shipment_markable_status_not_dereservation_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26797, 307),
      ))
    }

/**
 * 26797 + 307 = 27104, giving 27105.
 */
public val Res.string.shipment_markable_status_not_dereservation_name: StringResource by
    lazy {
      StringResource("string:shipment_markable_status_not_dereservation_name",
          "shipment_markable_status_not_dereservation_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27105, 115),
      ))
    }

/**
 * Starts at 27221 because 27105 + 115 = 27220.
 */
public val Res.string.shipment_markable_status_not_reserved_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_not_reserved_hint",
          "shipment_markable_status_not_reserved_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27221, 270),
      ))
    }

/**
 * 27221 + 270 = 27491, so this begins at 27492.
 */
public val Res.string.shipment_markable_status_not_reserved_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_not_reserved_name",
          "shipment_markable_status_not_reserved_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27492, 130),
      ))
    }

/**
 * 27492 + 130 = 27622, giving 27623.
 */
public val Res.string.shipment_markable_status_requires_scan_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_requires_scan_hint",
          "shipment_markable_status_requires_scan_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27623, 179),
      ))
    }

/**
 * Starts at 27803 = 27623 + 179 + 1.
 */
public val Res.string.shipment_markable_status_requires_scan_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_requires_scan_name",
          "shipment_markable_status_requires_scan_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27803, 99),
      ))
    }

/**
 * 27803 + 99 = 27902, so this begins at 27903.
 */
public val Res.string.shipment_markable_status_scanned_hint: StringResource by lazy {
      StringResource("string:shipment_markable_status_scanned_hint",
          "shipment_markable_status_scanned_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27903, 133),
      ))
    }

/**
 * 27903 + 133 = 28036, giving 28037.
 */
public val Res.string.shipment_markable_status_scanned_name: StringResource by lazy {
      StringResource("string:shipment_markable_status_scanned_name",
          "shipment_markable_status_scanned_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28037, 85),
      ))
    }

/**
 * Starts at 28123 because 28037 + 85 = 28122.
 */
public val Res.string.shipment_position_blocked_counting_close: StringResource by lazy {
      StringResource("string:shipment_position_blocked_counting_close",
          "shipment_position_blocked_counting_close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28123, 68),
      ))
    }

/**
 * This entry and the ones after it put the ResourceItem inside setOf on one line with a trailing
 * comma. The arguments still have the same meaning and order. 28123 + 68 = 28191, so the range
 * starts at 28192.
 */
public val Res.string.shipment_position_bottling_dates_add_button: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_add_button", "shipment_position_bottling_dates_add_button",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28192, 75)),
 	)
}

/**
 * 28192 + 75 = 28267, giving 28268.
 */
public val Res.string.shipment_position_bottling_dates_cancel_button: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_cancel_button", "shipment_position_bottling_dates_cancel_button",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28268, 70)),
 	)
}

/**
 * Starts at 28339 because 28268 + 70 = 28338.
 */
public val Res.string.shipment_position_bottling_dates_delete_button: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_delete_button", "shipment_position_bottling_dates_delete_button",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28339, 74)),
 	)
}

/**
 * 28339 + 74 = 28413, so this begins at 28414.
 */
public val Res.string.shipment_position_bottling_dates_deselect_all: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_deselect_all", "shipment_position_bottling_dates_deselect_all",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28414, 93)),
 	)
}

/**
 * 28414 + 93 = 28507, giving 28508.
 */
public val Res.string.shipment_position_bottling_dates_empty: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_empty", "shipment_position_bottling_dates_empty",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28508, 94)),
 	)
}

/**
 * Starts at 28603 = 28508 + 94 + 1. At 297 bytes it is one of the longer texts, ending at 28899.
 */
public val Res.string.shipment_position_bottling_dates_excess_quantity_confirmation: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_excess_quantity_confirmation", "shipment_position_bottling_dates_excess_quantity_confirmation",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28603, 297)),
 	)
}

/**
 * 28603 + 297 = 28900, so this begins at 28901.
 */
public val Res.string.shipment_position_bottling_dates_gis_hint: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_gis_hint", "shipment_position_bottling_dates_gis_hint",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28901, 105)),
 	)
}

/**
 * 28901 + 105 = 29006, giving 29007. With length 74 this range ends at 29080, the highest byte any
 * item here covers.
 */
public val Res.string.shipment_position_bottling_dates_gis_label: StringResource by lazy {
 	StringResource("string:shipment_position_bottling_dates_gis_label", "shipment_position_bottling_dates_gis_label",
	setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29007, 74)),
 	)
}

@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // The map key is a bare string literal, so a mismatch would not be caught at compile time. It
  // must equal the key inside the StringResource, so that a lookup by name returns the same object
  // the property does.
  map.put("shipment_gis_status_not_approved_hint", Res.string.shipment_gis_status_not_approved_hint)
  map.put("shipment_gis_status_not_approved_name", Res.string.shipment_gis_status_not_approved_name)
  map.put("shipment_gis_status_not_dereservation_hint", Res.string.shipment_gis_status_not_dereservation_hint)
  map.put("shipment_gis_status_not_dereservation_name", Res.string.shipment_gis_status_not_dereservation_name)
  map.put("shipment_gis_status_recalling_hint", Res.string.shipment_gis_status_recalling_hint)
  map.put("shipment_gis_status_recalling_name", Res.string.shipment_gis_status_recalling_name)
  // Wrapping the value argument is only formatting; the stored pair is the same key and property
  // as in the single-line entries.
  map.put("shipment_gis_status_recallingfailure_hint",
      Res.string.shipment_gis_status_recallingfailure_hint)
  map.put("shipment_gis_status_recallingfailure_name",
      Res.string.shipment_gis_status_recallingfailure_name)
  map.put("shipment_gis_status_requires_scan_hint", Res.string.shipment_gis_status_requires_scan_hint)
  map.put("shipment_gis_status_requires_scan_name", Res.string.shipment_gis_status_requires_scan_name)
  map.put("shipment_gis_status_scanned_hint", Res.string.shipment_gis_status_scanned_hint)
  map.put("shipment_gis_status_scanned_name", Res.string.shipment_gis_status_scanned_name)
  map.put("shipment_gis_status_update_iddoc_hint", Res.string.shipment_gis_status_update_iddoc_hint)
  map.put("shipment_gis_status_update_iddoc_name", Res.string.shipment_gis_status_update_iddoc_name)
  map.put("shipment_link_incoming_archive_header", Res.string.shipment_link_incoming_archive_header)
  map.put("shipment_link_incoming_confirmation_order",
      Res.string.shipment_link_incoming_confirmation_order)
  map.put("shipment_link_incoming_confirmation_supplier",
      Res.string.shipment_link_incoming_confirmation_supplier)
  map.put("shipment_link_incoming_confirmation_ttn", Res.string.shipment_link_incoming_confirmation_ttn)
  // Inserted before empty_description even though its bytes come later in the values file. The map
  // is keyed by name, so insertion order has no bearing on file offsets.
  map.put("shipment_link_incoming_empty", Res.string.shipment_link_incoming_empty)
  map.put("shipment_link_incoming_empty_description",
      Res.string.shipment_link_incoming_empty_description)
  map.put("shipment_link_incoming_filter_apply", Res.string.shipment_link_incoming_filter_apply)
  map.put("shipment_link_incoming_filter_archived_section",
      Res.string.shipment_link_incoming_filter_archived_section)
  map.put("shipment_link_incoming_filter_opened_section",
      Res.string.shipment_link_incoming_filter_opened_section)
  map.put("shipment_link_incoming_filter_release_date",
      Res.string.shipment_link_incoming_filter_release_date)
  map.put("shipment_link_incoming_filter_show_opened",
      Res.string.shipment_link_incoming_filter_show_opened)
  map.put("shipment_link_incoming_filter_supplier", Res.string.shipment_link_incoming_filter_supplier)
  map.put("shipment_link_incoming_filter_title", Res.string.shipment_link_incoming_filter_title)
  map.put("shipment_link_incoming_info_content_description",
      Res.string.shipment_link_incoming_info_content_description)
  map.put("shipment_link_incoming_release_date", Res.string.shipment_link_incoming_release_date)
  map.put("shipment_link_incoming_search_content_description",
      Res.string.shipment_link_incoming_search_content_description)
  // From here the shipment_list keys follow the property declarations one for one, each mapping to
  // the lazily built object of the same name.
  map.put("shipment_list_archive_action", Res.string.shipment_list_archive_action)
  map.put("shipment_list_archive_title", Res.string.shipment_list_archive_title)
  map.put("shipment_list_changes_title", Res.string.shipment_list_changes_title)
  map.put("shipment_list_confirmation_date_title",
      Res.string.shipment_list_confirmation_date_title)
  map.put("shipment_list_confirmation_positions_count",
      Res.string.shipment_list_confirmation_positions_count)
  map.put("shipment_list_create_action", Res.string.shipment_list_create_action)
  map.put("shipment_list_creation_date_title", Res.string.shipment_list_creation_date_title)
  map.put("shipment_list_document_type", Res.string.shipment_list_document_type)
  map.put("shipment_list_empty_value", Res.string.shipment_list_empty_value)
  map.put("shipment_list_evsd_label", Res.string.shipment_list_evsd_label)
  map.put("shipment_list_gis_label", Res.string.shipment_list_gis_label)
  map.put("shipment_list_hint_ok", Res.string.shipment_list_hint_ok)
  map.put("shipment_list_label_alcohol", Res.string.shipment_list_label_alcohol)
  map.put("shipment_list_label_markable", Res.string.shipment_list_label_markable)
  map.put("shipment_list_no_data", Res.string.shipment_list_no_data)
  // Entered ahead of positions_count and positions_title, matching the property declarations
  // rather than the byte order, in which this text comes last of the three.
  map.put("shipment_list_positions", Res.string.shipment_list_positions)
  map.put("shipment_list_positions_count", Res.string.shipment_list_positions_count)
  map.put("shipment_list_positions_title", Res.string.shipment_list_positions_title)
  map.put("shipment_list_rc_sub_type_FK", Res.string.shipment_list_rc_sub_type_FK)
  map.put("shipment_list_rc_sub_type_RL", Res.string.shipment_list_rc_sub_type_RL)
  map.put("shipment_list_rc_sub_type_RR", Res.string.shipment_list_rc_sub_type_RR)
  map.put("shipment_list_recipient_title", Res.string.shipment_list_recipient_title)
  map.put("shipment_list_release_date_title", Res.string.shipment_list_release_date_title)
  map.put("shipment_list_status_apr", Res.string.shipment_list_status_apr)
  map.put("shipment_list_status_archived", Res.string.shipment_list_status_archived)
  map.put("shipment_list_status_booked", Res.string.shipment_list_status_booked)
  map.put("shipment_list_status_canceled", Res.string.shipment_list_status_canceled)
  map.put("shipment_list_status_confirmed_by_driver",
      Res.string.shipment_list_status_confirmed_by_driver)
  map.put("shipment_list_status_no_driver_barcode",
      Res.string.shipment_list_status_no_driver_barcode)
  map.put("shipment_list_status_pending_driver_barcode",
      Res.string.shipment_list_status_pending_driver_barcode)
  map.put("shipment_list_status_str", Res.string.shipment_list_status_str)
  map.put("shipment_list_title", Res.string.shipment_list_title)
  map.put("shipment_list_ttn_number", Res.string.shipment_list_ttn_number)
  // Same situation as shipment_list_positions: added before the typed entries although its range,
  // starting at 25498, follows all of them in the file.
  map.put("shipment_list_type", Res.string.shipment_list_type)
  map.put("shipment_list_type_ATE", Res.string.shipment_list_type_ATE)
  map.put("shipment_list_type_ATI", Res.string.shipment_list_type_ATI)
  map.put("shipment_list_type_IGK", Res.string.shipment_list_type_IGK)
  map.put("shipment_list_type_RTC", Res.string.shipment_list_type_RTC)
  map.put("shipment_list_type_RTE", Res.string.shipment_list_type_RTE)
  map.put("shipment_list_type_RTI", Res.string.shipment_list_type_RTI)
  map.put("shipment_list_type_TFC", Res.string.shipment_list_type_TFC)
  map.put("shipment_list_type_TFR", Res.string.shipment_list_type_TFR)
  map.put("shipment_list_type_VGK", Res.string.shipment_list_type_VGK)
  // The markable status keys are registered in declaration order, and their byte ranges run in
  // that same order from 25557 to 28121.
  map.put("shipment_markable_status_booking_hint", Res.string.shipment_markable_status_booking_hint)
  map.put("shipment_markable_status_booking_name", Res.string.shipment_markable_status_booking_name)
  map.put("shipment_markable_status_dereservation_hint",
      Res.string.shipment_markable_status_dereservation_hint)
  map.put("shipment_markable_status_dereservation_name",
      Res.string.shipment_markable_status_dereservation_name)
  map.put("shipment_markable_status_finished_hint", Res.string.shipment_markable_status_finished_hint)
  map.put("shipment_markable_status_finished_name", Res.string.shipment_markable_status_finished_name)
  map.put("shipment_markable_status_new_hint", Res.string.shipment_markable_status_new_hint)
  map.put("shipment_markable_status_new_name", Res.string.shipment_markable_status_new_name)
  map.put("shipment_markable_status_not_approved_hint",
      Res.string.shipment_markable_status_not_approved_hint)
  map.put("shipment_markable_status_not_approved_name",
      Res.string.shipment_markable_status_not_approved_name)
  map.put("shipment_markable_status_not_dereservation_hint",
      Res.string.shipment_markable_status_not_dereservation_hint)
  map.put("shipment_markable_status_not_dereservation_name",
      Res.string.shipment_markable_status_not_dereservation_name)
  map.put("shipment_markable_status_not_reserved_hint",
      Res.string.shipment_markable_status_not_reserved_hint)
  map.put("shipment_markable_status_not_reserved_name",
      Res.string.shipment_markable_status_not_reserved_name)
  map.put("shipment_markable_status_requires_scan_hint",
      Res.string.shipment_markable_status_requires_scan_hint)
  map.put("shipment_markable_status_requires_scan_name",
      Res.string.shipment_markable_status_requires_scan_name)
  map.put("shipment_markable_status_scanned_hint", Res.string.shipment_markable_status_scanned_hint)
  map.put("shipment_markable_status_scanned_name", Res.string.shipment_markable_status_scanned_name)
  // First entry whose value needs the position strings. Its range starts at 28123, one past the
  // end of the markable scanned name.
  map.put("shipment_position_blocked_counting_close",
      Res.string.shipment_position_blocked_counting_close)
  map.put("shipment_position_bottling_dates_add_button",
      Res.string.shipment_position_bottling_dates_add_button)
  map.put("shipment_position_bottling_dates_cancel_button",
      Res.string.shipment_position_bottling_dates_cancel_button)
  map.put("shipment_position_bottling_dates_delete_button",
      Res.string.shipment_position_bottling_dates_delete_button)
  map.put("shipment_position_bottling_dates_deselect_all",
      Res.string.shipment_position_bottling_dates_deselect_all)
  map.put("shipment_position_bottling_dates_empty",
      Res.string.shipment_position_bottling_dates_empty)
  // The longest key in the file; like the others, it must match the second argument given to its
  // StringResource.
  map.put("shipment_position_bottling_dates_excess_quantity_confirmation",
      Res.string.shipment_position_bottling_dates_excess_quantity_confirmation)
  map.put("shipment_position_bottling_dates_gis_hint",
      Res.string.shipment_position_bottling_dates_gis_hint)
  // Last pair added. After this call, map holds an entry for each property declared above.
  map.put("shipment_position_bottling_dates_gis_label",
      Res.string.shipment_position_bottling_dates_gis_label)
}
