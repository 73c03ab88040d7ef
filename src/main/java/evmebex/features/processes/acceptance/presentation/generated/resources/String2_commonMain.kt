/*
 * Declares the acceptance feature's string resources as lazily built extension properties on
 * Res.string, and registers all of them in a caller's map. Each property points at a byte range
 * inside one shared values/strings.commonMain.cvr file under the MD prefix. On first access a
 * property builds a StringResource from three parts: an id of "string:" plus the key, the key
 * itself, and a single ResourceItem with no qualifiers. _collectCommonMainString2Resources puts
 * every property into a caller-supplied map under the same key strings, so a name-based lookup can
 * reach them. Calling it forces each lazy value to be created. The properties share only the MD
 * constant and the .cvr path.
 */
package evmebex.features.processes.acceptance.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends values/strings.commonMain.cvr,
 * so all resources here read from the same file, and changing this value moves all of them at
 * once. It ends with a slash, which is why the appended part starts without one.
 */
private const val MD = "composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/"

/**
 * OptIn is needed because the StringResource and ResourceItem constructors carry
 * InternalResourceApi, and each property repeats it because the opt-in is given per declaration.
 * The lazy delegate builds the object once, on first read, and returns that same instance
 * afterwards. The default lazy mode synchronizes that first build across threads.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__scan_products_to_search_pallets: StringResource by lazy {
      // The arguments are the id (the key prefixed with "string:"), the key, and the set of items.
      // The single ResourceItem has an empty qualifier set, so it is not tied to any language,
      // region or theme qualifier. Its offset and size place this string in the 204 bytes that
      // start at byte 22531 of the .cvr file, up to but not including byte 22735.
      StringResource("string:features_acceptance__scan_products_to_search_pallets", "features_acceptance__scan_products_to_search_pallets", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22531, 204)
      ))
    }

/**
 * Declared before the datamatrix entry but stored after it. 22826 plus 147 is 22973, and this
 * entry starts one byte later at 22974. Its 72 bytes end before 23046, and the seal control entry
 * starts at 23047, again one byte past that end.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__scanned: StringResource by lazy {
      StringResource("string:features_acceptance__scanned", "features_acceptance__scanned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22974, 72)
      ))
    }

/**
 * Offsets do not follow declaration order here, so sort by offset rather than by position in this
 * file when comparing ranges. This item holds the lower of the two scanned ranges.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__scanned_datamatrix_another_product: StringResource by lazy {
      StringResource("string:features_acceptance__scanned_datamatrix_another_product", "features_acceptance__scanned_datamatrix_another_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22826, 147)
      ))
    }

/**
 * Offset 23047 with size 83 gives an exclusive end of 23130, and the next entry begins at 23131.
 * In every range from 22826 onward in this file, each item begins exactly one byte after the
 * previous one's exclusive end. An offset or size that no longer matched that layout would point
 * at other bytes.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__seal_control_title: StringResource by lazy {
      StringResource("string:features_acceptance__seal_control_title", "features_acceptance__seal_control_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23047, 83)
      ))
    }

/**
 * Range 23131 to exclusive end 23225. As with every property here, the first read constructs the
 * StringResource and its item set, and later reads return the same object.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__search_pallets_by_plu: StringResource by lazy {
      StringResource("string:features_acceptance__search_pallets_by_plu", "features_acceptance__search_pallets_by_plu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23131, 94)
      ))
    }

/**
 * At 397 bytes this range is larger than any declared above it. 23226 plus 397 is 23623, and
 * select_printer starts at 23624.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__search_shows_pallets_contain_all_plu: StringResource by lazy {
      StringResource("string:features_acceptance__search_shows_pallets_contain_all_plu", "features_acceptance__search_shows_pallets_contain_all_plu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23226, 397)
      ))
    }

/**
 * The key passed as the second argument matches the property name and the map key used in
 * _collectCommonMainString2Resources. Renaming one without the other two would leave the
 * string-keyed lookup under a different name than the property.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__select_printer: StringResource by lazy {
      StringResource("string:features_acceptance__select_printer", "features_acceptance__select_printer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23624, 83)
      ))
    }

/**
 * Range 23708 plus 106 ends before 23814. The skipped byte 23814 separates it from the next record
 * at 23815, the same one-byte spacing seen between consecutive ranges from 22826 onward.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__select_violation_type: StringResource by lazy {
      StringResource("string:features_acceptance__select_violation_type", "features_acceptance__select_violation_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23708, 106)
      ))
    }

/**
 * Range from 23815 for 201 bytes, with exclusive end 24016; send_to_print follows at 24017. With
 * only one unqualified item, the library has this single item to choose whatever the environment's
 * language or theme.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__selected_documents_printed_in_two_copies: StringResource by lazy {
      StringResource("string:features_acceptance__selected_documents_printed_in_two_copies", "features_acceptance__selected_documents_printed_in_two_copies", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23815, 201)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__send_to_print: StringResource by lazy {
      StringResource("string:features_acceptance__send_to_print", "features_acceptance__send_to_print", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24017, 90)
      ))
    }

/**
 * The id differs from the key only by the "string:" prefix. The map registration below uses the
 * key alone, so the two must stay consistent.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__sort: StringResource by lazy {
      StringResource("string:features_acceptance__sort", "features_acceptance__sort", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24108, 61)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__spend: StringResource by lazy {
      StringResource("string:features_acceptance__spend", "features_acceptance__spend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24170, 58)
      ))
    }

/**
 * 48 bytes at 24229, ending before 24277. Like the others, this property is internal, so only code
 * in the same module can read it. Because it extends Res.string, it is reached as
 * Res.string.features_acceptance__sum.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__sum: StringResource by lazy {
      StringResource("string:features_acceptance__sum", "features_acceptance__sum", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24229, 48)
      ))
    }

/**
 * Declared before supplier_from_a and supplier_to_a but stored after both, starting at 24434.
 * supplier_from_a is at 24278 (76 bytes, exclusive end 24354) and supplier_to_a at 24355 (78
 * bytes, exclusive end 24433). The same pattern, where a key with a suffix sits before the bare
 * key in the file, recurs for scanned, tn, to, ttn, violations and the vsd pairs.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__supplier: StringResource by lazy {
      StringResource("string:features_acceptance__supplier", "features_acceptance__supplier", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24434, 61)
      ))
    }

/**
 * Each property is a separate lazy holder, so reading supplier_from_a builds neither supplier nor
 * supplier_to_a. Only reading a property, or calling the collector function at the end, creates
 * its object.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__supplier_from_a: StringResource by lazy {
      StringResource("string:features_acceptance__supplier_from_a", "features_acceptance__supplier_from_a", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24278, 76)
      ))
    }

/**
 * Range 24355 for 78 bytes. It is declared third among the supplier keys but sits between
 * supplier_from_a and supplier in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__supplier_to_a: StringResource by lazy {
      StringResource("string:features_acceptance__supplier_to_a", "features_acceptance__supplier_to_a", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24355, 78)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__supplies: StringResource by lazy {
      StringResource("string:features_acceptance__supplies", "features_acceptance__supplies", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24496, 61)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__take_over_quantity: StringResource by lazy {
      StringResource("string:features_acceptance__take_over_quantity", "features_acceptance__take_over_quantity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24558, 71)
      ))
    }

/**
 * 39 bytes at 24692, exclusive end 24731. It sits directly after tn_count (24630 plus 61 gives
 * 24691), so the suffixed key comes first in the file even though tn is declared first.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__tn: StringResource by lazy {
      StringResource("string:features_acceptance__tn", "features_acceptance__tn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24692, 39)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__tn_count: StringResource by lazy {
      StringResource("string:features_acceptance__tn_count", "features_acceptance__tn_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24630, 61)
      ))
    }

/**
 * The bare to key sits at 24977, after to_ellipsis (24732), to_enter_bottling_date (24785) and
 * to_scan_datamatrix (24885). Those three end before 24784, 24884 and 24976, and all three are
 * declared after it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__to: StringResource by lazy {
      StringResource("string:features_acceptance__to", "features_acceptance__to", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24977, 43)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__to_ellipsis: StringResource by lazy {
      StringResource("string:features_acceptance__to_ellipsis", "features_acceptance__to_ellipsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24732, 52)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__to_enter_bottling_date: StringResource by lazy {
      StringResource("string:features_acceptance__to_enter_bottling_date", "features_acceptance__to_enter_bottling_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24785, 99)
      ))
    }

/**
 * 91 bytes at 24885, exclusive end 24976. It is the last of the three suffixed to_ keys before the
 * bare to entry.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__to_scan_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__to_scan_datamatrix", "features_acceptance__to_scan_datamatrix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24885, 91)
      ))
    }

/**
 * The three neighbouring try_ keys hold separate records at 25021, 25108 and 25194, with sizes 86,
 * 85 and 87. Choosing one key over another selects a different byte range, not a variant of the
 * same record.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__try_again: StringResource by lazy {
      StringResource("string:features_acceptance__try_again", "features_acceptance__try_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25021, 86)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__try_an_again: StringResource by lazy {
      StringResource("string:features_acceptance__try_an_again", "features_acceptance__try_an_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25108, 85)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__try_an_attempt: StringResource by lazy {
      StringResource("string:features_acceptance__try_an_attempt", "features_acceptance__try_an_attempt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25194, 87)
      ))
    }

/**
 * 40 bytes at 25345, following ttn_count, which ends before 25344. As with tn, the suffixed key
 * precedes the bare key in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__ttn: StringResource by lazy {
      StringResource("string:features_acceptance__ttn", "features_acceptance__ttn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25345, 40)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__ttn_count: StringResource by lazy {
      StringResource("string:features_acceptance__ttn_count", "features_acceptance__ttn_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25282, 62)
      ))
    }

/**
 * 44 bytes at 25386. The ResourceItem holds only a path, offset and size; the text is not part of
 * this declaration but lives in the .cvr file at that range.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__unit_kg: StringResource by lazy {
      StringResource("string:features_acceptance__unit_kg", "features_acceptance__unit_kg", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25386, 44)
      ))
    }

/**
 * Range 25431 plus 97, with exclusive end 25528; unknown_choice_title follows at 25529 for 73
 * bytes.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__unknown_barcode_type: StringResource by lazy {
      StringResource("string:features_acceptance__unknown_barcode_type", "features_acceptance__unknown_barcode_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25431, 97)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__unknown_choice_title: StringResource by lazy {
      StringResource("string:features_acceptance__unknown_choice_title", "features_acceptance__unknown_choice_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25529, 73)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__valid_until: StringResource by lazy {
      StringResource("string:features_acceptance__valid_until", "features_acceptance__valid_until", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25603, 60)
      ))
    }

/**
 * Starts at 25799, one byte after violations_select_type_in_parentheses ends (25664 plus 134 is
 * 25798). The longer key is therefore earlier in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__violations: StringResource by lazy {
      StringResource("string:features_acceptance__violations", "features_acceptance__violations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25799, 63)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__violations_select_type_in_parentheses: StringResource by lazy {
      StringResource("string:features_acceptance__violations_select_type_in_parentheses", "features_acceptance__violations_select_type_in_parentheses", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25664, 134)
      ))
    }

/**
 * Each vsd pair stores the description first. accident_description is at 25863 for 193 bytes,
 * ending before 26056, and accident begins at 26057. Error, exist, manual_selection, not_exist and
 * request follow the same order, each description immediately before its title.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_accident: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_accident", "features_acceptance__vsd_accident", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26057, 69)
      ))
    }

/**
 * Declared after vsd_accident but at the lower offset, 25863; its 193 bytes end before 26056.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_accident_description: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_accident_description", "features_acceptance__vsd_accident_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25863, 193)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_error: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_error", "features_acceptance__vsd_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26290, 66)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_error_description: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_error_description", "features_acceptance__vsd_error_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26127, 162)
      ))
    }

/**
 * 58 bytes at 26640, right after its 282-byte description, which ends before 26639.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_exist: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_exist", "features_acceptance__vsd_exist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26640, 58)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_exist_description: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_exist_description", "features_acceptance__vsd_exist_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26357, 282)
      ))
    }

/**
 * 93 bytes at 26965, after its 265-byte description, which ends before 26964;
 * not_exist_description follows at 27059.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_manual_selection: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_manual_selection", "features_acceptance__vsd_manual_selection", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26965, 93)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_manual_selection_description: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_manual_selection_description", "features_acceptance__vsd_manual_selection_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26699, 265)
      ))
    }

/**
 * 62 bytes at 27474, following the 414-byte description (27059 plus 414 is 27473). That
 * description is the largest range declared in this file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_not_exist: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_not_exist", "features_acceptance__vsd_not_exist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27474, 62)
      ))
    }

/**
 * The ResourceItem takes the size as given, so a 414-byte record is declared exactly like a
 * 40-byte one.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_not_exist_description: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_not_exist_description", "features_acceptance__vsd_not_exist_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27059, 414)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_request: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_request", "features_acceptance__vsd_request", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27754, 68)
      ))
    }

/**
 * 216 bytes at 27537, with exclusive end 27753; vsd_request follows at 27754 for 68 bytes.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vsd_request_description: StringResource by lazy {
      StringResource("string:features_acceptance__vsd_request_description", "features_acceptance__vsd_request_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27537, 216)
      ))
    }

/**
 * 143 bytes at 27823; warning follows at 27967, one byte past the exclusive end 27966.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__wait_for_positions_loading: StringResource by lazy {
      StringResource("string:features_acceptance__wait_for_positions_loading", "features_acceptance__wait_for_positions_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27823, 143)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__warning: StringResource by lazy {
      StringResource("string:features_acceptance__warning", "features_acceptance__warning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27967, 60)
      ))
    }

/**
 * 71 bytes at 28028, between warning (exclusive end 28027) and write_off_product_added at 28100.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__what_print: StringResource by lazy {
      StringResource("string:features_acceptance__what_print", "features_acceptance__what_print", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28028, 71)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__write_off_product_added: StringResource by lazy {
      StringResource("string:features_acceptance__write_off_product_added", "features_acceptance__write_off_product_added", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28100, 96)
      ))
    }

/**
 * Declarations from the top of the file to here run in alphabetical key order. This one has 40
 * bytes at 28197, exclusive end 28237, and apply starts at 28238.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__yes: StringResource by lazy {
      StringResource("string:features_acceptance__yes", "features_acceptance__yes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28197, 40)
      ))
    }

/**
 * This key has no features_acceptance__ prefix and is used as is, so its id is "string:apply". At
 * 21 bytes it is the smallest range in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.apply: StringResource by lazy {
      StringResource("string:apply", "apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28238, 21)
      ))
    }

/**
 * From apply onward, declaration order and offset order agree. Each offset is one byte past the
 * previous property's exclusive end, from 28260 here (76 bytes, end 28336) through reset_all at
 * 30574.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__apply_bottling_date: StringResource by lazy {
      StringResource("string:features_acceptance__apply_bottling_date", "features_acceptance__apply_bottling_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28260, 76)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__arrival_blocked: StringResource by lazy {
      StringResource("string:features_acceptance__arrival_blocked", "features_acceptance__arrival_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28337, 64)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__back: StringResource by lazy {
      StringResource("string:features_acceptance__back", "features_acceptance__back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28402, 41)
      ))
    }

/**
 * 55 bytes at 28444; cancel_bottling_date follows at 28500.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__by_barcode: StringResource by lazy {
      StringResource("string:features_acceptance__by_barcode", "features_acceptance__by_barcode", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28444, 55)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__cancel_bottling_date: StringResource by lazy {
      StringResource("string:features_acceptance__cancel_bottling_date", "features_acceptance__cancel_bottling_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28500, 77)
      ))
    }

/**
 * 71 bytes at 28578. This range shares its size with what_print and take_over_quantity but has a
 * different offset, so each key still resolves to its own record.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__corrected_quantity: StringResource by lazy {
      StringResource("string:features_acceptance__corrected_quantity", "features_acceptance__corrected_quantity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28578, 71)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__counted_positions_of_total: StringResource by lazy {
      StringResource("string:features_acceptance__counted_positions_of_total", "features_acceptance__counted_positions_of_total", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28650, 91)
      ))
    }

/**
 * 56 bytes at 28742, directly after counted_positions_of_total (28650 plus 91 is 28741).
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__counted_sum: StringResource by lazy {
      StringResource("string:features_acceptance__counted_sum", "features_acceptance__counted_sum", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28742, 56)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__date_from: StringResource by lazy {
      StringResource("string:features_acceptance__date_from", "features_acceptance__date_from", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28799, 50)
      ))
    }

/**
 * 48 bytes at 28850, after date_from, which ends before 28849. The two date keys are independent
 * resources with separate ranges.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__date_to: StringResource by lazy {
      StringResource("string:features_acceptance__date_to", "features_acceptance__date_to", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28850, 48)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__delete_mark: StringResource by lazy {
      StringResource("string:features_acceptance__delete_mark", "features_acceptance__delete_mark", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28899, 56)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__electronic_number: StringResource by lazy {
      StringResource("string:features_acceptance__electronic_number", "features_acceptance__electronic_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28956, 70)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__excess: StringResource by lazy {
      StringResource("string:features_acceptance__excess", "features_acceptance__excess", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29027, 43)
      ))
    }

/**
 * Range 29071 plus 64 ends before 29135; from_a begins at 29136 for 43 bytes.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__found_and_added: StringResource by lazy {
      StringResource("string:features_acceptance__found_and_added", "features_acceptance__found_and_added", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29071, 64)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__from_a: StringResource by lazy {
      StringResource("string:features_acceptance__from_a", "features_acceptance__from_a", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29136, 43)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__from_new: StringResource by lazy {
      StringResource("string:features_acceptance__from_new", "features_acceptance__from_new", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29180, 49)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__from_the_date: StringResource by lazy {
      StringResource("string:features_acceptance__from_the_date", "features_acceptance__from_the_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29230, 62)
      ))
    }

/**
 * 57 bytes at 29293, ending before 29350; the marked_alcohol group begins at 29351.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__from_the_old: StringResource by lazy {
      StringResource("string:features_acceptance__from_the_old", "features_acceptance__from_the_old", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29293, 57)
      ))
    }

/**
 * The three marked_alcohol keys sit back to back: 29351 for 112 bytes, 29464 for 126 and 29591 for
 * 97. Their exclusive ends are 29463, 29590 and 29688.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__marked_alcohol_need_scan_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__marked_alcohol_need_scan_datamatrix", "features_acceptance__marked_alcohol_need_scan_datamatrix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29351, 112)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__marked_alcohol_quantity_change_prohibited: StringResource by lazy {
      StringResource("string:features_acceptance__marked_alcohol_quantity_change_prohibited", "features_acceptance__marked_alcohol_quantity_change_prohibited", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29464, 126)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__marked_alcohol_required_scan: StringResource by lazy {
      StringResource("string:features_acceptance__marked_alcohol_required_scan", "features_acceptance__marked_alcohol_required_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29591, 97)
      ))
    }

/**
 * 78 bytes at 29689 with exclusive end 29767; the one-byte gap puts no_such_suppliers at 29768.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__no_such_product_found: StringResource by lazy {
      StringResource("string:features_acceptance__no_such_product_found", "features_acceptance__no_such_product_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29689, 78)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__no_such_suppliers: StringResource by lazy {
      StringResource("string:features_acceptance__no_such_suppliers", "features_acceptance__no_such_suppliers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29768, 70)
      ))
    }

/**
 * Unlike the vsd pairs, here the title precedes its description in the file. no_such_suppliers is
 * at 29768 and this description at 29839 for 98 bytes.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__no_such_suppliers_description: StringResource by lazy {
      StringResource("string:features_acceptance__no_such_suppliers_description", "features_acceptance__no_such_suppliers_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29839, 98)
      ))
    }

/**
 * 62 bytes at 29938. 29938 plus 62 is exactly 30000, and packing_list_quantity starts at 30001.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__no_violations: StringResource by lazy {
      StringResource("string:features_acceptance__no_violations", "features_acceptance__no_violations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29938, 62)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__packing_list_quantity: StringResource by lazy {
      StringResource("string:features_acceptance__packing_list_quantity", "features_acceptance__packing_list_quantity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30001, 78)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__ready: StringResource by lazy {
      StringResource("string:features_acceptance__ready", "features_acceptance__ready", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30080, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__scan: StringResource by lazy {
      StringResource("string:features_acceptance__scan", "features_acceptance__scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30123, 41)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__signature: StringResource by lazy {
      StringResource("string:features_acceptance__signature", "features_acceptance__signature", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30165, 50)
      ))
    }

/**
 * 64 bytes at 30216; to_a follows at 30281 with 41 bytes.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__target_quantity: StringResource by lazy {
      StringResource("string:features_acceptance__target_quantity", "features_acceptance__target_quantity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30216, 64)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__to_a: StringResource by lazy {
      StringResource("string:features_acceptance__to_a", "features_acceptance__to_a", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30281, 41)
      ))
    }

/**
 * 63 bytes at 30323, after to_a, which ends before 30322.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__up_to_the_date: StringResource by lazy {
      StringResource("string:features_acceptance__up_to_the_date", "features_acceptance__up_to_the_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30323, 63)
      ))
    }

/**
 * vet_certificate and vet_quantity are adjacent: 30387 for 64 bytes, then 30452 for 57.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vet_certificate: StringResource by lazy {
      StringResource("string:features_acceptance__vet_certificate", "features_acceptance__vet_certificate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30387, 64)
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__vet_quantity: StringResource by lazy {
      StringResource("string:features_acceptance__vet_quantity", "features_acceptance__vet_quantity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30452, 57)
      ))
    }

/**
 * The last features_acceptance__ key: 63 bytes at 30510, exclusive end 30573.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_acceptance__waybill_number: StringResource by lazy {
      StringResource("string:features_acceptance__waybill_number", "features_acceptance__waybill_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30510, 63)
      ))
    }

/**
 * The second key without the feature prefix. Its 29 bytes at 30574 give an exclusive end of 30603,
 * the highest offset referenced by any item in this file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.reset_all: StringResource by lazy {
      StringResource("string:reset_all", "reset_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30574, 29)
      ))
    }

/**
 * Fills the caller's map with each property declared above, keyed by its resource key, so code
 * holding only a key string can find the StringResource. It only adds entries and never clears or
 * reads the map. Because each value expression reads a lazy property, calling it creates every
 * StringResource here that does not yet exist. The function is itself marked InternalResourceApi,
 * so its callers must opt in too.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // put replaces any value the map already held under the same key, and its return value is
  // ignored. The function adds no locking, so ordering and thread safety depend on the map passed
  // in.
  map.put("features_acceptance__scan_products_to_search_pallets", Res.string.features_acceptance__scan_products_to_search_pallets)
  map.put("features_acceptance__scanned", Res.string.features_acceptance__scanned)
  map.put("features_acceptance__scanned_datamatrix_another_product", Res.string.features_acceptance__scanned_datamatrix_another_product)
  map.put("features_acceptance__seal_control_title", Res.string.features_acceptance__seal_control_title)
  map.put("features_acceptance__search_pallets_by_plu", Res.string.features_acceptance__search_pallets_by_plu)
  map.put("features_acceptance__search_shows_pallets_contain_all_plu", Res.string.features_acceptance__search_shows_pallets_contain_all_plu)
  map.put("features_acceptance__select_printer", Res.string.features_acceptance__select_printer)
  map.put("features_acceptance__select_violation_type", Res.string.features_acceptance__select_violation_type)
  map.put("features_acceptance__selected_documents_printed_in_two_copies", Res.string.features_acceptance__selected_documents_printed_in_two_copies)
  map.put("features_acceptance__send_to_print", Res.string.features_acceptance__send_to_print)
  map.put("features_acceptance__sort", Res.string.features_acceptance__sort)
  map.put("features_acceptance__spend", Res.string.features_acceptance__spend)
  map.put("features_acceptance__sum", Res.string.features_acceptance__sum)
  map.put("features_acceptance__supplier", Res.string.features_acceptance__supplier)
  map.put("features_acceptance__supplier_from_a", Res.string.features_acceptance__supplier_from_a)
  map.put("features_acceptance__supplier_to_a", Res.string.features_acceptance__supplier_to_a)
  map.put("features_acceptance__supplies", Res.string.features_acceptance__supplies)
  map.put("features_acceptance__take_over_quantity", Res.string.features_acceptance__take_over_quantity)
  map.put("features_acceptance__tn", Res.string.features_acceptance__tn)
  map.put("features_acceptance__tn_count", Res.string.features_acceptance__tn_count)
  map.put("features_acceptance__to", Res.string.features_acceptance__to)
  map.put("features_acceptance__to_ellipsis", Res.string.features_acceptance__to_ellipsis)
  map.put("features_acceptance__to_enter_bottling_date", Res.string.features_acceptance__to_enter_bottling_date)
  map.put("features_acceptance__to_scan_datamatrix", Res.string.features_acceptance__to_scan_datamatrix)
  map.put("features_acceptance__try_again", Res.string.features_acceptance__try_again)
  map.put("features_acceptance__try_an_again", Res.string.features_acceptance__try_an_again)
  map.put("features_acceptance__try_an_attempt", Res.string.features_acceptance__try_an_attempt)
  map.put("features_acceptance__ttn", Res.string.features_acceptance__ttn)
  map.put("features_acceptance__ttn_count", Res.string.features_acceptance__ttn_count)
  map.put("features_acceptance__unit_kg", Res.string.features_acceptance__unit_kg)
  map.put("features_acceptance__unknown_barcode_type", Res.string.features_acceptance__unknown_barcode_type)
  map.put("features_acceptance__unknown_choice_title", Res.string.features_acceptance__unknown_choice_title)
  map.put("features_acceptance__valid_until", Res.string.features_acceptance__valid_until)
  map.put("features_acceptance__violations", Res.string.features_acceptance__violations)
  map.put("features_acceptance__violations_select_type_in_parentheses", Res.string.features_acceptance__violations_select_type_in_parentheses)
  map.put("features_acceptance__vsd_accident", Res.string.features_acceptance__vsd_accident)
  map.put("features_acceptance__vsd_accident_description", Res.string.features_acceptance__vsd_accident_description)
  map.put("features_acceptance__vsd_error", Res.string.features_acceptance__vsd_error)
  map.put("features_acceptance__vsd_error_description", Res.string.features_acceptance__vsd_error_description)
  map.put("features_acceptance__vsd_exist", Res.string.features_acceptance__vsd_exist)
  map.put("features_acceptance__vsd_exist_description", Res.string.features_acceptance__vsd_exist_description)
  map.put("features_acceptance__vsd_manual_selection", Res.string.features_acceptance__vsd_manual_selection)
  map.put("features_acceptance__vsd_manual_selection_description", Res.string.features_acceptance__vsd_manual_selection_description)
  map.put("features_acceptance__vsd_not_exist", Res.string.features_acceptance__vsd_not_exist)
  map.put("features_acceptance__vsd_not_exist_description", Res.string.features_acceptance__vsd_not_exist_description)
  map.put("features_acceptance__vsd_request", Res.string.features_acceptance__vsd_request)
  map.put("features_acceptance__vsd_request_description", Res.string.features_acceptance__vsd_request_description)
  map.put("features_acceptance__wait_for_positions_loading", Res.string.features_acceptance__wait_for_positions_loading)
  map.put("features_acceptance__warning", Res.string.features_acceptance__warning)
  map.put("features_acceptance__what_print", Res.string.features_acceptance__what_print)
  map.put("features_acceptance__write_off_product_added", Res.string.features_acceptance__write_off_product_added)
  map.put("features_acceptance__yes", Res.string.features_acceptance__yes)
  // The unprefixed keys apply and reset_all are registered under those plain strings, so a lookup
  // must use them without the features_acceptance__ prefix.
  map.put("apply", Res.string.apply)
  map.put("features_acceptance__apply_bottling_date", Res.string.features_acceptance__apply_bottling_date)
  map.put("features_acceptance__arrival_blocked", Res.string.features_acceptance__arrival_blocked)
  map.put("features_acceptance__back", Res.string.features_acceptance__back)
  map.put("features_acceptance__by_barcode", Res.string.features_acceptance__by_barcode)
  map.put("features_acceptance__cancel_bottling_date", Res.string.features_acceptance__cancel_bottling_date)
  map.put("features_acceptance__corrected_quantity", Res.string.features_acceptance__corrected_quantity)
  map.put("features_acceptance__counted_positions_of_total", Res.string.features_acceptance__counted_positions_of_total)
  map.put("features_acceptance__counted_sum", Res.string.features_acceptance__counted_sum)
  map.put("features_acceptance__date_from", Res.string.features_acceptance__date_from)
  map.put("features_acceptance__date_to", Res.string.features_acceptance__date_to)
  map.put("features_acceptance__delete_mark", Res.string.features_acceptance__delete_mark)
  map.put("features_acceptance__electronic_number", Res.string.features_acceptance__electronic_number)
  map.put("features_acceptance__excess", Res.string.features_acceptance__excess)
  map.put("features_acceptance__found_and_added", Res.string.features_acceptance__found_and_added)
  map.put("features_acceptance__from_a", Res.string.features_acceptance__from_a)
  map.put("features_acceptance__from_new", Res.string.features_acceptance__from_new)
  map.put("features_acceptance__from_the_date", Res.string.features_acceptance__from_the_date)
  map.put("features_acceptance__from_the_old", Res.string.features_acceptance__from_the_old)
  map.put("features_acceptance__marked_alcohol_need_scan_datamatrix", Res.string.features_acceptance__marked_alcohol_need_scan_datamatrix)
  map.put("features_acceptance__marked_alcohol_quantity_change_prohibited", Res.string.features_acceptance__marked_alcohol_quantity_change_prohibited)
  map.put("features_acceptance__marked_alcohol_required_scan", Res.string.features_acceptance__marked_alcohol_required_scan)
  map.put("features_acceptance__no_such_product_found", Res.string.features_acceptance__no_such_product_found)
  map.put("features_acceptance__no_such_suppliers", Res.string.features_acceptance__no_such_suppliers)
  map.put("features_acceptance__no_such_suppliers_description", Res.string.features_acceptance__no_such_suppliers_description)
  map.put("features_acceptance__no_violations", Res.string.features_acceptance__no_violations)
  map.put("features_acceptance__packing_list_quantity", Res.string.features_acceptance__packing_list_quantity)
  map.put("features_acceptance__ready", Res.string.features_acceptance__ready)
  map.put("features_acceptance__scan", Res.string.features_acceptance__scan)
  map.put("features_acceptance__signature", Res.string.features_acceptance__signature)
  map.put("features_acceptance__target_quantity", Res.string.features_acceptance__target_quantity)
  map.put("features_acceptance__to_a", Res.string.features_acceptance__to_a)
  map.put("features_acceptance__up_to_the_date", Res.string.features_acceptance__up_to_the_date)
  map.put("features_acceptance__vet_certificate", Res.string.features_acceptance__vet_certificate)
  map.put("features_acceptance__vet_quantity", Res.string.features_acceptance__vet_quantity)
  map.put("features_acceptance__waybill_number", Res.string.features_acceptance__waybill_number)
  // This is the final entry. The puts follow the same order as the declarations above, with 89
  // keys in all, one per property.
  map.put("reset_all", Res.string.reset_all)
}
