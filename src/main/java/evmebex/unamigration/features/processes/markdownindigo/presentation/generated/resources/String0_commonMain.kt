/*
 * Declares string resource handles as lazy extension properties on Res.string, and registers all
 * of them by name into a map the caller supplies. Each handle finds its text by byte offset and
 * length inside one shared strings.commonMain.cvr file under the MD prefix. Each property builds
 * its StringResource once, on first read, from a "string:"-prefixed id, a bare key and a single
 * ResourceItem with no qualifiers. _collectCommonMainString0Resources reads every property in
 * turn, so calling it builds all of them and lets a caller look a resource up by its bare key
 * text. The file-level opt-in lets this file use the InternalResourceApi-marked constructors and
 * the marked collector.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below, so editing it moves every entry at once. The
 * trailing slash is what separates the package segment from the "values/strings.commonMain.cvr"
 * part added to it. Without the slash the joined path would glue the two together, and no entry
 * would point at a real file.
 */
private const val MD = "composeResources/evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources/"

/**
 * by lazy waits to build the StringResource until the first read, then returns that same instance
 * on every later read. The default lazy mode is synchronized, so two threads reading it for the
 * first time at once still get one object. As an extension on Res.string, it is called as
 * Res.string.features_markdown__choose_comment even though it is declared outside that receiver.
 */
internal val Res.string.features_markdown__choose_comment: StringResource by lazy {
      // The first argument carries the "string:" prefix and the second is the bare name, which is
      // also the map key the collector uses. The one ResourceItem has an empty qualifier set, so
      // no locale or other qualifier narrows it, and it is the only candidate in every
      // environment. Offset 10 with size 93 selects bytes 10 through 102 of the cvr file.
      StringResource("string:features_markdown__choose_comment", "features_markdown__choose_comment", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 93),
      ))
    }

/**
 * Entries sit back to back with one byte between them. The previous item ends at 10 + 93 = 103
 * (exclusive), byte 103 is the gap, and this one starts at 104. Its 66 bytes run through 169, byte
 * 170 is the next gap, and the following property starts at 171.
 */
internal val Res.string.features_markdown__comment: StringResource by lazy {
      StringResource("string:features_markdown__comment", "features_markdown__comment", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 104, 66),
      ))
    }

internal val Res.string.features_markdown__create: StringResource by lazy {
      StringResource("string:features_markdown__create", "features_markdown__create", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 171, 53),
      ))
    }

/**
 * Editing any stored text shifts every later entry's offset. This entry's 225 comes from 171 + 53
 * = 224 plus the one gap byte, so text grown by even one byte before it would leave 225 pointing
 * one byte into the wrong place.
 */
internal val Res.string.features_markdown__ok: StringResource by lazy {
      StringResource("string:features_markdown__ok", "features_markdown__ok", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 225, 37),
      ))
    }

/**
 * At 34 bytes (263 through 296) this is the shortest entry in the file. The gap byte at 297 is why
 * the next property starts at 298 and not at 297.
 */
internal val Res.string.features_markdown__plu: StringResource by lazy {
      StringResource("string:features_markdown__plu", "features_markdown__plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 263, 34),
      ))
    }

internal val Res.string.features_markdown__products_in_application: StringResource by lazy {
      // Only location data is held here, not the text itself: bytes 298 through 387. The following
      // entry's 389 confirms the one-byte gap at 388.
      StringResource("string:features_markdown__products_in_application",
      "features_markdown__products_in_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 298, 90),
      ))
    }

/**
 * Sizes follow the stored text. This 120-byte entry runs 389 through 508, byte 509 is the gap, and
 * the next property starts at 510.
 */
internal val Res.string.features_markdown__products_not_found_gk: StringResource by lazy {
      StringResource("string:features_markdown__products_not_found_gk",
      "features_markdown__products_not_found_gk", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 389, 120),
      ))
    }

/**
 * 510 + 48 = 558 (exclusive), so byte 558 is the gap before the entry at 559 declared next. That
 * chain links each offset here to the one before it.
 */
internal val Res.string.features_markdown__promo: StringResource by lazy {
      StringResource("string:features_markdown__promo", "features_markdown__promo", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 510, 48),
      ))
    }

/**
 * No range check happens in this file. The property only points at bytes 559 through 625 of the
 * cvr file, and the next entry starts at 627.
 */
