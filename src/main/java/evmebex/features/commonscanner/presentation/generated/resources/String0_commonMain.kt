/*
 * Declares lazily built string resource handles for the common scanner feature, plus a function
 * that registers them by key in a map the caller supplies. Each handle is an extension property on
 * Res.string. Its StringResource carries the key twice, once with a "string:" prefix, and points
 * at a byte range in one shared values file under the MD prefix. Nothing is read from that file
 * here: the offset and size only tell the resources library where the string's bytes lie. The
 * collecting function reads every property, so calling it builds all the handles and fills the map
 * with key-to-handle pairs.
 */
package evmebex.features.commonscanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common path prefix for every ResourceItem below. It ends in a slash, so appending
 * "values/strings.commonMain.cvr" yields one joined path with no doubled or missing separator.
 * Changing it moves every entry at once, because no property spells out the directory on its own.
 */
private const val MD: String = "composeResources/evmebex.features.commonscanner.presentation.generated.resources/"

/**
 * Kotlin's lazy delegate builds this StringResource on the first read and returns the same
 * instance afterwards. Under the default synchronized mode, concurrent first reads still produce a
 * single instance. The ResourceItem has an empty qualifier set and is the only variant, so it is
 * used whatever locale or configuration is active. Its last two numbers are the byte offset and
 * byte length inside the values file: here bytes 10 through 89.
 */
internal val Res.string.common_scanner__add_to_local_stocktaking: StringResource by lazy {
      // The first argument is the resource id, built as "string:" plus the key; the second is the
      // bare key. Both must spell the same name as the property and as its map entry further down,
      // or lookups by key and by id will disagree.
      StringResource("string:common_scanner__add_to_local_stocktaking", "common_scanner__add_to_local_stocktaking",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10, 80)))
}

/**
 * Offsets chain: the previous range ends at 10 + 80 = 90 (exclusive), and this one starts at 91,
 * one byte later. Ranges must not overlap, so enlarging one string's size means shifting the
 * offset of every range stored after it.
 */
internal val Res.string.common_scanner__add_to_write_off: StringResource by lazy {
      StringResource("string:common_scanner__add_to_write_off", "common_scanner__add_to_write_off",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 91, 88)))
}

/**
 * Same chaining: 91 + 88 = 179, so this range begins at 180, spans 84 bytes and ends before 264.
 */
internal val Res.string.common_scanner__application_markdown: StringResource by lazy {
      StringResource("string:common_scanner__application_markdown", "common_scanner__application_markdown",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 180, 84)))
}

/**
 * Starts at 265, one past the previous exclusive end of 264. Its 53 bytes stop before 318, which
 * leaves 319 as the start of the next entry.
 */
internal val Res.string.common_scanner__apply: StringResource by lazy {
      StringResource("string:common_scanner__apply", "common_scanner__apply",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 265, 53)))
}

internal val Res.string.common_scanner__attention: StringResource by lazy {
      StringResource("string:common_scanner__attention", "common_scanner__attention",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 319, 57)))
}

/**
 * 319 + 57 = 376 closes the range above, and this one opens at 377. Its own end, 377 + 51 = 428,
 * places the following entry at 429.
 */
internal val Res.string.common_scanner__balance: StringResource by lazy {
      StringResource("string:common_scanner__balance", "common_scanner__balance",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 377, 51)))
}

/**
 * Sizes differ per entry because each range covers only its own string. Reading this handle takes
 * exactly 46 bytes from offset 429 and never touches the neighbouring ranges.
 */
internal val Res.string.common_scanner__cancel: StringResource by lazy {
      StringResource("string:common_scanner__cancel", "common_scanner__cancel",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 429, 46)))
}

internal val Res.string.common_scanner__cannot_print_price_tag_now: StringResource by lazy {
      StringResource("string:common_scanner__cannot_print_price_tag_now", "common_scanner__cannot_print_price_tag_now",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 476, 154)))
}

/**
 * 631 = 476 + 154 + 1. The long range just above pushes this entry further along than the short
 * labels before it.
 */
