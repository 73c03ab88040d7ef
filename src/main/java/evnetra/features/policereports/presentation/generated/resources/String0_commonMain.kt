/*
 * Declares 101 lazily built StringResource values and a function that loads them all into a map
 * keyed by resource name. Each value points at one byte range inside a single
 * strings.commonMain.cvr file, reached through the MD prefix. Each value has an id of "string:"
 * plus its key, the key itself, and one ResourceItem with an empty qualifier set. The ranges fill
 * the file in a fixed order: each starts one byte after the previous one ends, from offset 10 to
 * just before byte 10745. The map is filled by reading the properties, so it holds the same
 * instances the properties return.
 */
package evnetra.features.policereports.presentation.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends values/strings.commonMain.cvr,
 * so all 101 strings come from that one file. Because the constant is private, only this file's
 * declarations use it, and editing it moves every string's source at once.
 */
private const val MD = "composeResources/evnetra.features.policereports.presentation.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first read and returns that same object
 * afterwards. Kotlin's default lazy mode is synchronized, so two threads reading it for the first
 * time still get a single instance. The id passed first is always "string:" followed by the key
 * passed second.
 */
internal val Res.string.features_sap_police_reports__action_apply: StringResource by lazy {
      // The ResourceItem arguments are the qualifier set, the file path, a byte offset and a byte
      // length. Here the range starts at byte 10 and covers 73 bytes, ending before byte 83. With
      // an empty qualifier set, this single item is the variant used whatever the locale or other
      // environment settings are.
      StringResource("string:features_sap_police_reports__action_apply", "features_sap_police_reports__action_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 73),
      ))
    }

/**
 * Declaration order is not the order of the ranges in the file. This entry starts at 200, after
 * action_cancel_approval, which covers 84 plus 115, ending before 199, with one byte between the
 * two ranges.
 */
internal val Res.string.features_sap_police_reports__action_cancel: StringResource by lazy {
      // 200 plus 66 ends this range before byte 266. The next range in file order, action_change,
      // starts at 267, keeping the one-byte spacing seen throughout.
      StringResource("string:features_sap_police_reports__action_cancel", "features_sap_police_reports__action_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 200, 66),
      ))
    }

/**
 * This range sits between action_apply and action_cancel in the file. action_apply ends before 83,
 * and this one starts at 84.
 */
internal val Res.string.features_sap_police_reports__action_cancel_approval: StringResource by lazy {
      // The length 115 is the largest among the single-word action strings near it. Any change to
      // it would shift the offset of every range stored after it.
      StringResource("string:features_sap_police_reports__action_cancel_approval", "features_sap_police_reports__action_cancel_approval", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84, 115),
      ))
    }

/**
 * Starts at 267 and spans 74 bytes, ending before 341. action_confirm begins at 342.
 */
internal val Res.string.features_sap_police_reports__action_change: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_change", "features_sap_police_reports__action_change", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 267, 74),
      ))
    }

/**
 * Offset 342 with length 83 ends before byte 425. That matches action_delete's start of 426 after
 * the one-byte spacing.
 */
internal val Res.string.features_sap_police_reports__action_confirm: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_confirm", "features_sap_police_reports__action_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 342, 83),
      ))
    }

/**
 * Covers bytes 426 through 495, which is 70 bytes. The following action_edit starts at 497.
 */
internal val Res.string.features_sap_police_reports__action_delete: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_delete", "features_sap_police_reports__action_delete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 426, 70),
      ))
    }

/**
 * Offset 497 plus length 84 gives 581. The next range, action_generate_documents, starts at 582.
 */
internal val Res.string.features_sap_police_reports__action_edit: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_edit", "features_sap_police_reports__action_edit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 497, 84),
      ))
    }

/**
 * Spans 122 bytes from 582, ending before 704. In the file it is followed by
 * action_send_for_approval at 705, not by action_send.
 */
internal val Res.string.features_sap_police_reports__action_generate_documents: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_generate_documents", "features_sap_police_reports__action_generate_documents", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 582, 122),
      ))
    }

/**
 * action_send starts at 831 because action_send_for_approval is stored before it: 705 plus 125 is
 * 830, plus the one-byte spacing.
 */
internal val Res.string.features_sap_police_reports__action_send: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_send", "features_sap_police_reports__action_send", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 831, 72),
      ))
    }

/**
 * Declared after action_send but stored before it. This range runs from 705 to just before 830.
 */
internal val Res.string.features_sap_police_reports__action_send_for_approval: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_send_for_approval", "features_sap_police_reports__action_send_for_approval", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 705, 125),
      ))
    }

/**
 * Stored after add_products_to_report, whose range 904 plus 127 ends before 1031. This one starts
 * at 1032 and ends before 1096.
 */
internal val Res.string.features_sap_police_reports__add: StringResource by lazy {
      StringResource("string:features_sap_police_reports__add", "features_sap_police_reports__add", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1032, 64),
      ))
    }

/**
 * Offset 904 follows action_send, which ends before 903 (831 plus 72). It is placed ahead of the
 * shorter key add in the file.
 */
internal val Res.string.features_sap_police_reports__add_products_to_report: StringResource by lazy {
      StringResource("string:features_sap_police_reports__add_products_to_report", "features_sap_police_reports__add_products_to_report", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 904, 127),
      ))
    }

/**
 * The ranges for the all_reports keys run consecutively. This one covers 1097 to before 1253, the
 * error title taking 156 bytes.
 */
internal val Res.string.features_sap_police_reports__all_reports_error_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__all_reports_error_title", "features_sap_police_reports__all_reports_error_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1097, 156),
      ))
    }