internal val Res.string.features_markdown__quantity_range_1_999: StringResource by lazy {
      StringResource("string:features_markdown__quantity_range_1_999",
      "features_markdown__quantity_range_1_999", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 559, 67),
      ))
    }

/**
 * At 158 bytes this entry is one of the longer ones, running 627 through 784. The gap at 785 puts
 * the next property at 786.
 */
internal val Res.string.features_markdown__scan_product_for_create_application: StringResource by lazy {
      StringResource("string:features_markdown__scan_product_for_create_application",
      "features_markdown__scan_product_for_create_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 627, 158),
      ))
    }

internal val Res.string.features_markdown__send: StringResource by lazy {
      StringResource("string:features_markdown__send", "features_markdown__send", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 786, 55),
      ))
    }

/**
 * Starts at 842 because the entry at 786 with size 55 ends at 841 (exclusive) and byte 841 is the
 * gap. Its 42 bytes end before 884.
 */
internal val Res.string.features_markdown__unit_kg: StringResource by lazy {
      StringResource("string:features_markdown__unit_kg", "features_markdown__unit_kg", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 842, 42),
      ))
    }

/**
 * At 43 bytes, one longer than the 42-byte entries around it, this entry starts 885 and stops
 * before 928. The next property therefore begins at 929, 44 bytes after this one, not 43.
 */
internal val Res.string.features_markdown__unit_percent: StringResource by lazy {
      StringResource("string:features_markdown__unit_percent", "features_markdown__unit_percent",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 885, 43),
      ))
    }

internal val Res.string.features_markdown__unit_rubble: StringResource by lazy {
      StringResource("string:features_markdown__unit_rubble", "features_markdown__unit_rubble", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 929, 42),
      ))
    }

/**
 * The entry at 929, this one at 972 and the next at 1015 each start 43 bytes after the one before:
 * 42 bytes of data plus the gap byte. An equal size still gives each entry its own offset, never a
 * shared one.
 */
internal val Res.string.features_markdown__unit_st: StringResource by lazy {
      StringResource("string:features_markdown__unit_st", "features_markdown__unit_st", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 972, 42),
      ))
    }

internal val Res.string.features_markdown__unit_up: StringResource by lazy {
      StringResource("string:features_markdown__unit_up", "features_markdown__unit_up", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1015, 42),
      ))
    }

/**
 * 1015 + 42 = 1057 (exclusive), so after the gap this entry starts at 1058 and holds 71 bytes,
 * ending at 1128.
 */
internal val Res.string.features_markdown__weight_range_0_1_999: StringResource by lazy {
      StringResource("string:features_markdown__weight_range_0_1_999",
      "features_markdown__weight_range_0_1_999", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1058, 71),
      ))
    }

/**
 * After this entry, declaration order and file order part ways. Its bytes end at 1130 + 92 = 1222
 * (exclusive), and the next bytes in the file, from 1223, belong to
 * features_markdown_indigo__application_application_deleted, not to the property declared next.
 */
internal val Res.string.features_markdown__write_comment: StringResource by lazy {
      StringResource("string:features_markdown__write_comment", "features_markdown__write_comment",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1130, 92),
      ))
    }

/**
 * Offset 1944 lies right after the applications_list entry (1852 + 91 = 1943, then the gap byte).
 * So this entry sits later in the file than the _application_… entries declared below it. Offsets
 * must be matched key by key, never worked out from their place in this list.
 */
internal val Res.string.features_markdown_indigo__application: StringResource by lazy {
      StringResource("string:features_markdown_indigo__application",
      "features_markdown_indigo__application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1944, 61),
      ))
    }

/**
 * Starts at 1223, directly after write_comment's bytes. The run of application_… entries continues
 * from here in file order: 1223 + 101 = 1324 gives the gap byte, and the next entry starts at
 * 1325.
 */
internal val Res.string.features_markdown_indigo__application_application_deleted: StringResource by lazy {
      StringResource("string:features_markdown_indigo__application_application_deleted",
      "features_markdown_indigo__application_application_deleted", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1223, 101),
      ))
    }

internal val Res.string.features_markdown_indigo__application_creation: StringResource by lazy {
      StringResource("string:features_markdown_indigo__application_creation",
      "features_markdown_indigo__application_creation", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1325, 94),
      ))
    }

internal val Res.string.features_markdown_indigo__application_rejected: StringResource by lazy {
      StringResource("string:features_markdown_indigo__application_rejected",
      "features_markdown_indigo__application_rejected", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1420, 98),
      ))
    }