internal val Res.string.common_scanner__check_product: StringResource by lazy {
      StringResource("string:common_scanner__check_product", "common_scanner__check_product",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 631, 77)))
}

internal val Res.string.common_scanner__code: StringResource by lazy {
      StringResource("string:common_scanner__code", "common_scanner__code",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 709, 36)))
}

internal val Res.string.common_scanner__comment: StringResource by lazy {
      StringResource("string:common_scanner__comment", "common_scanner__comment",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 746, 59)))
}

/**
 * 806 = 746 + 59 + 1. The comment range above ends at 805, and this 45-byte range runs to 850.
 */
internal val Res.string.common_scanner__error: StringResource by lazy {
      StringResource("string:common_scanner__error", "common_scanner__error",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 806, 45)))
}

internal val Res.string.common_scanner__go_to_document: StringResource by lazy {
      StringResource("string:common_scanner__go_to_document", "common_scanner__go_to_document",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 852, 58)))
}

internal val Res.string.common_scanner__invalid_selling_price_warning: StringResource by lazy {
      // The arguments are split across lines only for width. Id, key and item keep the same
      // meaning and order as in the single-line entries.
      StringResource("string:common_scanner__invalid_selling_price_warning",
      "common_scanner__invalid_selling_price_warning",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 911, 157)))
}

/**
 * The range above ends at 911 + 157 = 1068 (exclusive), so this entry starts at 1069 and its 53
 * bytes end before 1122.
 */
internal val Res.string.common_scanner__last_sale: StringResource by lazy {
      StringResource("string:common_scanner__last_sale", "common_scanner__last_sale",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1069, 53)))
}

/**
 * Storage order differs from declaration order here. This entry starts at 1602, while the
 * autoconfirm entry declared after it sits earlier at 1123 and ends at 1123 + 478 = 1601. An
 * offset therefore cannot be worked out from where a property appears in this list; it must be
 * read from its own ResourceItem.
 */
internal val Res.string.common_scanner__local_stocktaking_dependencies: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_dependencies", "common_scanner__local_stocktaking_dependencies",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1602, 410)))
}

/**
 * This range, 1123 to 1600, fills the space between last_sale (1069 + 53 = 1122) and the entry
 * declared just above. The two neighbours are stored in the reverse of their declaration order,
 * and the one with the longer key comes first.
 */
internal val Res.string.common_scanner__local_stocktaking_dependencies_autoconfirm: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_dependencies_autoconfirm",
      "common_scanner__local_stocktaking_dependencies_autoconfirm",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1123, 478)))
}

/**
 * Starts at 2013 = 1602 + 410 + 1, resuming the ascending run after the autoconfirm pair.
 */
internal val Res.string.common_scanner__local_stocktaking_duplicates: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_duplicates", "common_scanner__local_stocktaking_duplicates",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2013, 412)))
}

internal val Res.string.common_scanner__local_stocktaking_exceed_limit: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_exceed_limit",
      "common_scanner__local_stocktaking_exceed_limit",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2426, 222)))
}

/**
 * 2426 + 222 + 1 = 2649, so this short message follows the exceed_limit range directly.
 */
internal val Res.string.common_scanner__local_stocktaking_no_positions: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_no_positions",
      "common_scanner__local_stocktaking_no_positions",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2649, 114)))
}

internal val Res.string.common_scanner__local_stocktaking_not_allowed: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_not_allowed",
      "common_scanner__local_stocktaking_not_allowed",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2764, 117)))
}

/**
 * At 517 bytes this is one of the largest ranges here. The size counts bytes of the values file,
 * not characters of the text shown on screen.
 */
internal val Res.string.common_scanner__local_stocktaking_some_duplicates: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_some_duplicates",
      "common_scanner__local_stocktaking_some_duplicates",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2882, 517)))
}

/**
 * Begins at 2882 + 517 + 1 = 3400, straight after the some_duplicates range declared above it.
 */
internal val Res.string.common_scanner__local_stocktaking_warning: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_warning", "common_scanner__local_stocktaking_warning",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3400, 193)))
}

