/*
 * Declares lazily built Compose Multiplatform string resource handles for the price tags screen,
 * plus a function that registers them all in a map supplied by the caller, keyed by name. Each
 * extension property on Res.string builds a StringResource on first read. Its id is the key with
 * "string:" in front, and its only ResourceItem points at a byte range of one shared
 * values/string.commonMain.cvr file under the MD prefix. No item carries qualifiers, so each key
 * has one default variant whatever the environment. The collector reads every property in turn, so
 * calling it forces all of them to be built and cached.
 */
package ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix, ending in a slash, that every ResourceItem below joins with
 * values/string.commonMain.cvr. All 54 strings in this file are read through it, so it has to
 * match the directory where the packaged cvr file really sits, or every lookup fails together.
 */
private val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources/"

/**
 * lazy builds the instance on first read and caches it (Kotlin's default lazy mode is
 * synchronized), so repeated reads return the same object. The item covers bytes 10 through 73 of
 * the cvr file: offset 10 plus size 64 ends before byte 74.
 */
internal val Res.string.features_print_v2_price_tags__accept: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__accept", "features_print_v2_price_tags__accept", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10, 64)
      ))
    }

/**
 * Offset 75 begins one byte after the previous range ends at 74 (10 + 64). That one-byte gap
 * repeats between neighbouring entries, so changing one offset or size alone can make a range
 * overlap the next string's bytes.
 */
internal val Res.string.features_print_v2_price_tags__add_paper_description: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__add_paper_description", "features_print_v2_price_tags__add_paper_description", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 75, 207)
      ))
    }

/**
 * The gap holds here too: 75 + 207 = 282, and this range starts at 283 and runs to 391 (283 + 109
 * - 1).
 */
internal val Res.string.features_print_v2_price_tags__add_white_paper: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__add_white_paper", "features_print_v2_price_tags__add_white_paper", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 283, 109)
      ))
    }

/**
 * Starts at 393, one byte after the white paper range ends at 392 (283 + 109), and ends at 506.
 */
internal val Res.string.features_print_v2_price_tags__add_yellow_paper: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__add_yellow_paper", "features_print_v2_price_tags__add_yellow_paper", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 393, 114)
      ))
    }

/**
 * At 49 bytes this is one of the shorter entries. The size counts bytes in the cvr file, not
 * characters of the shown text, so it cannot serve as a string length.
 */
internal val Res.string.features_print_v2_price_tags__all: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__all", "features_print_v2_price_tags__all", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 508, 49)
      ))
    }

internal val Res.string.features_print_v2_price_tags__apply: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__apply", "features_print_v2_price_tags__apply", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 558, 67)
      ))
    }

/**
 * Starts at 626, since apply ends at 625 (558 + 67); the range runs to 710.
 */
internal val Res.string.features_print_v2_price_tags__article_missing: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__article_missing", "features_print_v2_price_tags__article_missing", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 626, 85)
      ))
    }

/**
 * Separate from common__cancel further down. The two have different ids and byte ranges (712/60
 * versus 4745/30), so changing the text under one key leaves the other as it was.
 */
internal val Res.string.features_print_v2_price_tags__cancel: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__cancel", "features_print_v2_price_tags__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 712, 60)
      ))
    }

internal val Res.string.features_print_v2_price_tags__choose_type: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__choose_type", "features_print_v2_price_tags__choose_type", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 773, 101)
      ))
    }

internal val Res.string.features_print_v2_price_tags__clear_selection: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__clear_selection", "features_print_v2_price_tags__clear_selection", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 875, 93)
      ))
    }

internal val Res.string.features_print_v2_price_tags__close: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__close", "features_print_v2_price_tags__close", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 969, 63)
      ))
    }

/**
 * The range runs from 1033 to 1120. The next entry, correct, starts at 1122, which follows 1033 +
 * 88 = 1121 with the usual gap.
 */
internal val Res.string.features_print_v2_price_tags__copy_count: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__copy_count", "features_print_v2_price_tags__copy_count", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1033, 88)
      ))
    }

internal val Res.string.features_print_v2_price_tags__correct: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__correct", "features_print_v2_price_tags__correct", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1122, 61)
      ))
    }

