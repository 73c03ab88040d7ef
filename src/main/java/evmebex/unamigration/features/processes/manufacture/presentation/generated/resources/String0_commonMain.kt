/*
 * Declares one lazily built StringResource for each string key of the manufacture feature, each
 * pointing at a byte range inside a single commonMain .cvr file, plus a collector that puts all of
 * them into a map supplied by the caller, keyed by name. Every property is an extension on
 * Res.string, so callers reach it as Res.string.<key>, and its StringResource is created on first
 * read and then reused. Each resource has exactly one ResourceItem with no qualifiers, so the same
 * byte range serves every environment. The collector reads every property, so calling it forces
 * all of them to be built.
 */
package evmebex.unamigration.features.processes.manufacture.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix of this package's resources; every path literal below begins with exactly this
 * text, so moving the .cvr file means changing the prefix and each literal together.
 */
private const val MD = "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/"

/**
 * The first argument is the id with a "string:" prefix, the second is the bare key that the
 * collector map uses; in the item, 10 and 62 are the start offset and length in bytes, so this
 * entry covers bytes 10 through 71 of the file.
 */
internal val Res.string.features_processes_manufacture__cancel: StringResource by lazy {
      StringResource("string:features_processes_manufacture__cancel", "features_processes_manufacture__cancel", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            10, 62)
      ))
}

/**
 * Ranges are packed with a one-byte gap: the entry above ends at 10 + 62 = 72, and this one starts
 * at 73 and runs 192 bytes.
 */
internal val Res.string.features_processes_manufacture__cannot_be_greater_than_current_date_and_time: StringResource by lazy {
      StringResource("string:features_processes_manufacture__cannot_be_greater_than_current_date_and_time", "features_processes_manufacture__cannot_be_greater_than_current_date_and_time", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            73, 192)
      ))
}

/**
 * 73 + 192 = 265 closes the previous range, so this one begins at 266; changing any length without
 * shifting every later offset would make reads overlap or cut into neighbouring entries.
 */
internal val Res.string.features_processes_manufacture__confirm_quit: StringResource by lazy {
      StringResource("string:features_processes_manufacture__confirm_quit", "features_processes_manufacture__confirm_quit", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            266, 76)
      ))
}

/**
 * lazy uses its default synchronized mode, so concurrent first reads still build a single
 * StringResource instance for this key.
 */
internal val Res.string.features_processes_manufacture__date_of_manufacture: StringResource by lazy {
      StringResource("string:features_processes_manufacture__date_of_manufacture", "features_processes_manufacture__date_of_manufacture", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            343, 103)
      ))
}

/**
 * 447 follows 343 + 103 = 446 with the same one-byte spacing as the entries above.
 */
internal val Res.string.features_processes_manufacture__enter_plu: StringResource by lazy {
      StringResource("string:features_processes_manufacture__enter_plu", "features_processes_manufacture__enter_plu", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            447, 73)
      ))
}

/**
 * The empty qualifier set makes this item the default variant, so no locale or other environment
 * setting selects a different range.
 */
internal val Res.string.features_processes_manufacture__error: StringResource by lazy {
      StringResource("string:features_processes_manufacture__error", "features_processes_manufacture__error", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            521, 61)
      ))
}

/**
 * Ends at 583 + 88 = 671; the next range in the file, starting at 672, belongs to
 * manufacture_list_empty, not to the manufacture property declared just below.
 */
internal val Res.string.features_processes_manufacture__manual_enter: StringResource by lazy {
      StringResource("string:features_processes_manufacture__manual_enter", "features_processes_manufacture__manual_enter", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            583, 88)
      ))
}

/**
 * Declared before the list entries but stored after them: offset 1015 follows
 * manufacture_list_load_error's 819 + 195 = 1014, so declaration order here does not match byte
 * order in the file.
 */
internal val Res.string.features_processes_manufacture__manufacture: StringResource by lazy {
      StringResource("string:features_processes_manufacture__manufacture", "features_processes_manufacture__manufacture", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1015, 83)
      ))
}

/**
 * 672 is one past the end of manual_enter's range at 671, so this entry comes next in the file.
 */
internal val Res.string.features_processes_manufacture__manufacture_list_empty: StringResource by lazy {
      StringResource("string:features_processes_manufacture__manufacture_list_empty", "features_processes_manufacture__manufacture_list_empty", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            672, 146)
      ))
}

/**
 * This 195-byte range, from 819 to 1013, leads straight into the manufacture entry at 1015.
 */
internal val Res.string.features_processes_manufacture__manufacture_list_load_error: StringResource by lazy {
      StringResource("string:features_processes_manufacture__manufacture_list_load_error", "features_processes_manufacture__manufacture_list_load_error", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            819, 195)
      ))
}