/**
 * 1420 + 98 = 1518 (exclusive), so this entry starts at 1519 and its 106 bytes lead to the next
 * property at 1626.
 */
internal val Res.string.features_markdown_indigo__application_schedule: StringResource by lazy {
      StringResource("string:features_markdown_indigo__application_schedule",
      "features_markdown_indigo__application_schedule", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1519, 106),
      ))
    }

/**
 * Runs 1626 through 1762. Byte 1763 is the gap, and the application_state entry starts at 1764.
 */
internal val Res.string.features_markdown_indigo__application_send_rd: StringResource by lazy {
      StringResource("string:features_markdown_indigo__application_send_rd",
      "features_markdown_indigo__application_send_rd", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1626, 137),
      ))
    }

internal val Res.string.features_markdown_indigo__application_state: StringResource by lazy {
      StringResource("string:features_markdown_indigo__application_state",
      "features_markdown_indigo__application_state", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1764, 87),
      ))
    }

/**
 * Its bytes, 1852 through 1942, are what sit between the application_state entry and the
 * features_markdown_indigo__application entry at 1944. So a change to this text's length moves
 * that earlier-declared property's offset as well.
 */
internal val Res.string.features_markdown_indigo__applications_list: StringResource by lazy {
      StringResource("string:features_markdown_indigo__applications_list",
      "features_markdown_indigo__applications_list", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1852, 91),
      ))
    }

/**
 * 1944 + 61 = 2005 (exclusive) leads, after the gap byte, straight into 2006. From here file order
 * matches declaration order again.
 */
internal val Res.string.features_markdown_indigo__apply: StringResource by lazy {
      StringResource("string:features_markdown_indigo__apply", "features_markdown_indigo__apply", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2006, 63),
      ))
    }

/**
 * A 177-byte entry, 2070 through 2246. The next property's 2248 confirms the gap at 2247.
 */
internal val Res.string.features_markdown_indigo__are_you_sure_you_want_to_delete_application: StringResource by lazy {
      StringResource("string:features_markdown_indigo__are_you_sure_you_want_to_delete_application",
      "features_markdown_indigo__are_you_sure_you_want_to_delete_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2070, 177),
      ))
    }

internal val Res.string.features_markdown_indigo__before: StringResource by lazy {
      StringResource("string:features_markdown_indigo__before", "features_markdown_indigo__before",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2248, 48),
      ))
    }

internal val Res.string.features_markdown_indigo__big_trade_stock: StringResource by lazy {
      StringResource("string:features_markdown_indigo__big_trade_stock",
      "features_markdown_indigo__big_trade_stock", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2297, 105),
      ))
    }

/**
 * This cancel entry and features_markdown_indigo__picker_cancel further down are separate byte
 * ranges (2403 and 6354). Editing one text leaves the other unchanged.
 */
internal val Res.string.features_markdown_indigo__cancel: StringResource by lazy {
      StringResource("string:features_markdown_indigo__cancel", "features_markdown_indigo__cancel",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2403, 64),
      ))
    }

internal val Res.string.features_markdown_indigo__checkout_price: StringResource by lazy {
      StringResource("string:features_markdown_indigo__checkout_price",
      "features_markdown_indigo__checkout_price", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2468, 80),
      ))
    }

internal val Res.string.features_markdown_indigo__choose: StringResource by lazy {
      StringResource("string:features_markdown_indigo__choose", "features_markdown_indigo__choose",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2549, 60),
      ))
    }

internal val Res.string.features_markdown_indigo__comment: StringResource by lazy {
      StringResource("string:features_markdown_indigo__comment", "features_markdown_indigo__comment",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2610, 73),
      ))
    }

/**
 * File order is swapped here the other way. creation_date_application, declared next, fills 2684
 * through 2794, right after the comment entry's 2610 + 73 = 2683. This entry follows at 2796. Here
 * the longer key comes first, the reverse of the application case above.
 */
internal val Res.string.features_markdown_indigo__creation_date: StringResource by lazy {
      StringResource("string:features_markdown_indigo__creation_date",
      "features_markdown_indigo__creation_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2796, 83),
      ))
    }

/**
 * Ends at 2684 + 111 = 2795 (exclusive). The gap byte then places the creation_date entry above at
 * 2796, not the current_price entry declared after this one.
 */
internal val Res.string.features_markdown_indigo__creation_date_application: StringResource by lazy {
      StringResource("string:features_markdown_indigo__creation_date_application",
      "features_markdown_indigo__creation_date_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2684, 111),
      ))
    }