/**
 * Begins at 1254, one byte after the error title's range, and covers 109 bytes up to 1363.
 */
internal val Res.string.features_sap_police_reports__all_reports_not_found_action: StringResource by lazy {
      StringResource("string:features_sap_police_reports__all_reports_not_found_action", "features_sap_police_reports__all_reports_not_found_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1254, 109),
      ))
    }

/**
 * 1364 plus 143 ends before 1507. not_found_title follows at 1508.
 */
internal val Res.string.features_sap_police_reports__all_reports_not_found_subtitle: StringResource by lazy {
      StringResource("string:features_sap_police_reports__all_reports_not_found_subtitle", "features_sap_police_reports__all_reports_not_found_subtitle", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1364, 143),
      ))
    }

/**
 * Spans 1508 to before 1616. The next range, appeal_empty_title, starts at 1617.
 */
internal val Res.string.features_sap_police_reports__all_reports_not_found_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__all_reports_not_found_title", "features_sap_police_reports__all_reports_not_found_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1508, 108),
      ))
    }

/**
 * Offset 1617 plus length 83 reaches 1700. The appeals range begins at 1701.
 */
internal val Res.string.features_sap_police_reports__appeal_empty_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__appeal_empty_title", "features_sap_police_reports__appeal_empty_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1617, 83),
      ))
    }

/**
 * Covers 100 bytes starting at 1701, ending before 1801.
 */
internal val Res.string.features_sap_police_reports__appeals: StringResource by lazy {
      StringResource("string:features_sap_police_reports__appeals", "features_sap_police_reports__appeals", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1701, 100),
      ))
    }

/**
 * At 60 bytes, this is among the shortest ranges. It starts at 1802 and ends before 1862.
 */
internal val Res.string.features_sap_police_reports__archive: StringResource by lazy {
      StringResource("string:features_sap_police_reports__archive", "features_sap_police_reports__archive", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1802, 60),
      ))
    }

/**
 * Length 240 is the largest of all 101 ranges. It runs from 1863 to before 2103, and the matching
 * title starts at 2104.
 */
internal val Res.string.features_sap_police_reports__confirm_cancel_approval_description: StringResource by lazy {
      // The resource key string and the property name are identical here, as they are for every
      // entry. The key text is what the collector stores in the map.
      StringResource("string:features_sap_police_reports__confirm_cancel_approval_description", "features_sap_police_reports__confirm_cancel_approval_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1863, 240),
      ))
    }

/**
 * Offset 2104 plus 146 ends before 2250. confirm_edit_data_description begins at 2251.
 */
internal val Res.string.features_sap_police_reports__confirm_cancel_approval_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_cancel_approval_title", "features_sap_police_reports__confirm_cancel_approval_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2104, 146),
      ))
    }

/**
 * Covers 234 bytes from 2251, stopping before 2485.
 */
internal val Res.string.features_sap_police_reports__confirm_edit_data_description: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_edit_data_description", "features_sap_police_reports__confirm_edit_data_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2251, 234),
      ))
    }

/**
 * Starts at 2486, one byte after the data description ends, and spans 128 bytes up to 2614.
 */
internal val Res.string.features_sap_police_reports__confirm_edit_data_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_edit_data_title", "features_sap_police_reports__confirm_edit_data_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2486, 128),
      ))
    }

/**
 * Offset 2615 plus 229 reaches 2844. The edit title follows at 2845.
 */
internal val Res.string.features_sap_police_reports__confirm_edit_description: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_edit_description", "features_sap_police_reports__confirm_edit_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2615, 229),
      ))
    }

/**
 * Spans 151 bytes from 2845, ending before 2996.
 */
internal val Res.string.features_sap_police_reports__confirm_edit_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_edit_title", "features_sap_police_reports__confirm_edit_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2845, 151),
      ))
    }

/**
 * The key text "decscription" is used exactly as written in the id, the key and the property name.
 * Lookups by key must use this same spelling. The range covers 2997 to before 3193.
 */
internal val Res.string.features_sap_police_reports__confirm_inventory_deletion_decscription: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_inventory_deletion_decscription", "features_sap_police_reports__confirm_inventory_deletion_decscription", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2997, 196),
      ))
    }

/**
 * Begins at 3194 and covers 129 bytes, ending before 3323.
 */
internal val Res.string.features_sap_police_reports__confirm_inventory_deletion_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_inventory_deletion_title", "features_sap_police_reports__confirm_inventory_deletion_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3194, 129),
      ))
    }

/**
 * Same length, 129, as the previous entry. It starts at 3324 and ends before 3453.
 */
internal val Res.string.features_sap_police_reports__confirm_product_deletion: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_product_deletion", "features_sap_police_reports__confirm_product_deletion", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3324, 129),
      ))
    }

/**
 * Offset 3454 with length 189 ends before 3643. The report deletion title follows at 3644.
 */
internal val Res.string.features_sap_police_reports__confirm_report_deletion_decscription: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_report_deletion_decscription", "features_sap_police_reports__confirm_report_deletion_decscription", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3454, 189),
      ))
    }

/**
 * Covers 3644 to before 3774. confirm_send_for_approval_decscription begins at 3775.
 */
internal val Res.string.features_sap_police_reports__confirm_report_deletion_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_report_deletion_title", "features_sap_police_reports__confirm_report_deletion_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3644, 130),
      ))
    }

/**
 * 227 bytes from 3775 end before 4002. The title starts at 4003.
 */
internal val Res.string.features_sap_police_reports__confirm_send_for_approval_decscription: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_send_for_approval_decscription", "features_sap_police_reports__confirm_send_for_approval_decscription", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3775, 227),
      ))
    }