/**
 * 3400 + 193 + 1 = 3594. The next range in the file is no_movements_for_this_product at 3594 + 72
 * + 1 = 3667, not the entry declared next.
 */
internal val Res.string.common_scanner__movement: StringResource by lazy {
      StringResource("string:common_scanner__movement", "common_scanner__movement",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3594, 72)))
}

/**
 * This entry sits at 3873, after two entries declared later. no_movements_for_this_product ends at
 * 3667 + 125 = 3792, and not_in_assortment_short fills 3793 to 3871. As with the dependencies
 * pair, the longer key is stored ahead of its prefix.
 */
internal val Res.string.common_scanner__no: StringResource by lazy {
      StringResource("string:common_scanner__no", "common_scanner__no",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3873, 34)))
}

internal val Res.string.common_scanner__no_movements_for_this_product: StringResource by lazy {
      StringResource("string:common_scanner__no_movements_for_this_product",
      "common_scanner__no_movements_for_this_product",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3667, 125)))
}

internal val Res.string.common_scanner__not_in_assortment_short: StringResource by lazy {
      StringResource("string:common_scanner__not_in_assortment_short", "common_scanner__not_in_assortment_short",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3793, 79)))
}

internal val Res.string.common_scanner__ok: StringResource by lazy {
      StringResource("string:common_scanner__ok", "common_scanner__ok",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3908, 34)))
}

/**
 * 3908 + 34 + 1 = 3943 for this entry. Its end, 3943 + 31 = 3974, leads into
 * price_tag_added_to_print_queue at 3975 rather than into price.
 */
internal val Res.string.common_scanner__plu: StringResource by lazy {
      StringResource("string:common_scanner__plu", "common_scanner__plu",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3943, 31)))
}

/**
 * Begins at 4110, right after price_tag_added_to_print_queue ends (3975 + 134 = 4109), even though
 * price is declared first.
 */
internal val Res.string.common_scanner__price: StringResource by lazy {
      StringResource("string:common_scanner__price", "common_scanner__price",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4110, 41)))
}

internal val Res.string.common_scanner__price_tag_added_to_print_queue: StringResource by lazy {
      StringResource("string:common_scanner__price_tag_added_to_print_queue",
      "common_scanner__price_tag_added_to_print_queue",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3975, 134)))
}

internal val Res.string.common_scanner__product_added_to_local_stocktaking: StringResource by lazy {
      StringResource("string:common_scanner__product_added_to_local_stocktaking",
      "common_scanner__product_added_to_local_stocktaking",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4265, 202)))
}

/**
 * The short variant occupies 4152 to 4263, and the full message declared above starts at 4265. The
 * longer key again comes first in the file.
 */
internal val Res.string.common_scanner__product_added_to_local_stocktaking_short: StringResource by lazy {
      StringResource("string:common_scanner__product_added_to_local_stocktaking_short",
      "common_scanner__product_added_to_local_stocktaking_short",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4152, 112)))
}

internal val Res.string.common_scanner__product_already_in_local_stocktaking: StringResource by lazy {
      StringResource("string:common_scanner__product_already_in_local_stocktaking",
      "common_scanner__product_already_in_local_stocktaking",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4623, 248)))
}

/**
 * The same reversed pair: this short entry spans 4468 to 4621, and the full message declared above
 * begins at 4623.
 */
internal val Res.string.common_scanner__product_already_in_local_stocktaking_short: StringResource by lazy {
      StringResource("string:common_scanner__product_already_in_local_stocktaking_short",
      "common_scanner__product_already_in_local_stocktaking_short",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4468, 154)))
}

internal val Res.string.common_scanner__product_has_zero_price: StringResource by lazy {
      StringResource("string:common_scanner__product_has_zero_price", "common_scanner__product_has_zero_price",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4872, 98)))
}

internal val Res.string.common_scanner__product_not_allowed_for_markdown: StringResource by lazy {
      StringResource("string:common_scanner__product_not_allowed_for_markdown",
      "common_scanner__product_not_allowed_for_markdown",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4971, 124)))
}