internal val Res.string.features_markdown_indigo__current_price: StringResource by lazy {
      StringResource("string:features_markdown_indigo__current_price",
      "features_markdown_indigo__current_price", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2880, 79),
      ))
    }

internal val Res.string.features_markdown_indigo__expiration_date: StringResource by lazy {
      StringResource("string:features_markdown_indigo__expiration_date",
      "features_markdown_indigo__expiration_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2960, 85),
      ))
    }

/**
 * 2960 + 85 = 3045 (exclusive), so this entry starts at 3046. Its 120 bytes lead, after the gap,
 * to the filters entry at 3167.
 */
internal val Res.string.features_markdown_indigo__expiry_expiration_date: StringResource by lazy {
      StringResource("string:features_markdown_indigo__expiry_expiration_date",
      "features_markdown_indigo__expiry_expiration_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3046, 120),
      ))
    }

internal val Res.string.features_markdown_indigo__filters: StringResource by lazy {
      StringResource("string:features_markdown_indigo__filters", "features_markdown_indigo__filters",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3167, 61),
      ))
    }

internal val Res.string.features_markdown_indigo__for_markdown: StringResource by lazy {
      StringResource("string:features_markdown_indigo__for_markdown",
      "features_markdown_indigo__for_markdown", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3229, 66),
      ))
    }

/**
 * The short weekday entries are spread through the file in key order, not weekday order: friday at
 * 3296, monday at 4041, thursday at 5449, tuesday at 5588 and wednesday at 5794. Each has to be
 * picked by its own key.
 */
internal val Res.string.features_markdown_indigo__friday_short: StringResource by lazy {
      StringResource("string:features_markdown_indigo__friday_short",
      "features_markdown_indigo__friday_short", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3296, 54),
      ))
    }

internal val Res.string.features_markdown_indigo__in_str: StringResource by lazy {
      StringResource("string:features_markdown_indigo__in_str", "features_markdown_indigo__in_str",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3351, 44),
      ))
    }

/**
 * At 256 bytes, 3396 through 3651, this is the largest single entry here. Still only its offset
 * and size are stored in this property, not the text.
 */
internal val Res.string.features_markdown_indigo__markdown_indigo_schedule_empty_message: StringResource by lazy {
      StringResource("string:features_markdown_indigo__markdown_indigo_schedule_empty_message",
      "features_markdown_indigo__markdown_indigo_schedule_empty_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3396, 256),
      ))
    }

/**
 * Begins at 3653 because the entry above ends at 3396 + 256 = 3652 (exclusive) and byte 3652 is
 * the gap. Its 224 bytes run through 3876.
 */
internal val Res.string.features_markdown_indigo__markdown_indigo_schedule_info_text: StringResource by lazy {
      StringResource("string:features_markdown_indigo__markdown_indigo_schedule_info_text",
      "features_markdown_indigo__markdown_indigo_schedule_info_text", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3653, 224),
      ))
    }

/**
 * This indigo entry at 3878 and features_markdown__markdown_percent at 5954 are separate byte
 * ranges with separate keys. A lookup by one key never returns the other's text.
 */
internal val Res.string.features_markdown_indigo__markdown_percent: StringResource by lazy {
      StringResource("string:features_markdown_indigo__markdown_percent",
      "features_markdown_indigo__markdown_percent", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3878, 74),
      ))
    }

internal val Res.string.features_markdown_indigo__markdown_quantity: StringResource by lazy {
      StringResource("string:features_markdown_indigo__markdown_quantity",
      "features_markdown_indigo__markdown_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3953, 87),
      ))
    }

internal val Res.string.features_markdown_indigo__monday_short: StringResource by lazy {
      StringResource("string:features_markdown_indigo__monday_short",
      "features_markdown_indigo__monday_short", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4041, 54),
      ))
    }

internal val Res.string.features_markdown_indigo__new_application: StringResource by lazy {
      StringResource("string:features_markdown_indigo__new_application",
      "features_markdown_indigo__new_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4096, 81),
      ))
    }

/**
 * Ends at 4178 + 71 = 4249 (exclusive). The next bytes in the file, from 4250, belong to
 * no_markdown_applications, not to the no entry declared next.
 */
internal val Res.string.features_markdown_indigo__new_price: StringResource by lazy {
      StringResource("string:features_markdown_indigo__new_price",
      "features_markdown_indigo__new_price", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4178, 71),
      ))
    }