/**
 * Offset 4003 plus 184 gives 4187. copied begins at 4188.
 */
internal val Res.string.features_sap_police_reports__confirm_send_for_approval_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__confirm_send_for_approval_title", "features_sap_police_reports__confirm_send_for_approval_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4003, 184),
      ))
    }

/**
 * Covers 75 bytes from 4188, ending before 4263.
 */
internal val Res.string.features_sap_police_reports__copied: StringResource by lazy {
      StringResource("string:features_sap_police_reports__copied", "features_sap_police_reports__copied", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4188, 75),
      ))
    }

/**
 * Starts at 4264 and spans 82 bytes, ending before 4346.
 */
internal val Res.string.features_sap_police_reports__create_at: StringResource by lazy {
      StringResource("string:features_sap_police_reports__create_at", "features_sap_police_reports__create_at", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4264, 82),
      ))
    }

/**
 * 4347 plus 96 ends before 4443. creating_incident follows at 4444.
 */
internal val Res.string.features_sap_police_reports__create_incident: StringResource by lazy {
      StringResource("string:features_sap_police_reports__create_incident", "features_sap_police_reports__create_incident", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4347, 96),
      ))
    }

/**
 * Covers 4444 to before 4542. damage starts at 4543.
 */
internal val Res.string.features_sap_police_reports__creating_incident: StringResource by lazy {
      StringResource("string:features_sap_police_reports__creating_incident", "features_sap_police_reports__creating_incident", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4444, 98),
      ))
    }

/**
 * At 59 bytes, this ties with status for the shortest but one range. It runs from 4543 to before
 * 4602.
 */
internal val Res.string.features_sap_police_reports__damage: StringResource by lazy {
      StringResource("string:features_sap_police_reports__damage", "features_sap_police_reports__damage", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4543, 59),
      ))
    }

/**
 * Offset 4603 with length 69 ends before 4672.
 */
internal val Res.string.features_sap_police_reports__date_placeholder: StringResource by lazy {
      StringResource("string:features_sap_police_reports__date_placeholder", "features_sap_police_reports__date_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4603, 69),
      ))
    }

/**
 * Each of the four file_size entries points at its own range. The bytes entry covers 56 bytes from
 * 4673, ending before 4729, and is the shortest range in the file.
 */
internal val Res.string.features_sap_police_reports__file_size_bytes: StringResource by lazy {
      StringResource("string:features_sap_police_reports__file_size_bytes", "features_sap_police_reports__file_size_bytes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4673, 56),
      ))
    }

/**
 * Stored second among the file sizes, after bytes and before kilobytes. It covers 4730 to before
 * 4794.
 */
internal val Res.string.features_sap_police_reports__file_size_gigabytes: StringResource by lazy {
      StringResource("string:features_sap_police_reports__file_size_gigabytes", "features_sap_police_reports__file_size_gigabytes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4730, 64),
      ))
    }

/**
 * Like gigabytes and megabytes, this entry is 64 bytes long. It starts at 4795 and ends before
 * 4859.
 */
internal val Res.string.features_sap_police_reports__file_size_kilobytes: StringResource by lazy {
      StringResource("string:features_sap_police_reports__file_size_kilobytes", "features_sap_police_reports__file_size_kilobytes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4795, 64),
      ))
    }

/**
 * Offset 4860 plus 64 ends before 4924. incident_amount begins at 4925.
 */
internal val Res.string.features_sap_police_reports__file_size_megabytes: StringResource by lazy {
      StringResource("string:features_sap_police_reports__file_size_megabytes", "features_sap_police_reports__file_size_megabytes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4860, 64),
      ))
    }

/**
 * Covers 84 bytes from 4925, ending before 5009. In the file, incident_date_time comes next rather
 * than incident_date.
 */
internal val Res.string.features_sap_police_reports__incident_amount: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_amount", "features_sap_police_reports__incident_amount", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4925, 84),
      ))
    }

/**
 * Declared before incident_date_time but stored after it. incident_date_time ends before 5109, so
 * this range starts at 5110 and ends before 5188.
 */
internal val Res.string.features_sap_police_reports__incident_date: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_date", "features_sap_police_reports__incident_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5110, 78),
      ))
    }

/**
 * Offset 5010 directly follows incident_amount's end at 5009 plus the one-byte spacing. The range
 * covers 99 bytes.
 */
internal val Res.string.features_sap_police_reports__incident_date_time: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_date_time", "features_sap_police_reports__incident_date_time", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5010, 99),
      ))
    }

/**
 * Starts at 5189, after incident_date, and ends before 5283.
 */
internal val Res.string.features_sap_police_reports__incident_info: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_info", "features_sap_police_reports__incident_info", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5189, 94),
      ))
    }

/**
 * Covers 107 bytes from 5284, ending before 5391.
 */
internal val Res.string.features_sap_police_reports__incident_materials: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_materials", "features_sap_police_reports__incident_materials", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5284, 107),
      ))
    }

/**
 * The seven incident_status entries occupy consecutive ranges from 5392 to before 6073. This first
 * one takes 93 bytes.
 */
internal val Res.string.features_sap_police_reports__incident_status_approved: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_status_approved", "features_sap_police_reports__incident_status_approved", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5392, 93),
      ))
    }

/**
 * Offset 5486 plus 118 reaches 5604. incident_status_deleted follows at 5605.
 */
internal val Res.string.features_sap_police_reports__incident_status_cancelled: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_status_cancelled", "features_sap_police_reports__incident_status_cancelled", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5486, 118),
      ))
    }

/**
 * Covers 5605 to before 5681.
 */
internal val Res.string.features_sap_police_reports__incident_status_deleted: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_status_deleted", "features_sap_police_reports__incident_status_deleted", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5605, 76),
      ))
    }