/**
 * 4971 + 124 + 1 = 5096, continuing the ascending run through the markdown-related messages.
 */
internal val Res.string.common_scanner__product_not_found_gk: StringResource by lazy {
      StringResource("string:common_scanner__product_not_found_gk", "common_scanner__product_not_found_gk",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5096, 112)))
}

internal val Res.string.common_scanner__product_placement: StringResource by lazy {
      StringResource("string:common_scanner__product_placement", "common_scanner__product_placement",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5209, 93)))
}

internal val Res.string.common_scanner__product_with_zero_price_not_allowed_for_markdown: StringResource by lazy {
      StringResource("string:common_scanner__product_with_zero_price_not_allowed_for_markdown",
      "common_scanner__product_with_zero_price_not_allowed_for_markdown",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5303, 212)))
}

internal val Res.string.common_scanner__product_without_min_retail_price_not_allowed_for_markdown: StringResource by lazy {
      StringResource("string:common_scanner__product_without_min_retail_price_not_allowed_for_markdown",
      "common_scanner__product_without_min_retail_price_not_allowed_for_markdown",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5516, 241)))
}

/**
 * The word "сan" in this name begins with a character that only looks like the Latin c. The
 * property name, id, key and map key all use that same character. Code that types the name with a
 * plain c refers to a different, undeclared name, and a map lookup with such a key finds nothing.
 */
internal val Res.string.common_scanner__product_сan_not_be_discounted: StringResource by lazy {
      StringResource("string:common_scanner__product_сan_not_be_discounted",
      "common_scanner__product_сan_not_be_discounted",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5758, 106)))
}

internal val Res.string.common_scanner__promotion: StringResource by lazy {
      StringResource("string:common_scanner__promotion", "common_scanner__promotion",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5865, 49)))
}

/**
 * 5865 + 49 + 1 = 5915. Its 48 bytes end before 5963, so ready starts at 5964.
 */
internal val Res.string.common_scanner__quantity: StringResource by lazy {
      StringResource("string:common_scanner__quantity", "common_scanner__quantity",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5915, 48)))
}

internal val Res.string.common_scanner__ready: StringResource by lazy {
      StringResource("string:common_scanner__ready", "common_scanner__ready",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5964, 45)))
}

internal val Res.string.common_scanner__receipt: StringResource by lazy {
      StringResource("string:common_scanner__receipt", "common_scanner__receipt",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6010, 63)))
}

internal val Res.string.common_scanner__remove_tag: StringResource by lazy {
      StringResource("string:common_scanner__remove_tag", "common_scanner__remove_tag",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6074, 70)))
}

internal val Res.string.common_scanner__replace_and_scan_price_tag: StringResource by lazy {
      StringResource("string:common_scanner__replace_and_scan_price_tag",
      "common_scanner__replace_and_scan_price_tag",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6145, 130)))
}

/**
 * 6145 + 130 + 1 = 6276. This 86-byte range runs to 6361, ahead of to_markdown at 6363.
 */
internal val Res.string.common_scanner__scan_error: StringResource by lazy {
      StringResource("string:common_scanner__scan_error", "common_scanner__scan_error",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6276, 86)))
}

internal val Res.string.common_scanner__to_markdown: StringResource by lazy {
      StringResource("string:common_scanner__to_markdown", "common_scanner__to_markdown",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6363, 63)))
}

internal val Res.string.common_scanner__to_write_off: StringResource by lazy {
      StringResource("string:common_scanner__to_write_off", "common_scanner__to_write_off",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6427, 64)))
}

/**
 * Spans 6492 to 6780. The next stored range belongs to write_off_reasons_empty at 6782, not to
 * write_off_reason declared right after, which comes later at 6906.
 */
internal val Res.string.common_scanner__write_off_created: StringResource by lazy {
      StringResource("string:common_scanner__write_off_created", "common_scanner__write_off_created",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6492, 289)))
}

internal val Res.string.common_scanner__write_off_reason: StringResource by lazy {
      StringResource("string:common_scanner__write_off_reason", "common_scanner__write_off_reason",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6906, 84)))
}