internal val Res.string.features_print_v2_price_tags__count_plu: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__count_plu", "features_print_v2_price_tags__count_plu", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1184, 59)
      ))
    }

/**
 * The ids of all these properties differ only in the part after "string:". A repeated key would
 * give two properties the same id, and the collector's later put would hide the earlier one in the
 * map.
 */
internal val Res.string.features_print_v2_price_tags__error_title: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__error_title", "features_print_v2_price_tags__error_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1244, 85)
      ))
    }

internal val Res.string.features_print_v2_price_tags__incorrect: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__incorrect", "features_print_v2_price_tags__incorrect", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1330, 71)
      ))
    }

internal val Res.string.features_print_v2_price_tags__info: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__info", "features_print_v2_price_tags__info", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1402, 54)
      ))
    }

internal val Res.string.features_print_v2_price_tags__next: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__next", "features_print_v2_price_tags__next", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1457, 58)
      ))
    }

internal val Res.string.features_print_v2_price_tags__no_photo: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__no_photo", "features_print_v2_price_tags__no_photo", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1516, 66)
      ))
    }

/**
 * At 118 bytes this is longer than most of its neighbours. It runs from 1583 to 1700, and
 * no_printers starts at 1702.
 */
internal val Res.string.features_print_v2_price_tags__no_printer_title: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__no_printer_title", "features_print_v2_price_tags__no_printer_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1583, 118)
      ))
    }

internal val Res.string.features_print_v2_price_tags__no_printers: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__no_printers", "features_print_v2_price_tags__no_printers", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1702, 125)
      ))
    }

internal val Res.string.features_print_v2_price_tags__no_product: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__no_product", "features_print_v2_price_tags__no_product", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1828, 76)
      ))
    }

/**
 * Starts at 1905 because no_product ends at 1904 (1828 + 76). At 213 bytes it is one of the larger
 * ranges here.
 */
internal val Res.string.features_print_v2_price_tags__no_selected_layouts: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__no_selected_layouts", "features_print_v2_price_tags__no_selected_layouts", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1905, 213)
      ))
    }

internal val Res.string.features_print_v2_price_tags__not_verified: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__not_verified", "features_print_v2_price_tags__not_verified", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2119, 82)
      ))
    }

/**
 * At 48 bytes, the smallest range among the features_ keys. Only the common__ entries near the end
 * are smaller.
 */
internal val Res.string.features_print_v2_price_tags__ok: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__ok", "features_print_v2_price_tags__ok", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2202, 48)
      ))
    }

internal val Res.string.features_print_v2_price_tags__plu: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__plu", "features_print_v2_price_tags__plu", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2251, 53)
      ))
    }

/**
 * Offset 2389 comes after price_tag_missing's range (2305 + 83 = 2388), so offsets do not rise in
 * declaration order here. Each property's range stands on its own, and reordering declarations
 * does not change which bytes it reads.
 */
internal val Res.string.features_print_v2_price_tags__price: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__price", "features_print_v2_price_tags__price", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2389, 55)
      ))
    }

/**
 * Starts at 2305, right after plu's range ends at 2304 (2251 + 53). So it sits before price in the
 * cvr file although it is declared after it.
 */
internal val Res.string.features_print_v2_price_tags__price_tag_missing: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__price_tag_missing", "features_print_v2_price_tags__price_tag_missing", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2305, 83)
      ))
    }

/**
 * In the file, print comes after printed: 2557 + 69 = 2626, then the gap, so this range begins at
 * 2627 and ends at 2701.
 */
internal val Res.string.features_print_v2_price_tags__print: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__print", "features_print_v2_price_tags__print", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2627, 75)
      ))
    }

/**
 * Follows price in the file: 2389 + 55 = 2444, so this range starts at 2445 and runs to 2555.
 */
internal val Res.string.features_print_v2_price_tags__print_and_replace: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__print_and_replace", "features_print_v2_price_tags__print_and_replace", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2445, 111)
      ))
    }

internal val Res.string.features_print_v2_price_tags__printed: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__printed", "features_print_v2_price_tags__printed", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2557, 69)
      ))
    }