/**
 * Begins at 5682 and spans 82 bytes, ending before 5764.
 */
internal val Res.string.features_sap_police_reports__incident_status_draft: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_status_draft", "features_sap_police_reports__incident_status_draft", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5682, 82),
      ))
    }

/**
 * 5765 plus 85 ends before 5850. under_review starts at 5851.
 */
internal val Res.string.features_sap_police_reports__incident_status_rejected: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_status_rejected", "features_sap_police_reports__incident_status_rejected", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5765, 85),
      ))
    }

/**
 * Covers 113 bytes from 5851, ending before 5964.
 */
internal val Res.string.features_sap_police_reports__incident_status_under_review: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_status_under_review", "features_sap_police_reports__incident_status_under_review", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5851, 113),
      ))
    }

/**
 * Last of the status ranges. It runs from 5965 to before 6073, and inventories starts at 6074.
 */
internal val Res.string.features_sap_police_reports__incident_status_unknown: StringResource by lazy {
      StringResource("string:features_sap_police_reports__incident_status_unknown", "features_sap_police_reports__incident_status_unknown", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5965, 108),
      ))
    }

/**
 * Offset 6074 plus 88 ends before 6162.
 */
internal val Res.string.features_sap_police_reports__inventories: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventories", "features_sap_police_reports__inventories", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6074, 88),
      ))
    }

/**
 * Covers 71 bytes from 6163, ending before 6234.
 */
internal val Res.string.features_sap_police_reports__inventory_date: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventory_date", "features_sap_police_reports__inventory_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6163, 71),
      ))
    }

/**
 * Starts at 6235 and ends before 6330.
 */
internal val Res.string.features_sap_police_reports__inventory_empty_action: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventory_empty_action", "features_sap_police_reports__inventory_empty_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6235, 95),
      ))
    }

/**
 * Both inventory_empty_title and inventory_error_title are 162 bytes long. This one runs from 6331
 * to before 6493.
 */
internal val Res.string.features_sap_police_reports__inventory_empty_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventory_empty_title", "features_sap_police_reports__inventory_empty_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6331, 162),
      ))
    }

/**
 * Offset 6494 plus 162 reaches 6656. The next range in the file is inventory_title_placeholder,
 * not inventory_title.
 */
internal val Res.string.features_sap_police_reports__inventory_error_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventory_error_title", "features_sap_police_reports__inventory_error_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6494, 162),
      ))
    }

/**
 * Stored after inventory_title_placeholder, which ends before 6773. This range starts at 6774 and
 * ends before 6866.
 */
internal val Res.string.features_sap_police_reports__inventory_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventory_title", "features_sap_police_reports__inventory_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6774, 92),
      ))
    }

/**
 * Declared after inventory_title but stored before it. It covers 6657 to before 6773.
 */
internal val Res.string.features_sap_police_reports__inventory_title_placeholder: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventory_title_placeholder", "features_sap_police_reports__inventory_title_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6657, 116),
      ))
    }

/**
 * Begins at 6867 and spans 115 bytes, ending before 6982.
 */
internal val Res.string.features_sap_police_reports__inventory_unlinked: StringResource by lazy {
      StringResource("string:features_sap_police_reports__inventory_unlinked", "features_sap_police_reports__inventory_unlinked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6867, 115),
      ))
    }

/**
 * Covers 6983 to before 7060. materials_attach_photo follows at 7061.
 */
internal val Res.string.features_sap_police_reports__local_inventory_date: StringResource by lazy {
      StringResource("string:features_sap_police_reports__local_inventory_date", "features_sap_police_reports__local_inventory_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6983, 77),
      ))
    }

/**
 * 7061 plus 99 ends before 7160. The next range in the file is materials_cusp_number_hint, not
 * materials_cusp.
 */
internal val Res.string.features_sap_police_reports__materials_attach_photo: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_attach_photo", "features_sap_police_reports__materials_attach_photo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7061, 99),
      ))
    }

/**
 * Stored after materials_cusp_number_hint, which ends before 7276. This range starts at 7277.
 */
internal val Res.string.features_sap_police_reports__materials_cusp: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_cusp", "features_sap_police_reports__materials_cusp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7277, 79),
      ))
    }

/**
 * Declared after materials_cusp but stored ahead of it. It covers 7161 to before 7276.
 */
internal val Res.string.features_sap_police_reports__materials_cusp_number_hint: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_cusp_number_hint", "features_sap_police_reports__materials_cusp_number_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7161, 115),
      ))
    }

/**
 * Offset 7357 follows materials_cusp, which ends before 7356 (7277 plus 79). The range spans 80
 * bytes.
 */
internal val Res.string.features_sap_police_reports__materials_documents: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_documents", "features_sap_police_reports__materials_documents", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7357, 80),
      ))
    }

/**
 * Covers 102 bytes from 7438, ending before 7540.
 */
internal val Res.string.features_sap_police_reports__materials_photo_size_hint: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_photo_size_hint", "features_sap_police_reports__materials_photo_size_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7438, 102),
      ))
    }

/**
 * Stored after materials_print_sheet_title, which ends before 7665. This range starts at 7666 and
 * covers 84 bytes.
 */
internal val Res.string.features_sap_police_reports__materials_print: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_print", "features_sap_police_reports__materials_print", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7666, 84),
      ))
    }

/**
 * Declared after materials_print but placed first in the file. It runs from 7541 to before 7665.
 */
internal val Res.string.features_sap_police_reports__materials_print_sheet_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_print_sheet_title", "features_sap_police_reports__materials_print_sheet_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7541, 124),
      ))
    }