/**
 * 6782 + 123 = 6905 ends this range, and write_off_reason declared above follows at 6906.
 */
internal val Res.string.common_scanner__write_off_reasons_empty: StringResource by lazy {
      StringResource("string:common_scanner__write_off_reasons_empty", "common_scanner__write_off_reasons_empty",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6782, 123)))
}

/**
 * 6991 + 35 = 7026 ends this range. The entries declared below continue from 7027, so they follow
 * it both in the file and in the list.
 */
internal val Res.string.common_scanner__yes: StringResource by lazy {
      StringResource("string:common_scanner__yes", "common_scanner__yes",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6991, 35)))
}

/**
 * Starts at 7027, just after yes. From here to the end, declaration order and byte order agree:
 * each offset equals the previous offset plus its size plus one.
 */
internal val Res.string.common_scanner__added_to_local_stocktaking: StringResource by lazy {
      StringResource("string:common_scanner__added_to_local_stocktaking", "common_scanner__added_to_local_stocktaking",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7027, 86)))
}

internal val Res.string.common_scanner__excluded_from_mi: StringResource by lazy {
      StringResource("string:common_scanner__excluded_from_mi", "common_scanner__excluded_from_mi",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7114, 64)))
}

/**
 * 7114 + 64 + 1 = 7179. The 100 bytes of this range end before 7279, and the next entry begins at
 * 7280.
 */
internal val Res.string.common_scanner__local_stocktaking_already_exists: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_already_exists", "common_scanner__local_stocktaking_already_exists",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7179, 100)))
}

internal val Res.string.common_scanner__local_stocktaking_article_not_managed: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_article_not_managed", "common_scanner__local_stocktaking_article_not_managed",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7280, 113)))
}

internal val Res.string.common_scanner__local_stocktaking_dependencies_message: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_dependencies_message", "common_scanner__local_stocktaking_dependencies_message",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7394, 114)))
}

internal val Res.string.common_scanner__local_stocktaking_duplicates_message: StringResource by lazy {
      StringResource("string:common_scanner__local_stocktaking_duplicates_message", "common_scanner__local_stocktaking_duplicates_message",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7509, 108)))
}

/**
 * 7509 + 108 + 1 = 7618. The short menu labels that follow take 51 to 65 bytes each.
 */
internal val Res.string.common_scanner__menu_add_li: StringResource by lazy {
      StringResource("string:common_scanner__menu_add_li", "common_scanner__menu_add_li",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7618, 51)))
}

internal val Res.string.common_scanner__menu_add_writeoff: StringResource by lazy {
      StringResource("string:common_scanner__menu_add_writeoff", "common_scanner__menu_add_writeoff",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7670, 65)))
}

internal val Res.string.common_scanner__menu_markdown: StringResource by lazy {
      StringResource("string:common_scanner__menu_markdown", "common_scanner__menu_markdown",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7736, 57)))
}

internal val Res.string.common_scanner__menu_revaluation: StringResource by lazy {
      StringResource("string:common_scanner__menu_revaluation", "common_scanner__menu_revaluation",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7794, 64)))
}

internal val Res.string.common_scanner__menu_writeoff: StringResource by lazy {
      StringResource("string:common_scanner__menu_writeoff", "common_scanner__menu_writeoff",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7859, 57)))
}

internal val Res.string.common_scanner__no_activity: StringResource by lazy {
      StringResource("string:common_scanner__no_activity", "common_scanner__no_activity",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7917, 51)))
}

internal val Res.string.common_scanner__recenly_done: StringResource by lazy {
      StringResource("string:common_scanner__recenly_done", "common_scanner__recenly_done",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7969, 52)))
}

/**
 * Highest range among these entries. 8022 + 80 = 8102 is its exclusive end, so under the same
 * spacing the next string would start at 8103.
 */
internal val Res.string.common_scanner__saved_in_markdown_basket: StringResource by lazy {
      StringResource("string:common_scanner__saved_in_markdown_basket", "common_scanner__saved_in_markdown_basket",
      setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 8022, 80)))
}