/**
 * Picks up the packed sequence after the out-of-order manufacture entry: 1015 + 83 = 1098, so this
 * one starts at 1099.
 */
internal val Res.string.features_processes_manufacture__must_be_filled: StringResource by lazy {
      StringResource("string:features_processes_manufacture__must_be_filled", "features_processes_manufacture__must_be_filled", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1099, 110)
      ))
}

/**
 * 1210 = 1099 + 110 + 1, the end of must_be_filled plus the one-byte gap.
 */
internal val Res.string.features_processes_manufacture__must_be_more_zero: StringResource by lazy {
      StringResource("string:features_processes_manufacture__must_be_more_zero", "features_processes_manufacture__must_be_more_zero", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1210, 117)
      ))
}

/**
 * The shortest range in the file, 50 bytes covering 1328 through 1377.
 */
internal val Res.string.features_processes_manufacture__ok: StringResource by lazy {
      StringResource("string:features_processes_manufacture__ok", "features_processes_manufacture__ok", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1328, 50)
      ))
}

/**
 * own_production_short and own_production further down are separate resources with separate ranges
 * (1379 and 2812), so editing one leaves the other as it is.
 */
internal val Res.string.features_processes_manufacture__own_production_short: StringResource by lazy {
      StringResource("string:features_processes_manufacture__own_production_short", "features_processes_manufacture__own_production_short", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1379, 108)
      ))
}

/**
 * 1488 + 128 = 1616 ends one byte before the next entry's start at 1617.
 */
internal val Res.string.features_processes_manufacture__product_not_found_gk: StringResource by lazy {
      StringResource("string:features_processes_manufacture__product_not_found_gk", "features_processes_manufacture__product_not_found_gk", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1488, 128)
      ))
}

/**
 * The largest item, 278 bytes from 1617 to 1894; the id and key both repeat the full long name,
 * and the collector has to use this same key for a lookup to find it.
 */
internal val Res.string.features_processes_manufacture__production_date_time_must_be_less_than_sent_to_store_date_time: StringResource by lazy {
      StringResource("string:features_processes_manufacture__production_date_time_must_be_less_than_sent_to_store_date_time", "features_processes_manufacture__production_date_time_must_be_less_than_sent_to_store_date_time", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1617, 278)
      ))
}

/**
 * quantity and label_quantity further down are distinct resources with their own ranges, 1896 and
 * 2737.
 */
internal val Res.string.features_processes_manufacture__quantity: StringResource by lazy {
      StringResource("string:features_processes_manufacture__quantity", "features_processes_manufacture__quantity", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1896, 76)
      ))
}

/**
 * This message and the title below sit back to back: 1973 + 161 = 2134, then the title starts at
 * 2135.
 */
internal val Res.string.features_processes_manufacture__quit_without_save_changes_message: StringResource by lazy {
      StringResource("string:features_processes_manufacture__quit_without_save_changes_message", "features_processes_manufacture__quit_without_save_changes_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            1973, 161)
      ))
}

internal val Res.string.features_processes_manufacture__quit_without_save_changes_title: StringResource by lazy {
      StringResource("string:features_processes_manufacture__quit_without_save_changes_title", "features_processes_manufacture__quit_without_save_changes_title", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2135, 123)
      ))
}

/**
 * 2259 follows the title's 2135 + 123 = 2258.
 */
internal val Res.string.features_processes_manufacture__save: StringResource by lazy {
      StringResource("string:features_processes_manufacture__save", "features_processes_manufacture__save", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2259, 68)
      ))
}

/**
 * Starts at 2328, right after save ends at 2259 + 68 = 2327.
 */
internal val Res.string.features_processes_manufacture__scan_label: StringResource by lazy {
      StringResource("string:features_processes_manufacture__scan_label", "features_processes_manufacture__scan_label", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2328, 106)
      ))
}

/**
 * 2328 + 106 = 2434 ends the scan_label range, so this begins at 2435.
 */
internal val Res.string.features_processes_manufacture__sent_to_store: StringResource by lazy {
      StringResource("string:features_processes_manufacture__sent_to_store", "features_processes_manufacture__sent_to_store", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2435, 89)
      ))
}

internal val Res.string.features_processes_manufacture__time: StringResource by lazy {
      StringResource("string:features_processes_manufacture__time", "features_processes_manufacture__time", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2525, 60)
      ))
}

/**
 * 2525 + 60 = 2585 closes time, so this entry starts at 2586.
 */
internal val Res.string.features_processes_manufacture__try_again: StringResource by lazy {
      StringResource("string:features_processes_manufacture__try_again", "features_processes_manufacture__try_again", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2586, 97)
      ))
}

/**
 * 2586 + 97 = 2683 puts this at 2684; from try_again onward the declarations again follow byte
 * order.
 */