/**
 * Begins at 7751, one byte after materials_print ends before 7750, and spans 112 bytes.
 */
internal val Res.string.features_sap_police_reports__materials_suspect_photo: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_suspect_photo", "features_sap_police_reports__materials_suspect_photo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7751, 112),
      ))
    }

/**
 * 7864 plus 67 ends before 7931. police follows at 7932.
 */
internal val Res.string.features_sap_police_reports__numbered_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__numbered_title", "features_sap_police_reports__numbered_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7864, 67),
      ))
    }

/**
 * Covers 63 bytes from 7932, ending before 7995.
 */
internal val Res.string.features_sap_police_reports__police: StringResource by lazy {
      StringResource("string:features_sap_police_reports__police", "features_sap_police_reports__police", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7932, 63),
      ))
    }

/**
 * Has its own range, separate from materials_print_no_printers further down, which sits at 9899.
 * This one covers 7996 to before 8098.
 */
internal val Res.string.features_sap_police_reports__print_no_printers: StringResource by lazy {
      StringResource("string:features_sap_police_reports__print_no_printers", "features_sap_police_reports__print_no_printers", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7996, 102),
      ))
    }

/**
 * Offset 8099 plus 78 ends before 8177.
 */
internal val Res.string.features_sap_police_reports__print_printer_section: StringResource by lazy {
      StringResource("string:features_sap_police_reports__print_printer_section", "features_sap_police_reports__print_printer_section", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8099, 78),
      ))
    }

/**
 * Covers 8178 to before 8249. product_unlinked starts at 8250.
 */
internal val Res.string.features_sap_police_reports__print_screen_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__print_screen_title", "features_sap_police_reports__print_screen_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8178, 71),
      ))
    }

/**
 * Spans 121 bytes from 8250, ending before 8371.
 */
internal val Res.string.features_sap_police_reports__product_unlinked: StringResource by lazy {
      StringResource("string:features_sap_police_reports__product_unlinked", "features_sap_police_reports__product_unlinked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8250, 121),
      ))
    }

/**
 * The three quantity_error entries follow each other in the file. This one runs from 8372 to
 * before 8477.
 */
internal val Res.string.features_sap_police_reports__quantity_error_empty: StringResource by lazy {
      StringResource("string:features_sap_police_reports__quantity_error_empty", "features_sap_police_reports__quantity_error_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8372, 105),
      ))
    }

/**
 * Starts at 8478 and covers 132 bytes, ending before 8610.
 */
internal val Res.string.features_sap_police_reports__quantity_error_fraction_not_allowed: StringResource by lazy {
      StringResource("string:features_sap_police_reports__quantity_error_fraction_not_allowed", "features_sap_police_reports__quantity_error_fraction_not_allowed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8478, 132),
      ))
    }

/**
 * Same length, 132, as the fraction entry. It covers 8611 to before 8743.
 */
internal val Res.string.features_sap_police_reports__quantity_error_zero: StringResource by lazy {
      StringResource("string:features_sap_police_reports__quantity_error_zero", "features_sap_police_reports__quantity_error_zero", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8611, 132),
      ))
    }

/**
 * 8744 plus 115 reaches 8859. sb_comment follows at 8860.
 */
internal val Res.string.features_sap_police_reports__report_deleted: StringResource by lazy {
      StringResource("string:features_sap_police_reports__report_deleted", "features_sap_police_reports__report_deleted", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8744, 115),
      ))
    }

/**
 * The key text sb_comment is used exactly as written. Its range covers 8860 to before 8987.
 */
internal val Res.string.features_sap_police_reports__sb_comment: StringResource by lazy {
      StringResource("string:features_sap_police_reports__sb_comment", "features_sap_police_reports__sb_comment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8860, 127),
      ))
    }

/**
 * Offset 8988 with length 59 ends before 9047.
 */
internal val Res.string.features_sap_police_reports__status: StringResource by lazy {
      StringResource("string:features_sap_police_reports__status", "features_sap_police_reports__status", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8988, 59),
      ))
    }

/**
 * Covers 93 bytes from 9048, ending before 9141.
 */
internal val Res.string.features_sap_police_reports__steal_report: StringResource by lazy {
      StringResource("string:features_sap_police_reports__steal_report", "features_sap_police_reports__steal_report", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9048, 93),
      ))
    }

/**
 * Begins at 9142 and ends before 9211.
 */
internal val Res.string.features_sap_police_reports__stolen_units: StringResource by lazy {
      StringResource("string:features_sap_police_reports__stolen_units", "features_sap_police_reports__stolen_units", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9142, 69),
      ))
    }

/**
 * 9212 plus 61 ends before 9273. x_out_of_y starts at 9274.
 */
internal val Res.string.features_sap_police_reports__time_placeholder: StringResource by lazy {
      StringResource("string:features_sap_police_reports__time_placeholder", "features_sap_police_reports__time_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9212, 61),
      ))
    }

/**
 * The key text x_out_of_y is kept as is. Its range covers 9274 to before 9349.
 */
internal val Res.string.features_sap_police_reports__x_out_of_y: StringResource by lazy {
      StringResource("string:features_sap_police_reports__x_out_of_y", "features_sap_police_reports__x_out_of_y", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9274, 75),
      ))
    }

/**
 * From here on, declaration order matches file order again. This range starts at 9350, right after
 * x_out_of_y, and covers 107 bytes.
 */
internal val Res.string.features_sap_police_reports__action_cancel_approval_confirm: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_cancel_approval_confirm", "features_sap_police_reports__action_cancel_approval_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9350, 107),
      ))
    }

/**
 * Offset 9458 plus 84 ends before 9542.
 */
