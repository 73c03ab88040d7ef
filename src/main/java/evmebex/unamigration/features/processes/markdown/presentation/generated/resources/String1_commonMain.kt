/*
 * Declares string resource handles for a Compose Multiplatform resource set and registers them by
 * key. Each extension property on Res.string wraps one StringResource. That resource holds a
 * single default ResourceItem, which points at a byte range inside one shared
 * values/strings.commonMain.cvr file under the MD directory. No handle is built until its property
 * is first read, so calling _collectCommonMainString1Resources builds every one of them as it
 * copies them into the caller's map. The properties and the collector share only the MD prefix and
 * the key strings, and those keys must match exactly in both places.
 */
package evmebex.unamigration.features.processes.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path is formed by appending a relative path to this prefix, so the trailing
 * slash is required. Without it, the string template would fuse the directory name and "values"
 * into one path segment. Editing this value moves every entry below at once, and all of them
 * expect the same strings.commonMain.cvr file beneath it.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first access and returns that same instance on
 * every later access. Kotlin's default lazy mode also synchronizes that first build across
 * threads. The first argument is the id with a "string:" prefix, the second is the bare key, and
 * the set lists the variants. An empty qualifier set marks this item as the default variant, with
 * no locale or other qualifier. The two numbers are a byte offset and a length: bytes 10157
 * through 10339 of the shared file, 183 bytes in all.
 */
internal val Res.string.markdown__scan_product_barcode_or_alcohol_stamp: StringResource by lazy {
      StringResource("string:markdown__scan_product_barcode_or_alcohol_stamp", "markdown__scan_product_barcode_or_alcohol_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10157, 183),
      ))
    }

/**
 * Ranges sit almost back to back. The previous entry stops before byte 10340, since 10157 + 183 =
 * 10340, and this one starts at 10341, leaving one byte outside both. Changing a size here without
 * also shifting the offsets of the entries that follow in the file would make ranges overlap or
 * skip bytes.
 */
internal val Res.string.markdown__scan_product_barcode_or_mark: StringResource by lazy {
      StringResource("string:markdown__scan_product_barcode_or_mark", "markdown__scan_product_barcode_or_mark", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10341, 146),
      ))
    }

/**
 * The same spacing holds here: 10341 + 146 + 1 = 10488, so this 111-byte range covers bytes 10488
 * through 10598.
 */
internal val Res.string.markdown__scan_product_barcodes: StringResource by lazy {
      StringResource("string:markdown__scan_product_barcodes", "markdown__scan_product_barcodes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10488, 111),
      ))
    }

/**
 * Offsets do not follow declaration order. This entry at 10812 sits in the file right after
 * markdown__scan_product_cises, declared below, because 10715 + 96 + 1 = 10812. Each property
 * reads only its own range, so reordering declarations changes nothing. An offset for a new entry
 * must come from the file layout, not from the property above it.
 */
internal val Res.string.markdown__scan_product_cis: StringResource by lazy {
      StringResource("string:markdown__scan_product_cis", "markdown__scan_product_cis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10812, 98),
      ))
    }

/**
 * Although declared after markdown__scan_product_cis, this range comes earlier in the file. It
 * covers bytes 10715 through 10810.
 */
internal val Res.string.markdown__scan_product_cises: StringResource by lazy {
      StringResource("string:markdown__scan_product_cises", "markdown__scan_product_cises", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10715, 96),
      ))
    }

/**
 * The key appears twice in each StringResource and once more in the collector. All three copies
 * have to stay identical, or lookup by key and the resource id drift apart. The range starts at
 * 10812 + 98 + 1 = 10911 and spans 198 bytes.
 */
internal val Res.string.markdown__scan_product_or_cis_or_alcohol_stamp: StringResource by lazy {
      StringResource("string:markdown__scan_product_or_cis_or_alcohol_stamp", "markdown__scan_product_or_cis_or_alcohol_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10911, 198),
      ))
    }

internal val Res.string.markdown__scanned_alcohol_stamp_another_product: StringResource by lazy {
      StringResource("string:markdown__scanned_alcohol_stamp_another_product", "markdown__scanned_alcohol_stamp_another_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11189, 175),
      ))
    }