/**
 * Starts at 2703, right after print's range ends at 2702 (2627 + 75). From here on, declaration
 * order and file order agree again.
 */
internal val Res.string.features_print_v2_price_tags__promo_description: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__promo_description", "features_print_v2_price_tags__promo_description", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2703, 135)
      ))
    }

/**
 * 2703 + 135 = 2838, so this range starts at 2839 and ends at 2925.
 */
internal val Res.string.features_print_v2_price_tags__queue: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__queue", "features_print_v2_price_tags__queue", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2839, 87)
      ))
    }

/**
 * At 263 bytes, from 2927 to 3189, this is the largest range in the file.
 */
internal val Res.string.features_print_v2_price_tags__scale_layouts: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__scale_layouts", "features_print_v2_price_tags__scale_layouts", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2927, 263)
      ))
    }

internal val Res.string.features_print_v2_price_tags__scan_price_tags: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__scan_price_tags", "features_print_v2_price_tags__scan_price_tags", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3191, 189)
      ))
    }

internal val Res.string.features_print_v2_price_tags__select_all: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__select_all", "features_print_v2_price_tags__select_all", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3381, 76)
      ))
    }

internal val Res.string.features_print_v2_price_tags__select_printer: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__select_printer", "features_print_v2_price_tags__select_printer", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3458, 92)
      ))
    }

internal val Res.string.features_print_v2_price_tags__sort_default: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__sort_default", "features_print_v2_price_tags__sort_default", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3551, 82)
      ))
    }

/**
 * The two scan sort entries are the next largest after scale_layouts and scan_price_tags: 135 and
 * 139 bytes, from 3634 to 3768 and from 3770 to 3908.
 */
internal val Res.string.features_print_v2_price_tags__sort_scan_new: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__sort_scan_new", "features_print_v2_price_tags__sort_scan_new", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3634, 135)
      ))
    }

internal val Res.string.features_print_v2_price_tags__sort_scan_old: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__sort_scan_old", "features_print_v2_price_tags__sort_scan_old", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3770, 139)
      ))
    }

internal val Res.string.features_print_v2_price_tags__sort_title: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__sort_title", "features_print_v2_price_tags__sort_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3910, 112)
      ))
    }

/**
 * Starts at 4023, one byte past sort_title's end at 4022 (3910 + 112), and runs to 4176.
 */
internal val Res.string.features_print_v2_price_tags__standard_description: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__standard_description", "features_print_v2_price_tags__standard_description", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4023, 154)
      ))
    }

/**
 * Starts at 4178 because standard_description ends at 4177 (4023 + 154).
 */
internal val Res.string.features_print_v2_price_tags__still_empty: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__still_empty", "features_print_v2_price_tags__still_empty", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4178, 77)
      ))
    }

internal val Res.string.features_print_v2_price_tags__stock_fallback: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__stock_fallback", "features_print_v2_price_tags__stock_fallback", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4256, 60)
      ))
    }

/**
 * The stock entries sit next to each other in the file: fallback at 4256, kg at 4317, st at 4376
 * and up at 4439. Each begins one byte past the sum of the previous offset and size, for example
 * 4256 + 60 + 1 = 4317.
 */
internal val Res.string.features_print_v2_price_tags__stock_kg: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__stock_kg", "features_print_v2_price_tags__stock_kg", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4317, 58)
      ))
    }

internal val Res.string.features_print_v2_price_tags__stock_st: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__stock_st", "features_print_v2_price_tags__stock_st", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4376, 62)
      ))
    }

internal val Res.string.features_print_v2_price_tags__stock_up: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__stock_up", "features_print_v2_price_tags__stock_up", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4439, 62)
      ))
    }

internal val Res.string.features_print_v2_price_tags__to_print: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__to_print", "features_print_v2_price_tags__to_print", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4502, 70)
      ))
    }

internal val Res.string.features_print_v2_price_tags__to_task: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__to_task", "features_print_v2_price_tags__to_task", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4573, 65)
      ))
    }

/**
 * Ends at byte 4713. The next range, common__apply, begins at 4715.
 */
internal val Res.string.features_print_v2_price_tags__warning_title: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__warning_title", "features_print_v2_price_tags__warning_title", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4639, 75)
      ))
    }