internal val Res.string.features_sap_police_reports__action_edit_confirm: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_edit_confirm", "features_sap_police_reports__action_edit_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9458, 84),
      ))
    }

/**
 * Same length, 84, as action_edit_confirm. It spans 9543 to before 9627.
 */
internal val Res.string.features_sap_police_reports__action_send_confirm: StringResource by lazy {
      StringResource("string:features_sap_police_reports__action_send_confirm", "features_sap_police_reports__action_send_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9543, 84),
      ))
    }

/**
 * Covers 9628 to before 9698. materials_download follows at 9699.
 */
internal val Res.string.features_sap_police_reports__create_appeal: StringResource by lazy {
      StringResource("string:features_sap_police_reports__create_appeal", "features_sap_police_reports__create_appeal", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9628, 70),
      ))
    }

/**
 * 9699 plus 79 ends before 9778.
 */
internal val Res.string.features_sap_police_reports__materials_download: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_download", "features_sap_police_reports__materials_download", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9699, 79),
      ))
    }

/**
 * Begins at 9779 and covers 119 bytes, ending before 9898.
 */
internal val Res.string.features_sap_police_reports__materials_indicator_signed_to_cusp: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_indicator_signed_to_cusp", "features_sap_police_reports__materials_indicator_signed_to_cusp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9779, 119),
      ))
    }

/**
 * Separate from print_no_printers above, with its own range from 9899 to before 9999.
 */
internal val Res.string.features_sap_police_reports__materials_print_no_printers: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_print_no_printers", "features_sap_police_reports__materials_print_no_printers", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9899, 100),
      ))
    }

/**
 * Starts at offset 10000, the first five-digit offset, and ends before 10112.
 */
internal val Res.string.features_sap_police_reports__materials_print_sheet_print_cta: StringResource by lazy {
      StringResource("string:features_sap_police_reports__materials_print_sheet_print_cta", "features_sap_police_reports__materials_print_sheet_print_cta", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10000, 112),
      ))
    }

/**
 * Covers 106 bytes from 10113, ending before 10219.
 */
internal val Res.string.features_sap_police_reports__print_section_documents_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__print_section_documents_title", "features_sap_police_reports__print_section_documents_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10113, 106),
      ))
    }

/**
 * Offset 10220 plus 105 ends before 10325.
 */
internal val Res.string.features_sap_police_reports__print_section_printers_title: StringResource by lazy {
      StringResource("string:features_sap_police_reports__print_section_printers_title", "features_sap_police_reports__print_section_printers_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10220, 105),
      ))
    }

/**
 * Last entry with the features_sap_police_reports__ prefix. It covers 10326 to before 10454.
 */
internal val Res.string.features_sap_police_reports__prompts_indicator_enter_the_cusp_number: StringResource by lazy {
      StringResource("string:features_sap_police_reports__prompts_indicator_enter_the_cusp_number", "features_sap_police_reports__prompts_indicator_enter_the_cusp_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10326, 128),
      ))
    }

/**
 * Its key lacks the features_sap_police_reports__ prefix but is built the same way. The range
 * covers 10455 to before 10554.
 */
internal val Res.string.police_reports_delete_inventory_message: StringResource by lazy {
      StringResource("string:police_reports_delete_inventory_message", "police_reports_delete_inventory_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10455, 99),
      ))
    }

/**
 * 10555 plus 97 reaches 10652. The last entry begins at 10653.
 */
internal val Res.string.police_reports_delete_product_message: StringResource by lazy {
      StringResource("string:police_reports_delete_product_message", "police_reports_delete_product_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10555, 97),
      ))
    }

/**
 * Last range in the file: 10653 plus 92 ends before 10745, so no stored string reaches byte 10745
 * or beyond.
 */
internal val Res.string.police_reports_edit_incident_message: StringResource by lazy {
      StringResource("string:police_reports_edit_incident_message", "police_reports_edit_incident_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10653, 92),
      ))
    }