/**
 * Offset 4361 comes after no_markdown_applications (4250 + 110 = 4360 exclusive, then the gap). It
 * is the same swap pattern as the application entry, with the shorter key stored after the longer
 * one.
 */
internal val Res.string.features_markdown_indigo__no: StringResource by lazy {
      StringResource("string:features_markdown_indigo__no", "features_markdown_indigo__no", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4361, 44),
      ))
    }

internal val Res.string.features_markdown_indigo__no_markdown_applications: StringResource by lazy {
      StringResource("string:features_markdown_indigo__no_markdown_applications",
      "features_markdown_indigo__no_markdown_applications", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4250, 110),
      ))
    }

internal val Res.string.features_markdown_indigo__other: StringResource by lazy {
      StringResource("string:features_markdown_indigo__other", "features_markdown_indigo__other",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4406, 55),
      ))
    }

/**
 * One of the longer entries, 4462 through 4639. It starts after the other entry's 4406 + 55 = 4461
 * (exclusive), and the next entry starts at 4641.
 */
internal val Res.string.features_markdown_indigo__product_not_for_markdown: StringResource by lazy {
      StringResource("string:features_markdown_indigo__product_not_for_markdown",
      "features_markdown_indigo__product_not_for_markdown", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4462, 178),
      ))
    }

internal val Res.string.features_markdown_indigo__remains_after_promo: StringResource by lazy {
      StringResource("string:features_markdown_indigo__remains_after_promo",
      "features_markdown_indigo__remains_after_promo", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4641, 101),
      ))
    }

internal val Res.string.features_markdown_indigo__reset: StringResource by lazy {
      StringResource("string:features_markdown_indigo__reset", "features_markdown_indigo__reset",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4743, 63),
      ))
    }

internal val Res.string.features_markdown_indigo__save: StringResource by lazy {
      StringResource("string:features_markdown_indigo__save", "features_markdown_indigo__save",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4807, 62),
      ))
    }

/**
 * Offset 5193 lies after both scan_product_… entries declared below: 5033 + 159 = 5192
 * (exclusive), then the gap. Their lengths decide where this entry begins.
 */
internal val Res.string.features_markdown_indigo__scan: StringResource by lazy {
      StringResource("string:features_markdown_indigo__scan", "features_markdown_indigo__scan",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5193, 70),
      ))
    }

/**
 * Starts at 4870, directly after the save entry (4807 + 62 = 4869 exclusive, then the gap). So in
 * the file it comes before the scan entry declared above it.
 */
internal val Res.string.features_markdown_indigo__scan_product_barcode_or_mark: StringResource by lazy {
      StringResource("string:features_markdown_indigo__scan_product_barcode_or_mark",
      "features_markdown_indigo__scan_product_barcode_or_mark", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4870, 162),
      ))
    }

/**
 * Runs 5033 through 5191, and byte 5192 is the gap. The scan entry above therefore starts at 5193
 * and not the state_history_empty entry declared next.
 */
internal val Res.string.features_markdown_indigo__scan_product_for_markdown: StringResource by lazy {
      StringResource("string:features_markdown_indigo__scan_product_for_markdown",
      "features_markdown_indigo__scan_product_for_markdown", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5033, 159),
      ))
    }

/**
 * Returns to declaration order. 5193 + 70 = 5263 (exclusive) plus the gap gives 5264.
 */
internal val Res.string.features_markdown_indigo__state_history_empty: StringResource by lazy {
      StringResource("string:features_markdown_indigo__state_history_empty",
      "features_markdown_indigo__state_history_empty", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5264, 121),
      ))
    }

internal val Res.string.features_markdown_indigo__statuses: StringResource by lazy {
      StringResource("string:features_markdown_indigo__statuses", "features_markdown_indigo__statuses",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5386, 62),
      ))
    }

internal val Res.string.features_markdown_indigo__thursday_short: StringResource by lazy {
      StringResource("string:features_markdown_indigo__thursday_short",
      "features_markdown_indigo__thursday_short", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5449, 56),
      ))
    }

internal val Res.string.features_markdown_indigo__total_stock: StringResource by lazy {
      StringResource("string:features_markdown_indigo__total_stock",
      "features_markdown_indigo__total_stock", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5506, 81),
      ))
    }

internal val Res.string.features_markdown_indigo__tuesday_short: StringResource by lazy {
      StringResource("string:features_markdown_indigo__tuesday_short",
      "features_markdown_indigo__tuesday_short", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5588, 55),
      ))
    }