internal val Res.string.markdown__scanned_cis_another_product: StringResource by lazy {
      StringResource("string:markdown__scanned_cis_another_product", "markdown__scanned_cis_another_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11365, 133),
      ))
    }

/**
 * This 208-byte range at 11499 follows the 133-byte range of markdown__scanned_cis_another_product
 * at 11365, since 11365 + 133 + 1 = 11499.
 */
internal val Res.string.markdown__scanned_item_weight_is_different_apply_new: StringResource by lazy {
      StringResource("string:markdown__scanned_item_weight_is_different_apply_new", "markdown__scanned_item_weight_is_different_apply_new", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11499, 208),
      ))
    }

internal val Res.string.markdown__scanned_wrong_product: StringResource by lazy {
      StringResource("string:markdown__scanned_wrong_product", "markdown__scanned_wrong_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11708, 103),
      ))
    }

internal val Res.string.markdown__select_alcohol_stamp_kind: StringResource by lazy {
      StringResource("string:markdown__select_alcohol_stamp_kind", "markdown__select_alcohol_stamp_kind", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11812, 119),
      ))
    }

internal val Res.string.markdown__selected: StringResource by lazy {
      StringResource("string:markdown__selected", "markdown__selected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11932, 46),
      ))
    }

internal val Res.string.markdown__show: StringResource by lazy {
      StringResource("string:markdown__show", "markdown__show", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11979, 46),
      ))
    }

/**
 * This entry reads 32 bytes starting at 12026. The next entry starts at 12026 + 32 + 1 = 12059, so
 * the spacing of one unused byte holds for the short ranges too.
 */
internal val Res.string.markdown__sign_colon: StringResource by lazy {
      StringResource("string:markdown__sign_colon", "markdown__sign_colon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12026, 32),
      ))
    }

internal val Res.string.markdown__sign_point: StringResource by lazy {
      StringResource("string:markdown__sign_point", "markdown__sign_point", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12059, 32),
      ))
    }

/**
 * At 35 bytes this range ends before 12127, and markdown__special_symbol_rub starts right after at
 * 12128 (12092 + 35 + 1).
 */
internal val Res.string.markdown__sign_question: StringResource by lazy {
      StringResource("string:markdown__sign_question", "markdown__sign_question", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12092, 35),
      ))
    }

internal val Res.string.markdown__special_symbol_rub: StringResource by lazy {
      StringResource("string:markdown__special_symbol_rub", "markdown__special_symbol_rub", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12128, 40),
      ))
    }

/**
 * At 274 bytes this is the largest range in this set. It starts at 12169 = 12128 + 40 + 1,
 * directly after markdown__special_symbol_rub.
 */
internal val Res.string.markdown__this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before: StringResource by lazy {
      StringResource("string:markdown__this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before", "markdown__this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12169, 274),
      ))
    }

internal val Res.string.markdown__this_alcohol_stamp_has_already_been_marked_for_deletion: StringResource by lazy {
      StringResource("string:markdown__this_alcohol_stamp_has_already_been_marked_for_deletion", "markdown__this_alcohol_stamp_has_already_been_marked_for_deletion", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12444, 189),
      ))
    }

internal val Res.string.markdown__this_alcohol_stamp_has_already_been_scanned: StringResource by lazy {
      StringResource("string:markdown__this_alcohol_stamp_has_already_been_scanned", "markdown__this_alcohol_stamp_has_already_been_scanned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12634, 173),
      ))
    }

/**
 * Its 232 bytes run from 12808 to 13039. The next entry,
 * markdown__this_cis_has_already_been_marked_for_deletion, starts at 13041.
 */
internal val Res.string.markdown__this_cis_cannot_be_removed_as_it_has_not_been_added_before: StringResource by lazy {
      StringResource("string:markdown__this_cis_cannot_be_removed_as_it_has_not_been_added_before", "markdown__this_cis_cannot_be_removed_as_it_has_not_been_added_before", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12808, 232),
      ))
    }