/**
 * This function is marked InternalResourceApi, so a caller outside that API has to opt in before
 * calling it. It writes into the map it is given and returns nothing, and an existing entry with
 * the same key is replaced.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer if it has not run yet. So one call to
  // this function creates all 101 StringResource objects.
  map["features_sap_police_reports__action_apply"] = Res.string.features_sap_police_reports__action_apply
  // Each map key is the same text as the key argument inside the matching StringResource. A lookup
  // by name therefore returns the resource whose key is that name.
  map["features_sap_police_reports__action_cancel"] = Res.string.features_sap_police_reports__action_cancel
  map["features_sap_police_reports__action_cancel_approval"] = Res.string.features_sap_police_reports__action_cancel_approval
  map["features_sap_police_reports__action_change"] = Res.string.features_sap_police_reports__action_change
  map["features_sap_police_reports__action_confirm"] = Res.string.features_sap_police_reports__action_confirm
  map["features_sap_police_reports__action_delete"] = Res.string.features_sap_police_reports__action_delete
  map["features_sap_police_reports__action_edit"] = Res.string.features_sap_police_reports__action_edit
  // Entries are added in declaration order, not in the order of their byte ranges in the file. Map
  // order does not depend on file offsets.
  map["features_sap_police_reports__action_generate_documents"] = Res.string.features_sap_police_reports__action_generate_documents
  map["features_sap_police_reports__action_send"] = Res.string.features_sap_police_reports__action_send
  map["features_sap_police_reports__action_send_for_approval"] = Res.string.features_sap_police_reports__action_send_for_approval
  map["features_sap_police_reports__add"] = Res.string.features_sap_police_reports__add
  map["features_sap_police_reports__add_products_to_report"] = Res.string.features_sap_police_reports__add_products_to_report
  map["features_sap_police_reports__all_reports_error_title"] = Res.string.features_sap_police_reports__all_reports_error_title
  map["features_sap_police_reports__all_reports_not_found_action"] = Res.string.features_sap_police_reports__all_reports_not_found_action
  map["features_sap_police_reports__all_reports_not_found_subtitle"] = Res.string.features_sap_police_reports__all_reports_not_found_subtitle
  map["features_sap_police_reports__all_reports_not_found_title"] = Res.string.features_sap_police_reports__all_reports_not_found_title
  map["features_sap_police_reports__appeal_empty_title"] = Res.string.features_sap_police_reports__appeal_empty_title
  map["features_sap_police_reports__appeals"] = Res.string.features_sap_police_reports__appeals
  map["features_sap_police_reports__archive"] = Res.string.features_sap_police_reports__archive
  // If two lines used the same key, the later assignment would overwrite the earlier one without
  // any error. All 101 keys here are distinct.
  map["features_sap_police_reports__confirm_cancel_approval_description"] = Res.string.features_sap_police_reports__confirm_cancel_approval_description
  map["features_sap_police_reports__confirm_cancel_approval_title"] = Res.string.features_sap_police_reports__confirm_cancel_approval_title
  map["features_sap_police_reports__confirm_edit_data_description"] = Res.string.features_sap_police_reports__confirm_edit_data_description
  map["features_sap_police_reports__confirm_edit_data_title"] = Res.string.features_sap_police_reports__confirm_edit_data_title
  map["features_sap_police_reports__confirm_edit_description"] = Res.string.features_sap_police_reports__confirm_edit_description
  map["features_sap_police_reports__confirm_edit_title"] = Res.string.features_sap_police_reports__confirm_edit_title
  // The key string "decscription" must match the property's key exactly. A lookup with any other
  // spelling finds no entry.
  map["features_sap_police_reports__confirm_inventory_deletion_decscription"] = Res.string.features_sap_police_reports__confirm_inventory_deletion_decscription
  map["features_sap_police_reports__confirm_inventory_deletion_title"] = Res.string.features_sap_police_reports__confirm_inventory_deletion_title
  map["features_sap_police_reports__confirm_product_deletion"] = Res.string.features_sap_police_reports__confirm_product_deletion
  map["features_sap_police_reports__confirm_report_deletion_decscription"] = Res.string.features_sap_police_reports__confirm_report_deletion_decscription
  map["features_sap_police_reports__confirm_report_deletion_title"] = Res.string.features_sap_police_reports__confirm_report_deletion_title
  map["features_sap_police_reports__confirm_send_for_approval_decscription"] = Res.string.features_sap_police_reports__confirm_send_for_approval_decscription
  map["features_sap_police_reports__confirm_send_for_approval_title"] = Res.string.features_sap_police_reports__confirm_send_for_approval_title
  map["features_sap_police_reports__copied"] = Res.string.features_sap_police_reports__copied
  map["features_sap_police_reports__create_at"] = Res.string.features_sap_police_reports__create_at
  map["features_sap_police_reports__create_incident"] = Res.string.features_sap_police_reports__create_incident
  map["features_sap_police_reports__creating_incident"] = Res.string.features_sap_police_reports__creating_incident
  map["features_sap_police_reports__damage"] = Res.string.features_sap_police_reports__damage
  map["features_sap_police_reports__date_placeholder"] = Res.string.features_sap_police_reports__date_placeholder
  map["features_sap_police_reports__file_size_bytes"] = Res.string.features_sap_police_reports__file_size_bytes
  map["features_sap_police_reports__file_size_gigabytes"] = Res.string.features_sap_police_reports__file_size_gigabytes
  map["features_sap_police_reports__file_size_kilobytes"] = Res.string.features_sap_police_reports__file_size_kilobytes
  map["features_sap_police_reports__file_size_megabytes"] = Res.string.features_sap_police_reports__file_size_megabytes
  map["features_sap_police_reports__incident_amount"] = Res.string.features_sap_police_reports__incident_amount
  map["features_sap_police_reports__incident_date"] = Res.string.features_sap_police_reports__incident_date
  // incident_date_time is registered after incident_date, even though its range comes first in the
  // file.
  map["features_sap_police_reports__incident_date_time"] = Res.string.features_sap_police_reports__incident_date_time
  map["features_sap_police_reports__incident_info"] = Res.string.features_sap_police_reports__incident_info
  map["features_sap_police_reports__incident_materials"] = Res.string.features_sap_police_reports__incident_materials
  map["features_sap_police_reports__incident_status_approved"] = Res.string.features_sap_police_reports__incident_status_approved
  map["features_sap_police_reports__incident_status_cancelled"] = Res.string.features_sap_police_reports__incident_status_cancelled
  map["features_sap_police_reports__incident_status_deleted"] = Res.string.features_sap_police_reports__incident_status_deleted
  map["features_sap_police_reports__incident_status_draft"] = Res.string.features_sap_police_reports__incident_status_draft
  map["features_sap_police_reports__incident_status_rejected"] = Res.string.features_sap_police_reports__incident_status_rejected
  map["features_sap_police_reports__incident_status_under_review"] = Res.string.features_sap_police_reports__incident_status_under_review
  map["features_sap_police_reports__incident_status_unknown"] = Res.string.features_sap_police_reports__incident_status_unknown
  map["features_sap_police_reports__inventories"] = Res.string.features_sap_police_reports__inventories
  map["features_sap_police_reports__inventory_date"] = Res.string.features_sap_police_reports__inventory_date
  map["features_sap_police_reports__inventory_empty_action"] = Res.string.features_sap_police_reports__inventory_empty_action
  map["features_sap_police_reports__inventory_empty_title"] = Res.string.features_sap_police_reports__inventory_empty_title
  map["features_sap_police_reports__inventory_error_title"] = Res.string.features_sap_police_reports__inventory_error_title
  map["features_sap_police_reports__inventory_title"] = Res.string.features_sap_police_reports__inventory_title
  map["features_sap_police_reports__inventory_title_placeholder"] = Res.string.features_sap_police_reports__inventory_title_placeholder
  map["features_sap_police_reports__inventory_unlinked"] = Res.string.features_sap_police_reports__inventory_unlinked
  map["features_sap_police_reports__local_inventory_date"] = Res.string.features_sap_police_reports__local_inventory_date
  map["features_sap_police_reports__materials_attach_photo"] = Res.string.features_sap_police_reports__materials_attach_photo
  // materials_cusp and materials_cusp_number_hint are separate keys mapped to separate resources.
  map["features_sap_police_reports__materials_cusp"] = Res.string.features_sap_police_reports__materials_cusp
  map["features_sap_police_reports__materials_cusp_number_hint"] = Res.string.features_sap_police_reports__materials_cusp_number_hint
  map["features_sap_police_reports__materials_documents"] = Res.string.features_sap_police_reports__materials_documents
  map["features_sap_police_reports__materials_photo_size_hint"] = Res.string.features_sap_police_reports__materials_photo_size_hint
  map["features_sap_police_reports__materials_print"] = Res.string.features_sap_police_reports__materials_print
  map["features_sap_police_reports__materials_print_sheet_title"] = Res.string.features_sap_police_reports__materials_print_sheet_title
  map["features_sap_police_reports__materials_suspect_photo"] = Res.string.features_sap_police_reports__materials_suspect_photo
  map["features_sap_police_reports__numbered_title"] = Res.string.features_sap_police_reports__numbered_title
  map["features_sap_police_reports__police"] = Res.string.features_sap_police_reports__police
  // print_no_printers and materials_print_no_printers, at 712, are separate keys with separate
  // ranges.
  map["features_sap_police_reports__print_no_printers"] = Res.string.features_sap_police_reports__print_no_printers
  map["features_sap_police_reports__print_printer_section"] = Res.string.features_sap_police_reports__print_printer_section
  map["features_sap_police_reports__print_screen_title"] = Res.string.features_sap_police_reports__print_screen_title
  map["features_sap_police_reports__product_unlinked"] = Res.string.features_sap_police_reports__product_unlinked
  map["features_sap_police_reports__quantity_error_empty"] = Res.string.features_sap_police_reports__quantity_error_empty
  map["features_sap_police_reports__quantity_error_fraction_not_allowed"] = Res.string.features_sap_police_reports__quantity_error_fraction_not_allowed
  map["features_sap_police_reports__quantity_error_zero"] = Res.string.features_sap_police_reports__quantity_error_zero
  map["features_sap_police_reports__report_deleted"] = Res.string.features_sap_police_reports__report_deleted
  map["features_sap_police_reports__sb_comment"] = Res.string.features_sap_police_reports__sb_comment
  map["features_sap_police_reports__status"] = Res.string.features_sap_police_reports__status
  map["features_sap_police_reports__steal_report"] = Res.string.features_sap_police_reports__steal_report
  map["features_sap_police_reports__stolen_units"] = Res.string.features_sap_police_reports__stolen_units
  map["features_sap_police_reports__time_placeholder"] = Res.string.features_sap_police_reports__time_placeholder
  // x_out_of_y is registered under the same key text used inside its StringResource.
  map["features_sap_police_reports__x_out_of_y"] = Res.string.features_sap_police_reports__x_out_of_y
  map["features_sap_police_reports__action_cancel_approval_confirm"] = Res.string.features_sap_police_reports__action_cancel_approval_confirm
  map["features_sap_police_reports__action_edit_confirm"] = Res.string.features_sap_police_reports__action_edit_confirm
  map["features_sap_police_reports__action_send_confirm"] = Res.string.features_sap_police_reports__action_send_confirm
  map["features_sap_police_reports__create_appeal"] = Res.string.features_sap_police_reports__create_appeal
  map["features_sap_police_reports__materials_download"] = Res.string.features_sap_police_reports__materials_download
  map["features_sap_police_reports__materials_indicator_signed_to_cusp"] = Res.string.features_sap_police_reports__materials_indicator_signed_to_cusp
  map["features_sap_police_reports__materials_print_no_printers"] = Res.string.features_sap_police_reports__materials_print_no_printers
  map["features_sap_police_reports__materials_print_sheet_print_cta"] = Res.string.features_sap_police_reports__materials_print_sheet_print_cta
  map["features_sap_police_reports__print_section_documents_title"] = Res.string.features_sap_police_reports__print_section_documents_title
  map["features_sap_police_reports__print_section_printers_title"] = Res.string.features_sap_police_reports__print_section_printers_title
  // This is the last prefixed key. The three that follow use a shorter naming scheme but are
  // stored the same way.
  map["features_sap_police_reports__prompts_indicator_enter_the_cusp_number"] = Res.string.features_sap_police_reports__prompts_indicator_enter_the_cusp_number
  // This key has no features_sap_police_reports__ prefix. A caller must use this exact text to
  // find it.
  map["police_reports_delete_inventory_message"] = Res.string.police_reports_delete_inventory_message
  map["police_reports_delete_product_message"] = Res.string.police_reports_delete_product_message
  // Last of the 101 assignments, matching the 101 properties declared above, one assignment each.
  map["police_reports_edit_incident_message"] = Res.string.police_reports_edit_incident_message
}