internal val Res.string.features_processes_manufacture__done: StringResource by lazy {
      StringResource("string:features_processes_manufacture__done", "features_processes_manufacture__done", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2684, 52)
      ))
}

internal val Res.string.features_processes_manufacture__label_quantity: StringResource by lazy {
      StringResource("string:features_processes_manufacture__label_quantity", "features_processes_manufacture__label_quantity", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2737, 74)
      ))
}

/**
 * 2737 + 74 = 2811 closes label_quantity, so this starts at 2812 and also spans 74 bytes.
 */
internal val Res.string.features_processes_manufacture__own_production: StringResource by lazy {
      StringResource("string:features_processes_manufacture__own_production", "features_processes_manufacture__own_production", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2812, 74)
      ))
}

/**
 * The last range in the file, running from 2887 to 2947; no declared offset lies beyond it.
 */
internal val Res.string.features_processes_manufacture__time_hint: StringResource by lazy {
      StringResource("string:features_processes_manufacture__time_hint", "features_processes_manufacture__time_hint", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/values/string.commonMain.cvr",
            2887, 61)
      ))
}

/**
 * Because of this opt-in annotation, any caller must itself opt in to InternalResourceApi to call
 * the collector; its argument must be mutable because entries are written into it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put registers a bare key, without the "string:" prefix, and reads the property, which
  // triggers its lazy construction; a key already in the map is overwritten.
  map.put("features_processes_manufacture__cancel", Res.string.features_processes_manufacture__cancel)
  map.put("features_processes_manufacture__cannot_be_greater_than_current_date_and_time", Res.string.features_processes_manufacture__cannot_be_greater_than_current_date_and_time)
  map.put("features_processes_manufacture__confirm_quit", Res.string.features_processes_manufacture__confirm_quit)
  map.put("features_processes_manufacture__date_of_manufacture", Res.string.features_processes_manufacture__date_of_manufacture)
  map.put("features_processes_manufacture__enter_plu", Res.string.features_processes_manufacture__enter_plu)
  map.put("features_processes_manufacture__error", Res.string.features_processes_manufacture__error)
  map.put("features_processes_manufacture__manual_enter", Res.string.features_processes_manufacture__manual_enter)
  map.put("features_processes_manufacture__manufacture", Res.string.features_processes_manufacture__manufacture)
  map.put("features_processes_manufacture__manufacture_list_empty", Res.string.features_processes_manufacture__manufacture_list_empty)
  map.put("features_processes_manufacture__manufacture_list_load_error", Res.string.features_processes_manufacture__manufacture_list_load_error)
  map.put("features_processes_manufacture__must_be_filled", Res.string.features_processes_manufacture__must_be_filled)
  map.put("features_processes_manufacture__must_be_more_zero", Res.string.features_processes_manufacture__must_be_more_zero)
  map.put("features_processes_manufacture__ok", Res.string.features_processes_manufacture__ok)
  map.put("features_processes_manufacture__own_production_short", Res.string.features_processes_manufacture__own_production_short)
  map.put("features_processes_manufacture__product_not_found_gk", Res.string.features_processes_manufacture__product_not_found_gk)
  // Each key string here must equal the second argument of the StringResource it maps to, so
  // renaming a key means changing both places.
  map.put("features_processes_manufacture__production_date_time_must_be_less_than_sent_to_store_date_time", Res.string.features_processes_manufacture__production_date_time_must_be_less_than_sent_to_store_date_time)
  map.put("features_processes_manufacture__quantity", Res.string.features_processes_manufacture__quantity)
  map.put("features_processes_manufacture__quit_without_save_changes_message", Res.string.features_processes_manufacture__quit_without_save_changes_message)
  map.put("features_processes_manufacture__quit_without_save_changes_title", Res.string.features_processes_manufacture__quit_without_save_changes_title)
  map.put("features_processes_manufacture__save", Res.string.features_processes_manufacture__save)
  map.put("features_processes_manufacture__scan_label", Res.string.features_processes_manufacture__scan_label)
  map.put("features_processes_manufacture__sent_to_store", Res.string.features_processes_manufacture__sent_to_store)
  map.put("features_processes_manufacture__time", Res.string.features_processes_manufacture__time)
  map.put("features_processes_manufacture__try_again", Res.string.features_processes_manufacture__try_again)
  map.put("features_processes_manufacture__done", Res.string.features_processes_manufacture__done)
  map.put("features_processes_manufacture__label_quantity", Res.string.features_processes_manufacture__label_quantity)
  map.put("features_processes_manufacture__own_production", Res.string.features_processes_manufacture__own_production)
  // All 28 properties declared above are put into the map, in the same order as their
  // declarations.
  map.put("features_processes_manufacture__time_hint", Res.string.features_processes_manufacture__time_hint)
}