/**
 * The key has no feature prefix, yet it shares this cvr file and the MD prefix. At 29 bytes it is
 * the smallest range shown.
 */
internal val Res.string.common__apply: StringResource by lazy {
      StringResource("string:common__apply", "common__apply", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4715, 29)
      ))
    }

/**
 * Starts at 4745, one byte past common__apply's end at 4744 (4715 + 29).
 */
internal val Res.string.common__cancel: StringResource by lazy {
      StringResource("string:common__cancel", "common__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4745, 30)
      ))
    }

/**
 * Starts at 4776, because common__cancel ends at 4775 (4745 + 30). It has its own key and bytes,
 * apart from both common__apply and the apply entry.
 */
internal val Res.string.features_print_v2_price_tags__sort_apply: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__sort_apply", "features_print_v2_price_tags__sort_apply", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4776, 64)
      ))
    }

/**
 * Ends at byte 4905 (4841 + 65 - 1), the highest end among the ranges here. If the cvr file is
 * shorter than 4906 bytes, this range is incomplete.
 */
internal val Res.string.features_print_v2_price_tags__sort_cancel: StringResource by lazy {
      StringResource("string:features_print_v2_price_tags__sort_cancel", "features_print_v2_price_tags__sort_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4841, 65)
      ))
    }

/**
 * Puts each of the 54 resources into the map under its bare key, without the "string:" prefix, and
 * needs an opt-in to InternalResourceApi. Because it uses put, an entry already in the map under
 * the same key is replaced; the map is only added to, never cleared. Reading each property here
 * runs its lazy initializer, so after the call every StringResource in this file has been built.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key here matches the second StringResource argument of its property. Looking up that text
  // in the filled map therefore returns the same cached instance as reading the property directly.
  map.put("features_print_v2_price_tags__accept", Res.string.features_print_v2_price_tags__accept)
  map.put("features_print_v2_price_tags__add_paper_description", Res.string.features_print_v2_price_tags__add_paper_description)
  map.put("features_print_v2_price_tags__add_white_paper", Res.string.features_print_v2_price_tags__add_white_paper)
  map.put("features_print_v2_price_tags__add_yellow_paper", Res.string.features_print_v2_price_tags__add_yellow_paper)
  map.put("features_print_v2_price_tags__all", Res.string.features_print_v2_price_tags__all)
  map.put("features_print_v2_price_tags__apply", Res.string.features_print_v2_price_tags__apply)
  map.put("features_print_v2_price_tags__article_missing", Res.string.features_print_v2_price_tags__article_missing)
  map.put("features_print_v2_price_tags__cancel", Res.string.features_print_v2_price_tags__cancel)
  map.put("features_print_v2_price_tags__choose_type", Res.string.features_print_v2_price_tags__choose_type)
  map.put("features_print_v2_price_tags__clear_selection", Res.string.features_print_v2_price_tags__clear_selection)
  map.put("features_print_v2_price_tags__close", Res.string.features_print_v2_price_tags__close)
  map.put("features_print_v2_price_tags__copy_count", Res.string.features_print_v2_price_tags__copy_count)
  map.put("features_print_v2_price_tags__correct", Res.string.features_print_v2_price_tags__correct)
  map.put("features_print_v2_price_tags__count_plu", Res.string.features_print_v2_price_tags__count_plu)
  map.put("features_print_v2_price_tags__error_title", Res.string.features_print_v2_price_tags__error_title)
  map.put("features_print_v2_price_tags__incorrect", Res.string.features_print_v2_price_tags__incorrect)
  map.put("features_print_v2_price_tags__info", Res.string.features_print_v2_price_tags__info)
  map.put("features_print_v2_price_tags__next", Res.string.features_print_v2_price_tags__next)
  map.put("features_print_v2_price_tags__no_photo", Res.string.features_print_v2_price_tags__no_photo)
  map.put("features_print_v2_price_tags__no_printer_title", Res.string.features_print_v2_price_tags__no_printer_title)
  map.put("features_print_v2_price_tags__no_printers", Res.string.features_print_v2_price_tags__no_printers)
  map.put("features_print_v2_price_tags__no_product", Res.string.features_print_v2_price_tags__no_product)
  map.put("features_print_v2_price_tags__no_selected_layouts", Res.string.features_print_v2_price_tags__no_selected_layouts)
  map.put("features_print_v2_price_tags__not_verified", Res.string.features_print_v2_price_tags__not_verified)
  map.put("features_print_v2_price_tags__ok", Res.string.features_print_v2_price_tags__ok)
  map.put("features_print_v2_price_tags__plu", Res.string.features_print_v2_price_tags__plu)
  // price is put before price_tag_missing here, which follows declaration order rather than cvr
  // offset order. The order of puts has no effect on which bytes each resource reads.
  map.put("features_print_v2_price_tags__price", Res.string.features_print_v2_price_tags__price)
  map.put("features_print_v2_price_tags__price_tag_missing", Res.string.features_print_v2_price_tags__price_tag_missing)
  map.put("features_print_v2_price_tags__print", Res.string.features_print_v2_price_tags__print)
  map.put("features_print_v2_price_tags__print_and_replace", Res.string.features_print_v2_price_tags__print_and_replace)
  map.put("features_print_v2_price_tags__printed", Res.string.features_print_v2_price_tags__printed)
  map.put("features_print_v2_price_tags__promo_description", Res.string.features_print_v2_price_tags__promo_description)
  map.put("features_print_v2_price_tags__queue", Res.string.features_print_v2_price_tags__queue)
  map.put("features_print_v2_price_tags__scale_layouts", Res.string.features_print_v2_price_tags__scale_layouts)
  map.put("features_print_v2_price_tags__scan_price_tags", Res.string.features_print_v2_price_tags__scan_price_tags)
  map.put("features_print_v2_price_tags__select_all", Res.string.features_print_v2_price_tags__select_all)
  map.put("features_print_v2_price_tags__select_printer", Res.string.features_print_v2_price_tags__select_printer)
  map.put("features_print_v2_price_tags__sort_default", Res.string.features_print_v2_price_tags__sort_default)
  map.put("features_print_v2_price_tags__sort_scan_new", Res.string.features_print_v2_price_tags__sort_scan_new)
  map.put("features_print_v2_price_tags__sort_scan_old", Res.string.features_print_v2_price_tags__sort_scan_old)
  // Nine puts remain after this one among the features_ keys up to warning_title. Then come the
  // two common__ keys and the two sort action keys.
  map.put("features_print_v2_price_tags__sort_title", Res.string.features_print_v2_price_tags__sort_title)
  map.put("features_print_v2_price_tags__standard_description", Res.string.features_print_v2_price_tags__standard_description)
  map.put("features_print_v2_price_tags__still_empty", Res.string.features_print_v2_price_tags__still_empty)
  map.put("features_print_v2_price_tags__stock_fallback", Res.string.features_print_v2_price_tags__stock_fallback)
  map.put("features_print_v2_price_tags__stock_kg", Res.string.features_print_v2_price_tags__stock_kg)
  map.put("features_print_v2_price_tags__stock_st", Res.string.features_print_v2_price_tags__stock_st)
  map.put("features_print_v2_price_tags__stock_up", Res.string.features_print_v2_price_tags__stock_up)
  map.put("features_print_v2_price_tags__to_print", Res.string.features_print_v2_price_tags__to_print)
  map.put("features_print_v2_price_tags__to_task", Res.string.features_print_v2_price_tags__to_task)
  map.put("features_print_v2_price_tags__warning_title", Res.string.features_print_v2_price_tags__warning_title)
  // common__ keys go into the same map as the features_ keys. If the same map later gets another
  // put with the key common__apply or common__cancel, that later put wins.
  map.put("common__apply", Res.string.common__apply)
  map.put("common__cancel", Res.string.common__cancel)
  map.put("features_print_v2_price_tags__sort_apply", Res.string.features_print_v2_price_tags__sort_apply)
  // This is the last of the 54 puts. A property added above without a matching put here can only
  // be reached by direct reference, not through the map.
  map.put("features_print_v2_price_tags__sort_cancel", Res.string.features_print_v2_price_tags__sort_cancel)
}