/**
 * 5588 + 55 = 5643 (exclusive), so this entry starts at 5644. Its 83 bytes end before 5727, and
 * the valid_until entry starts at 5728.
 */
internal val Res.string.features_markdown_indigo__valid_for: StringResource by lazy {
      StringResource("string:features_markdown_indigo__valid_for", "features_markdown_indigo__valid_for",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5644, 83),
      ))
    }

internal val Res.string.features_markdown_indigo__valid_until: StringResource by lazy {
      StringResource("string:features_markdown_indigo__valid_until",
      "features_markdown_indigo__valid_until", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5728, 65),
      ))
    }

internal val Res.string.features_markdown_indigo__wednesday_short: StringResource by lazy {
      StringResource("string:features_markdown_indigo__wednesday_short",
      "features_markdown_indigo__wednesday_short", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5794, 57),
      ))
    }

/**
 * Ends at 5852 + 45 = 5897 (exclusive). The features_markdown__ entries declared after it continue
 * the file from 5898 on.
 */
internal val Res.string.features_markdown_indigo__yes: StringResource by lazy {
      StringResource("string:features_markdown_indigo__yes", "features_markdown_indigo__yes", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5852, 45),
      ))
    }

/**
 * features_markdown__ keys are not grouped in the file. This one and the four after it come after
 * the whole indigo block. An entry placed after all others shifts no earlier offset, while one
 * inserted in the middle shifts every offset after it.
 */
internal val Res.string.features_markdown__comment_type: StringResource by lazy {
      StringResource("string:features_markdown__comment_type", "features_markdown__comment_type", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5898, 55),
      ))
    }

/**
 * Separate from features_markdown_indigo__markdown_percent: a different key, id and byte range
 * (5954 through 6020). The two can hold different texts.
 */
internal val Res.string.features_markdown__markdown_percent: StringResource by lazy {
      StringResource("string:features_markdown__markdown_percent", "features_markdown__markdown_percent", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5954, 67),
      ))
    }

internal val Res.string.features_markdown__markdown_quantity: StringResource by lazy {
      StringResource("string:features_markdown__markdown_quantity", "features_markdown__markdown_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6022, 68),
      ))
    }

/**
 * Its 48 bytes, 6091 through 6138, are apart from features_markdown_indigo__new_price at 4178.
 * Each is resolved only through its own key.
 */
internal val Res.string.features_markdown__new_price: StringResource by lazy {
      StringResource("string:features_markdown__new_price", "features_markdown__new_price", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6091, 48),
      ))
    }

internal val Res.string.features_markdown__quantity: StringResource by lazy {
      StringResource("string:features_markdown__quantity", "features_markdown__quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6140, 47),
      ))
    }

/**
 * 6140 + 47 = 6187 (exclusive), so this entry starts at 6188 after the gap byte and spans 89
 * bytes.
 */
internal val Res.string.features_markdown_indigo__empty_items_description: StringResource by lazy {
      StringResource("string:features_markdown_indigo__empty_items_description", "features_markdown_indigo__empty_items_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6188, 89),
      ))
    }

internal val Res.string.features_markdown_indigo__empty_items_title: StringResource by lazy {
      StringResource("string:features_markdown_indigo__empty_items_title", "features_markdown_indigo__empty_items_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6278, 75),
      ))
    }

/**
 * 6278 + 75 = 6353 (exclusive) plus the gap gives 6354. This is a separate range from
 * features_markdown_indigo__cancel at 2403.
 */
internal val Res.string.features_markdown_indigo__picker_cancel: StringResource by lazy {
      StringResource("string:features_markdown_indigo__picker_cancel", "features_markdown_indigo__picker_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6354, 67),
      ))
    }

/**
 * The highest offset in the file: bytes 6422 through 6476, right after picker_cancel's 6354 + 67 =
 * 6421 (exclusive) and the gap.
 */
internal val Res.string.features_markdown_indigo__picker_ok: StringResource by lazy {
      StringResource("string:features_markdown_indigo__picker_ok", "features_markdown_indigo__picker_ok", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6422, 55),
      ))
    }