internal val Res.string.markdown__this_cis_has_already_been_marked_for_deletion: StringResource by lazy {
      StringResource("string:markdown__this_cis_has_already_been_marked_for_deletion", "markdown__this_cis_has_already_been_marked_for_deletion", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13041, 147),
      ))
    }

internal val Res.string.markdown__this_cis_has_already_been_scanned: StringResource by lazy {
      StringResource("string:markdown__this_cis_has_already_been_scanned", "markdown__this_cis_has_already_been_scanned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13189, 131),
      ))
    }

internal val Res.string.markdown__to_restore_alcohol_stamp: StringResource by lazy {
      StringResource("string:markdown__to_restore_alcohol_stamp", "markdown__to_restore_alcohol_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13321, 82),
      ))
    }

internal val Res.string.markdown__to_scan_alcohol_stamp_for_delete: StringResource by lazy {
      StringResource("string:markdown__to_scan_alcohol_stamp_for_delete", "markdown__to_scan_alcohol_stamp_for_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13404, 182),
      ))
    }

internal val Res.string.markdown__to_scan_alcohol_stamp_from_set_for_delete: StringResource by lazy {
      StringResource("string:markdown__to_scan_alcohol_stamp_from_set_for_delete", "markdown__to_scan_alcohol_stamp_from_set_for_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13587, 203),
      ))
    }

/**
 * Declaration order is inverted again here. markdown__to_scan_alcohol_stamps_from_set, declared
 * below, lies first in the file at 13791, and this entry follows at 13791 + 109 + 1 = 13901.
 */
internal val Res.string.markdown__to_scan_alcohol_stamps: StringResource by lazy {
      StringResource("string:markdown__to_scan_alcohol_stamps", "markdown__to_scan_alcohol_stamps", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13901, 76),
      ))
    }

internal val Res.string.markdown__to_scan_alcohol_stamps_from_set: StringResource by lazy {
      StringResource("string:markdown__to_scan_alcohol_stamps_from_set", "markdown__to_scan_alcohol_stamps_from_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13791, 109),
      ))
    }

/**
 * This pair is also swapped. markdown__to_scan_cis_for_delete is stored at 13978 (13901 + 76 + 1),
 * and this entry follows it at 13978 + 140 + 1 = 14119.
 */
internal val Res.string.markdown__to_scan_cis: StringResource by lazy {
      StringResource("string:markdown__to_scan_cis", "markdown__to_scan_cis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14119, 73),
      ))
    }

internal val Res.string.markdown__to_scan_cis_for_delete: StringResource by lazy {
      StringResource("string:markdown__to_scan_cis_for_delete", "markdown__to_scan_cis_for_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13978, 140),
      ))
    }

internal val Res.string.markdown__to_scan_one_cis: StringResource by lazy {
      StringResource("string:markdown__to_scan_one_cis", "markdown__to_scan_one_cis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14193, 77),
      ))
    }

internal val Res.string.markdown__to_scan_only_alcohol_stamps_of_product: StringResource by lazy {
      StringResource("string:markdown__to_scan_only_alcohol_stamps_of_product", "markdown__to_scan_only_alcohol_stamps_of_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14271, 176),
      ))
    }

internal val Res.string.markdown__to_scan_only_cises_of_product: StringResource by lazy {
      StringResource("string:markdown__to_scan_only_cises_of_product", "markdown__to_scan_only_cises_of_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14448, 135),
      ))
    }

/**
 * The range starts at 14584 = 14448 + 135 + 1, following markdown__to_scan_only_cises_of_product,
 * and spans 77 bytes.
 */
internal val Res.string.markdown__to_scan_product: StringResource by lazy {
      StringResource("string:markdown__to_scan_product", "markdown__to_scan_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14584, 77),
      ))
    }

internal val Res.string.markdown__try_again: StringResource by lazy {
      StringResource("string:markdown__try_again", "markdown__try_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14662, 75),
      ))
    }

/**
 * Only 33 bytes are read from 14738. markdown__unknown_scan_error then begins at 14738 + 33 + 1 =
 * 14772.
 */
internal val Res.string.markdown__unit_kg: StringResource by lazy {
      StringResource("string:markdown__unit_kg", "markdown__unit_kg", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14738, 33),
      ))
    }