/**
 * InternalResourceApi is an opt-in marker from the resources library, so any caller must opt in to
 * use this function. The function changes the given map in place and returns nothing.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading a Res.string property here runs its lazy initializer if it has not run yet, so one
  // call builds all 69 handles. put replaces any value already stored under the same key. A second
  // call therefore leaves one entry per key, holding the same cached instance, and an unrelated
  // value stored under one of these keys is overwritten.
  map.put("common_scanner__add_to_local_stocktaking", Res.string.common_scanner__add_to_local_stocktaking)
  map.put("common_scanner__add_to_write_off", Res.string.common_scanner__add_to_write_off)
  map.put("common_scanner__application_markdown", Res.string.common_scanner__application_markdown)
  map.put("common_scanner__apply", Res.string.common_scanner__apply)
  map.put("common_scanner__attention", Res.string.common_scanner__attention)
  map.put("common_scanner__balance", Res.string.common_scanner__balance)
  map.put("common_scanner__cancel", Res.string.common_scanner__cancel)
  map.put("common_scanner__cannot_print_price_tag_now", Res.string.common_scanner__cannot_print_price_tag_now)
  map.put("common_scanner__check_product", Res.string.common_scanner__check_product)
  map.put("common_scanner__code", Res.string.common_scanner__code)
  map.put("common_scanner__comment", Res.string.common_scanner__comment)
  map.put("common_scanner__error", Res.string.common_scanner__error)
  map.put("common_scanner__go_to_document", Res.string.common_scanner__go_to_document)
  map.put("common_scanner__invalid_selling_price_warning", Res.string.common_scanner__invalid_selling_price_warning)
  map.put("common_scanner__last_sale", Res.string.common_scanner__last_sale)
  // The map key is only the name and carries no offset, so the differing storage order of this
  // entry and the next has no effect on lookup.
  map.put("common_scanner__local_stocktaking_dependencies", Res.string.common_scanner__local_stocktaking_dependencies)
  map.put("common_scanner__local_stocktaking_dependencies_autoconfirm", Res.string.common_scanner__local_stocktaking_dependencies_autoconfirm)
  map.put("common_scanner__local_stocktaking_duplicates", Res.string.common_scanner__local_stocktaking_duplicates)
  map.put("common_scanner__local_stocktaking_exceed_limit", Res.string.common_scanner__local_stocktaking_exceed_limit)
  map.put("common_scanner__local_stocktaking_no_positions", Res.string.common_scanner__local_stocktaking_no_positions)
  map.put("common_scanner__local_stocktaking_not_allowed", Res.string.common_scanner__local_stocktaking_not_allowed)
  map.put("common_scanner__local_stocktaking_some_duplicates", Res.string.common_scanner__local_stocktaking_some_duplicates)
  map.put("common_scanner__local_stocktaking_warning", Res.string.common_scanner__local_stocktaking_warning)
  map.put("common_scanner__movement", Res.string.common_scanner__movement)
  map.put("common_scanner__no", Res.string.common_scanner__no)
  map.put("common_scanner__no_movements_for_this_product", Res.string.common_scanner__no_movements_for_this_product)
  map.put("common_scanner__not_in_assortment_short", Res.string.common_scanner__not_in_assortment_short)
  map.put("common_scanner__ok", Res.string.common_scanner__ok)
  map.put("common_scanner__plu", Res.string.common_scanner__plu)
  map.put("common_scanner__price", Res.string.common_scanner__price)
  map.put("common_scanner__price_tag_added_to_print_queue", Res.string.common_scanner__price_tag_added_to_print_queue)
  map.put("common_scanner__product_added_to_local_stocktaking", Res.string.common_scanner__product_added_to_local_stocktaking)
  map.put("common_scanner__product_added_to_local_stocktaking_short", Res.string.common_scanner__product_added_to_local_stocktaking_short)
  map.put("common_scanner__product_already_in_local_stocktaking", Res.string.common_scanner__product_already_in_local_stocktaking)
  map.put("common_scanner__product_already_in_local_stocktaking_short", Res.string.common_scanner__product_already_in_local_stocktaking_short)
  map.put("common_scanner__product_has_zero_price", Res.string.common_scanner__product_has_zero_price)
  map.put("common_scanner__product_not_allowed_for_markdown", Res.string.common_scanner__product_not_allowed_for_markdown)
  map.put("common_scanner__product_not_found_gk", Res.string.common_scanner__product_not_found_gk)
  map.put("common_scanner__product_placement", Res.string.common_scanner__product_placement)
  map.put("common_scanner__product_with_zero_price_not_allowed_for_markdown", Res.string.common_scanner__product_with_zero_price_not_allowed_for_markdown)
  map.put("common_scanner__product_without_min_retail_price_not_allowed_for_markdown", Res.string.common_scanner__product_without_min_retail_price_not_allowed_for_markdown)
  // The key must keep the same look-alike character in "сan" as the property's own key. Retyping
  // it with a plain c would register the handle under a key that matches neither its id nor its
  // name.
  map.put("common_scanner__product_сan_not_be_discounted", Res.string.common_scanner__product_сan_not_be_discounted)
  map.put("common_scanner__promotion", Res.string.common_scanner__promotion)
  map.put("common_scanner__quantity", Res.string.common_scanner__quantity)
  map.put("common_scanner__ready", Res.string.common_scanner__ready)
  map.put("common_scanner__receipt", Res.string.common_scanner__receipt)
  map.put("common_scanner__remove_tag", Res.string.common_scanner__remove_tag)
  map.put("common_scanner__replace_and_scan_price_tag", Res.string.common_scanner__replace_and_scan_price_tag)
  map.put("common_scanner__scan_error", Res.string.common_scanner__scan_error)
  map.put("common_scanner__to_markdown", Res.string.common_scanner__to_markdown)
  map.put("common_scanner__to_write_off", Res.string.common_scanner__to_write_off)
  map.put("common_scanner__write_off_created", Res.string.common_scanner__write_off_created)
  map.put("common_scanner__write_off_reason", Res.string.common_scanner__write_off_reason)
  map.put("common_scanner__write_off_reasons_empty", Res.string.common_scanner__write_off_reasons_empty)
  map.put("common_scanner__yes", Res.string.common_scanner__yes)
  // From here on the handles stored after yes are registered. They go into the same map with no
  // separate grouping, so callers cannot tell the two runs apart.
  map.put("common_scanner__added_to_local_stocktaking", Res.string.common_scanner__added_to_local_stocktaking)
  map.put("common_scanner__excluded_from_mi", Res.string.common_scanner__excluded_from_mi)
  map.put("common_scanner__local_stocktaking_already_exists", Res.string.common_scanner__local_stocktaking_already_exists)
  map.put("common_scanner__local_stocktaking_article_not_managed", Res.string.common_scanner__local_stocktaking_article_not_managed)
  map.put("common_scanner__local_stocktaking_dependencies_message", Res.string.common_scanner__local_stocktaking_dependencies_message)
  map.put("common_scanner__local_stocktaking_duplicates_message", Res.string.common_scanner__local_stocktaking_duplicates_message)
  map.put("common_scanner__menu_add_li", Res.string.common_scanner__menu_add_li)
  map.put("common_scanner__menu_add_writeoff", Res.string.common_scanner__menu_add_writeoff)
  map.put("common_scanner__menu_markdown", Res.string.common_scanner__menu_markdown)
  map.put("common_scanner__menu_revaluation", Res.string.common_scanner__menu_revaluation)
  map.put("common_scanner__menu_writeoff", Res.string.common_scanner__menu_writeoff)
  map.put("common_scanner__no_activity", Res.string.common_scanner__no_activity)
  map.put("common_scanner__recenly_done", Res.string.common_scanner__recenly_done)
  // Final registration. A new property above also needs a matching put here; without it, direct
  // property access still works, but lookups by key through the map never find it.
  map.put("common_scanner__saved_in_markdown_basket", Res.string.common_scanner__saved_in_markdown_basket)
}