/**
 * The InternalResourceApi marker on the collector means code calling it needs the same opt-in this
 * file declares. The collector only adds entries to the map it receives and never clears or reads
 * it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // map.put replaces any value already stored under the same key. A second call on one map, or a
  // key already written by another caller, ends with the last write. Each key here matches its
  // property's name. Every right-hand side reads a lazy property, so this call builds each
  // StringResource not yet built.
  map.put("features_markdown__choose_comment", Res.string.features_markdown__choose_comment)
  map.put("features_markdown__comment", Res.string.features_markdown__comment)
  map.put("features_markdown__create", Res.string.features_markdown__create)
  map.put("features_markdown__ok", Res.string.features_markdown__ok)
  map.put("features_markdown__plu", Res.string.features_markdown__plu)
  map.put("features_markdown__products_in_application",
      Res.string.features_markdown__products_in_application)
  map.put("features_markdown__products_not_found_gk",
      Res.string.features_markdown__products_not_found_gk)
  map.put("features_markdown__promo", Res.string.features_markdown__promo)
  map.put("features_markdown__quantity_range_1_999",
      Res.string.features_markdown__quantity_range_1_999)
  map.put("features_markdown__scan_product_for_create_application",
      Res.string.features_markdown__scan_product_for_create_application)
  map.put("features_markdown__send", Res.string.features_markdown__send)
  map.put("features_markdown__unit_kg", Res.string.features_markdown__unit_kg)
  map.put("features_markdown__unit_percent", Res.string.features_markdown__unit_percent)
  map.put("features_markdown__unit_rubble", Res.string.features_markdown__unit_rubble)
  map.put("features_markdown__unit_st", Res.string.features_markdown__unit_st)
  map.put("features_markdown__unit_up", Res.string.features_markdown__unit_up)
  map.put("features_markdown__weight_range_0_1_999",
      Res.string.features_markdown__weight_range_0_1_999)
  map.put("features_markdown__write_comment", Res.string.features_markdown__write_comment)
  // The puts follow declaration order, not file offset order. Iterating the caller's map shows
  // this order only if that map keeps insertion order.
  map.put("features_markdown_indigo__application", Res.string.features_markdown_indigo__application)
  map.put("features_markdown_indigo__application_application_deleted",
      Res.string.features_markdown_indigo__application_application_deleted)
  map.put("features_markdown_indigo__application_creation",
      Res.string.features_markdown_indigo__application_creation)
  map.put("features_markdown_indigo__application_rejected",
      Res.string.features_markdown_indigo__application_rejected)
  map.put("features_markdown_indigo__application_schedule",
      Res.string.features_markdown_indigo__application_schedule)
  map.put("features_markdown_indigo__application_send_rd",
      Res.string.features_markdown_indigo__application_send_rd)
  map.put("features_markdown_indigo__application_state",
      Res.string.features_markdown_indigo__application_state)
  map.put("features_markdown_indigo__applications_list",
      Res.string.features_markdown_indigo__applications_list)
  map.put("features_markdown_indigo__apply", Res.string.features_markdown_indigo__apply)
  map.put("features_markdown_indigo__are_you_sure_you_want_to_delete_application",
      Res.string.features_markdown_indigo__are_you_sure_you_want_to_delete_application)
  map.put("features_markdown_indigo__before", Res.string.features_markdown_indigo__before)
  map.put("features_markdown_indigo__big_trade_stock",
      Res.string.features_markdown_indigo__big_trade_stock)
  map.put("features_markdown_indigo__cancel", Res.string.features_markdown_indigo__cancel)
  map.put("features_markdown_indigo__checkout_price",
      Res.string.features_markdown_indigo__checkout_price)
  map.put("features_markdown_indigo__choose", Res.string.features_markdown_indigo__choose)
  map.put("features_markdown_indigo__comment", Res.string.features_markdown_indigo__comment)
  map.put("features_markdown_indigo__creation_date",
      Res.string.features_markdown_indigo__creation_date)
  map.put("features_markdown_indigo__creation_date_application",
      Res.string.features_markdown_indigo__creation_date_application)
  map.put("features_markdown_indigo__current_price",
      Res.string.features_markdown_indigo__current_price)
  map.put("features_markdown_indigo__expiration_date",
      Res.string.features_markdown_indigo__expiration_date)
  map.put("features_markdown_indigo__expiry_expiration_date",
      Res.string.features_markdown_indigo__expiry_expiration_date)
  map.put("features_markdown_indigo__filters", Res.string.features_markdown_indigo__filters)
  map.put("features_markdown_indigo__for_markdown",
      Res.string.features_markdown_indigo__for_markdown)
  map.put("features_markdown_indigo__friday_short",
      Res.string.features_markdown_indigo__friday_short)
  map.put("features_markdown_indigo__in_str", Res.string.features_markdown_indigo__in_str)
  // The long key is the same text as the property name and as the bare key inside its
  // StringResource. A lookup has to use it exactly, including the doubled markdown_indigo part.
  map.put("features_markdown_indigo__markdown_indigo_schedule_empty_message",
      Res.string.features_markdown_indigo__markdown_indigo_schedule_empty_message)
  map.put("features_markdown_indigo__markdown_indigo_schedule_info_text",
      Res.string.features_markdown_indigo__markdown_indigo_schedule_info_text)
  map.put("features_markdown_indigo__markdown_percent",
      Res.string.features_markdown_indigo__markdown_percent)
  map.put("features_markdown_indigo__markdown_quantity",
      Res.string.features_markdown_indigo__markdown_quantity)
  map.put("features_markdown_indigo__monday_short",
      Res.string.features_markdown_indigo__monday_short)
  map.put("features_markdown_indigo__new_application",
      Res.string.features_markdown_indigo__new_application)
  map.put("features_markdown_indigo__new_price", Res.string.features_markdown_indigo__new_price)
  map.put("features_markdown_indigo__no", Res.string.features_markdown_indigo__no)
  map.put("features_markdown_indigo__no_markdown_applications",
      Res.string.features_markdown_indigo__no_markdown_applications)
  map.put("features_markdown_indigo__other", Res.string.features_markdown_indigo__other)
  map.put("features_markdown_indigo__product_not_for_markdown",
      Res.string.features_markdown_indigo__product_not_for_markdown)
  map.put("features_markdown_indigo__remains_after_promo",
      Res.string.features_markdown_indigo__remains_after_promo)
  map.put("features_markdown_indigo__reset", Res.string.features_markdown_indigo__reset)
  map.put("features_markdown_indigo__save", Res.string.features_markdown_indigo__save)
  map.put("features_markdown_indigo__scan", Res.string.features_markdown_indigo__scan)
  map.put("features_markdown_indigo__scan_product_barcode_or_mark",
      Res.string.features_markdown_indigo__scan_product_barcode_or_mark)
  map.put("features_markdown_indigo__scan_product_for_markdown",
      Res.string.features_markdown_indigo__scan_product_for_markdown)
  map.put("features_markdown_indigo__state_history_empty",
      Res.string.features_markdown_indigo__state_history_empty)
  map.put("features_markdown_indigo__statuses", Res.string.features_markdown_indigo__statuses)
  map.put("features_markdown_indigo__thursday_short",
      Res.string.features_markdown_indigo__thursday_short)
  map.put("features_markdown_indigo__total_stock", Res.string.features_markdown_indigo__total_stock)
  map.put("features_markdown_indigo__tuesday_short",
      Res.string.features_markdown_indigo__tuesday_short)
  map.put("features_markdown_indigo__valid_for", Res.string.features_markdown_indigo__valid_for)
  map.put("features_markdown_indigo__valid_until", Res.string.features_markdown_indigo__valid_until)
  map.put("features_markdown_indigo__wednesday_short",
      Res.string.features_markdown_indigo__wednesday_short)
  map.put("features_markdown_indigo__yes", Res.string.features_markdown_indigo__yes)
  // These five features_markdown__ puts come after the indigo block, matching where they are
  // declared. A lookup by key does not depend on that position.
  map.put("features_markdown__comment_type", Res.string.features_markdown__comment_type)
  map.put("features_markdown__markdown_percent", Res.string.features_markdown__markdown_percent)
  map.put("features_markdown__markdown_quantity", Res.string.features_markdown__markdown_quantity)
  map.put("features_markdown__new_price", Res.string.features_markdown__new_price)
  map.put("features_markdown__quantity", Res.string.features_markdown__quantity)
  map.put("features_markdown_indigo__empty_items_description", Res.string.features_markdown_indigo__empty_items_description)
  map.put("features_markdown_indigo__empty_items_title", Res.string.features_markdown_indigo__empty_items_title)
  map.put("features_markdown_indigo__picker_cancel", Res.string.features_markdown_indigo__picker_cancel)
  // A new property also needs a put here. Without one, Res.string access to it works, but a lookup
  // by its key in the caller's map finds nothing.
  map.put("features_markdown_indigo__picker_ok", Res.string.features_markdown_indigo__picker_ok)
}