internal val Res.string.markdown__unknown_scan_error: StringResource by lazy {
      StringResource("string:markdown__unknown_scan_error", "markdown__unknown_scan_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14772, 116),
      ))
    }

internal val Res.string.markdown__wait_for_product_loading: StringResource by lazy {
      StringResource("string:markdown__wait_for_product_loading", "markdown__wait_for_product_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14889, 106),
      ))
    }

internal val Res.string.markdown__will_be_deleted: StringResource by lazy {
      StringResource("string:markdown__will_be_deleted", "markdown__will_be_deleted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14996, 69),
      ))
    }

/**
 * The 157-byte range runs from 15066 to 15222. markdown__you_scanned_not_alcohol_stamp starts at
 * 15224, again one byte past its end.
 */
internal val Res.string.markdown__would_you_like_to_markdown_another_unit: StringResource by lazy {
      StringResource("string:markdown__would_you_like_to_markdown_another_unit", "markdown__would_you_like_to_markdown_another_unit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15066, 157),
      ))
    }

internal val Res.string.markdown__you_scanned_not_alcohol_stamp: StringResource by lazy {
      StringResource("string:markdown__you_scanned_not_alcohol_stamp", "markdown__you_scanned_not_alcohol_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15224, 143),
      ))
    }

internal val Res.string.markdown__you_scanned_not_cis: StringResource by lazy {
      StringResource("string:markdown__you_scanned_not_cis", "markdown__you_scanned_not_cis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15368, 101),
      ))
    }

/**
 * This key carries a common__ prefix instead of markdown__, yet it lives in the same package and
 * the same .cvr file. Lookup matches the key text exactly, so the prefix carries no special
 * meaning in this code.
 */
internal val Res.string.common__complete: StringResource by lazy {
      StringResource("string:common__complete", "common__complete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15511, 36),
      ))
    }

internal val Res.string.markdown__create: StringResource by lazy {
      StringResource("string:markdown__create", "markdown__create", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15548, 32),
      ))
    }

internal val Res.string.markdown__expiration_date: StringResource by lazy {
      StringResource("string:markdown__expiration_date", "markdown__expiration_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15581, 53),
      ))
    }

/**
 * This key has a single underscore after markdown, unlike the double underscore of its neighbours.
 * Callers and the collector must use it exactly as written. Its range starts at 15635, just past
 * markdown__expiration_date (15581 + 53 + 1), and covers bytes 15635 through 15683.
 */
internal val Res.string.markdown_continue: StringResource by lazy {
      StringResource("string:markdown_continue", "markdown_continue", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15635, 49),
      ))
    }

/**
 * Calling this function requires opting in to InternalResourceApi. It fills a map that the caller
 * supplies and returns nothing. Each value expression reads a lazy property, so after one call all
 * 46 StringResource instances declared above exist and are held by the map. A repeat call puts the
 * same cached instances again instead of new ones.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // The keys are the bare names, matching the second StringResource argument, not the "string:"
  // ids. map.put replaces any value the caller's map already holds under the same key, so entries
  // written here overwrite earlier ones with that name.
  map.put("markdown__scan_product_barcode_or_alcohol_stamp", Res.string.markdown__scan_product_barcode_or_alcohol_stamp)
  map.put("markdown__scan_product_barcode_or_mark", Res.string.markdown__scan_product_barcode_or_mark)
  map.put("markdown__scan_product_barcodes", Res.string.markdown__scan_product_barcodes)
  map.put("markdown__scan_product_cis", Res.string.markdown__scan_product_cis)
  map.put("markdown__scan_product_cises", Res.string.markdown__scan_product_cises)
  map.put("markdown__scan_product_or_cis_or_alcohol_stamp", Res.string.markdown__scan_product_or_cis_or_alcohol_stamp)
  map.put("markdown__scanned_alcohol_stamp_another_product", Res.string.markdown__scanned_alcohol_stamp_another_product)
  map.put("markdown__scanned_cis_another_product", Res.string.markdown__scanned_cis_another_product)
  map.put("markdown__scanned_item_weight_is_different_apply_new", Res.string.markdown__scanned_item_weight_is_different_apply_new)
  map.put("markdown__scanned_wrong_product", Res.string.markdown__scanned_wrong_product)
  map.put("markdown__select_alcohol_stamp_kind", Res.string.markdown__select_alcohol_stamp_kind)
  map.put("markdown__selected", Res.string.markdown__selected)
  map.put("markdown__show", Res.string.markdown__show)
  map.put("markdown__sign_colon", Res.string.markdown__sign_colon)
  map.put("markdown__sign_point", Res.string.markdown__sign_point)
  map.put("markdown__sign_question", Res.string.markdown__sign_question)
  map.put("markdown__special_symbol_rub", Res.string.markdown__special_symbol_rub)
  map.put("markdown__this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before", Res.string.markdown__this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before)
  map.put("markdown__this_alcohol_stamp_has_already_been_marked_for_deletion", Res.string.markdown__this_alcohol_stamp_has_already_been_marked_for_deletion)
  map.put("markdown__this_alcohol_stamp_has_already_been_scanned", Res.string.markdown__this_alcohol_stamp_has_already_been_scanned)
  map.put("markdown__this_cis_cannot_be_removed_as_it_has_not_been_added_before", Res.string.markdown__this_cis_cannot_be_removed_as_it_has_not_been_added_before)
  map.put("markdown__this_cis_has_already_been_marked_for_deletion", Res.string.markdown__this_cis_has_already_been_marked_for_deletion)
  map.put("markdown__this_cis_has_already_been_scanned", Res.string.markdown__this_cis_has_already_been_scanned)
  map.put("markdown__to_restore_alcohol_stamp", Res.string.markdown__to_restore_alcohol_stamp)
  map.put("markdown__to_scan_alcohol_stamp_for_delete", Res.string.markdown__to_scan_alcohol_stamp_for_delete)
  map.put("markdown__to_scan_alcohol_stamp_from_set_for_delete", Res.string.markdown__to_scan_alcohol_stamp_from_set_for_delete)
  map.put("markdown__to_scan_alcohol_stamps", Res.string.markdown__to_scan_alcohol_stamps)
  map.put("markdown__to_scan_alcohol_stamps_from_set", Res.string.markdown__to_scan_alcohol_stamps_from_set)
  map.put("markdown__to_scan_cis", Res.string.markdown__to_scan_cis)
  map.put("markdown__to_scan_cis_for_delete", Res.string.markdown__to_scan_cis_for_delete)
  map.put("markdown__to_scan_one_cis", Res.string.markdown__to_scan_one_cis)
  map.put("markdown__to_scan_only_alcohol_stamps_of_product", Res.string.markdown__to_scan_only_alcohol_stamps_of_product)
  map.put("markdown__to_scan_only_cises_of_product", Res.string.markdown__to_scan_only_cises_of_product)
  map.put("markdown__to_scan_product", Res.string.markdown__to_scan_product)
  map.put("markdown__try_again", Res.string.markdown__try_again)
  map.put("markdown__unit_kg", Res.string.markdown__unit_kg)
  map.put("markdown__unknown_scan_error", Res.string.markdown__unknown_scan_error)
  map.put("markdown__wait_for_product_loading", Res.string.markdown__wait_for_product_loading)
  map.put("markdown__will_be_deleted", Res.string.markdown__will_be_deleted)
  map.put("markdown__would_you_like_to_markdown_another_unit", Res.string.markdown__would_you_like_to_markdown_another_unit)
  map.put("markdown__you_scanned_not_alcohol_stamp", Res.string.markdown__you_scanned_not_alcohol_stamp)
  map.put("markdown__you_scanned_not_cis", Res.string.markdown__you_scanned_not_cis)
  map.put("common__complete", Res.string.common__complete)
  map.put("markdown__create", Res.string.markdown__create)
  map.put("markdown__expiration_date", Res.string.markdown__expiration_date)
  // Each of the 46 properties is registered exactly once in this list. A property added above
  // stays out of the map until a put with its identical key string is added here.
  map.put("markdown_continue", Res.string.markdown_continue)
}
