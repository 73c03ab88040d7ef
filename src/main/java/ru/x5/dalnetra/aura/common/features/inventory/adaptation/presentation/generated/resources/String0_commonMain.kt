/*
 * Builds one StringResource per UI text key as a lazily initialized extension property on
 * Res.string, each pointing at a byte range inside a single strings.commonMain.cvr file whose path
 * starts with MD. A property's object is created only when it is first read. Every item carries an
 * empty qualifier set, so the same bytes are used whatever configuration is active.
 * _collectCommonMainString0Resources reads all 46 properties and stores them by plain key in a map
 * the caller passes in, which forces each lazy value to initialize. The byte ranges follow the
 * file's own order, not the order of the declarations, and neighbouring ranges are always one byte
 * apart.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix interpolated into the path of all 46 items. Nothing here checks that the file exists
 * under this path, so renaming the package directory or editing this string without the other
 * changing only shows up when a string is actually read.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources/"

/**
 * Because this is a top-level extension property with a lazy delegate, a single StringResource
 * backs it whichever Res.string receiver it is read through. The lazy block runs once, in Kotlin's
 * default synchronized mode, on the first read. Every later read returns that same object.
 */
internal val Res.string.features_inventory_adaptation__actions_with_product_not_saved: StringResource by lazy {
      // The first argument is the id, the key with a "string:" prefix. The second is the plain
      // key, which must match the key used in the map.put call below. Renaming the property alone
      // changes neither, so the id, the key and the map entry have to be edited together.
      StringResource("string:features_inventory_adaptation__actions_with_product_not_saved", "features_inventory_adaptation__actions_with_product_not_saved",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 169),
      )
      )
    }

/**
 * A ResourceItem takes qualifiers, file path, byte offset and byte length. Offset 180 with length
 * 89 covers bytes 180 through 268. The previous entry covers 10 through 10 + 169 - 1 = 178, so
 * byte 179 sits between them. That one-byte gap separates every pair of neighbouring ranges in
 * this file.
 */
internal val Res.string.features_inventory_adaptation__all_categories: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__all_categories", "features_inventory_adaptation__all_categories",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 180, 89),
      )
      )
    }

/**
 * With a single item whose qualifier set is empty, there is no choice between variants for locale,
 * theme or density: every configuration reads bytes 270 through 344 for this key.
 */
internal val Res.string.features_inventory_adaptation__apply_action: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__apply_action", "features_inventory_adaptation__apply_action",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 270, 75),
      )
      )
    }

/**
 * Offsets are absolute positions in the shared file, so they chain: 346 + 66 = 412, and the next
 * range in byte order begins at 413. If one entry's length changes, every range after it in the
 * file moves too, and all those offsets have to change with it.
 */
internal val Res.string.features_inventory_adaptation__balance: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__balance", "features_inventory_adaptation__balance",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 346, 66),
      )
      )
    }

/**
 * Bytes 413 through 510. The following entry at 512 keeps the one-byte spacing, since 413 + 98 =
 * 511.
 */
internal val Res.string.features_inventory_adaptation__clear_list_question: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__clear_list_question", "features_inventory_adaptation__clear_list_question",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 413, 98),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__close: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__close", "features_inventory_adaptation__close",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 512, 64),
      )
      )
    }

/**
 * Length 72 starting at 577 ends at byte 648. The next range in the file, at 650, belongs to the
 * error entry declared right after this one.
 */
internal val Res.string.features_inventory_adaptation__condition: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__condition", "features_inventory_adaptation__condition",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 577, 72),
      )
      )
    }

/**
 * Lengths are byte counts of the stored entry, not character counts of the text, so they cannot be
 * derived from the key name. This range covers 650 through 841.
 */
internal val Res.string.features_inventory_adaptation__error_append_products_local_inventory: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__error_append_products_local_inventory", "features_inventory_adaptation__error_append_products_local_inventory",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 650, 192),
      )
      )
    }

/**
 * At 194 bytes this is the longest range here, spanning 843 through 1036.
 */
internal val Res.string.features_inventory_adaptation__error_load_products_for_local_inventory: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__error_load_products_for_local_inventory", "features_inventory_adaptation__error_load_products_for_local_inventory",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 843, 194),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__fact_balance_short: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__fact_balance_short", "features_inventory_adaptation__fact_balance_short",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1038, 89),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__filter: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__filter", "features_inventory_adaptation__filter",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1128, 61),
      )
      )
    }

/**
 * Bytes 1190 through 1281. The next range in the file starts at 1283 and belongs to
 * leave_local_inventory_question, not to leave, which is declared next.
 */
internal val Res.string.features_inventory_adaptation__find_category: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__find_category", "features_inventory_adaptation__find_category",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1190, 92),
      )
      )
    }

/**
 * Declaration order and byte order differ here. This entry sits at 1381, after the range 1283
 * through 1379 of the property declared below it. Offsets therefore cannot be guessed from a
 * property's position in this file; only the file's byte layout decides them.
 */
internal val Res.string.features_inventory_adaptation__leave: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__leave", "features_inventory_adaptation__leave",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1381, 60),
      )
      )
    }

/**
 * Ends at 1283 + 97 - 1 = 1379, one byte before leave's range at 1381. The two ranges swap places
 * relative to their declarations.
 */
internal val Res.string.features_inventory_adaptation__leave_local_inventory_question: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__leave_local_inventory_question", "features_inventory_adaptation__leave_local_inventory_question",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1283, 97),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__local_inventory_short: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__local_inventory_short", "features_inventory_adaptation__local_inventory_short",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1442, 68),
      )
      )
    }

/**
 * Same swap as with leave: this range starts at 1687, after the 1511 through 1685 range of the
 * property declared next.
 */
internal val Res.string.features_inventory_adaptation__need_to_process: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__need_to_process", "features_inventory_adaptation__need_to_process",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1687, 106),
      )
      )
    }

/**
 * 1511 + 175 = 1686, and need_to_process above begins at 1687, so the longer key comes first in
 * the file.
 */
internal val Res.string.features_inventory_adaptation__need_to_process_one_product_at_least: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__need_to_process_one_product_at_least", "features_inventory_adaptation__need_to_process_one_product_at_least",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1511, 175),
      )
      )
    }

/**
 * Offset 2016 places this after both no_data at 1794 and no_products_for_local_inventory at 1869,
 * though it is declared before them.
 */
internal val Res.string.features_inventory_adaptation__no: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__no", "features_inventory_adaptation__no",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2016, 49),
      )
      )
    }

/**
 * Bytes 1794 through 1867. The next range in the file, 1869, belongs to the property declared
 * below this one.
 */
internal val Res.string.features_inventory_adaptation__no_data: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__no_data", "features_inventory_adaptation__no_data",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1794, 74),
      )
      )
    }

/**
 * 1869 + 146 = 2015, which is exactly the one-byte gap before no at 2016.
 */
internal val Res.string.features_inventory_adaptation__no_products_for_local_inventory: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__no_products_for_local_inventory", "features_inventory_adaptation__no_products_for_local_inventory",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1869, 146),
      )
      )
    }

/**
 * Same length, 49, as no. Its range 2066 through 2114 directly follows no's range 2016 through
 * 2064.
 */
internal val Res.string.features_inventory_adaptation__ok: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__ok", "features_inventory_adaptation__ok",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2066, 49),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__product_categories: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__product_categories", "features_inventory_adaptation__product_categories",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2116, 101),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__product_category: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__product_category", "features_inventory_adaptation__product_category",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2218, 99),
      )
      )
    }

/**
 * Bytes 2318 through 2444. Like every item here it has a single default variant.
 */
internal val Res.string.features_inventory_adaptation__product_not_found_gk: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__product_not_found_gk", "features_inventory_adaptation__product_not_found_gk",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2318, 127),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__ready_state: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__ready_state", "features_inventory_adaptation__ready_state",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2446, 66),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__reset_all: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__reset_all", "features_inventory_adaptation__reset_all",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2513, 80),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__scan_product: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__scan_product", "features_inventory_adaptation__scan_product",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2594, 99),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__select_all: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__select_all", "features_inventory_adaptation__select_all",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2694, 77),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__selected: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__selected", "features_inventory_adaptation__selected",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2772, 67),
      )
      )
    }

/**
 * 2840 + 81 = 2921, and send_to_local_inventory starts at 2922. From this point byte order and
 * declaration order agree again until the end of the file.
 */
internal val Res.string.features_inventory_adaptation__send_to_gk: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__send_to_gk", "features_inventory_adaptation__send_to_gk",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2840, 81),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__send_to_local_inventory: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__send_to_local_inventory", "features_inventory_adaptation__send_to_local_inventory",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2922, 102),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__sending_to_gk: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__sending_to_gk", "features_inventory_adaptation__sending_to_gk",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3025, 84),
      )
      )
    }

/**
 * Bytes 3110 through 3162. Its short length does not change how it is looked up: the reader still
 * uses the path, offset and length given here.
 */
internal val Res.string.features_inventory_adaptation__sign_colon: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__sign_colon", "features_inventory_adaptation__sign_colon",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3110, 53),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__stay: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__stay", "features_inventory_adaptation__stay",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3164, 67),
      )
      )
    }

/**
 * Bytes 3232 through 3370. The try_again range that follows starts at 3372.
 */
internal val Res.string.features_inventory_adaptation__this_action_cannot_be_undone: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__this_action_cannot_be_undone", "features_inventory_adaptation__this_action_cannot_be_undone",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3232, 139),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__try_again: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__try_again", "features_inventory_adaptation__try_again",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3372, 96),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__unselect_all: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__unselect_all", "features_inventory_adaptation__unselect_all",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3469, 75),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__with_deviations: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__with_deviations", "features_inventory_adaptation__with_deviations",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3545, 90),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__without_deviations: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__without_deviations", "features_inventory_adaptation__without_deviations",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3636, 93),
      )
      )
    }

/**
 * Ends at 3730 + 50 - 1 = 3779. The properties declared after this one continue the same byte
 * sequence at 3781 rather than filling earlier gaps.
 */
internal val Res.string.features_inventory_adaptation__yes: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__yes", "features_inventory_adaptation__yes",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3730, 50),
      )
      )
    }

/**
 * Declared after yes, and its offset also comes after yes's range: 3781 = 3730 + 50 + 1. This key
 * and the five after it occupy the tail of the file.
 */
internal val Res.string.features_inventory_adaptation__actual_stock: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__actual_stock", "features_inventory_adaptation__actual_stock",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3781, 67),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__confirm: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__confirm", "features_inventory_adaptation__confirm",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3849, 58),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__save: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__save", "features_inventory_adaptation__save",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3908, 51),
      )
      )
    }

/**
 * Bytes 3960 through 4046, followed by send at 4048.
 */
internal val Res.string.features_inventory_adaptation__search_by_categories: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__search_by_categories", "features_inventory_adaptation__search_by_categories",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3960, 87),
      )
      )
    }

internal val Res.string.features_inventory_adaptation__send: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__send", "features_inventory_adaptation__send",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4048, 51),
      )
      )
    }

/**
 * Last range: 4100 through 4151, the highest byte any item in this file refers to.
 */
internal val Res.string.features_inventory_adaptation__stock: StringResource by lazy {
      StringResource("string:features_inventory_adaptation__stock", "features_inventory_adaptation__stock",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4100, 52),
      )
      )
    }

/**
 * Callers must opt in to InternalResourceApi before calling this. The function fills the caller's
 * map in place and returns nothing. Each Res.string read in the body triggers that property's lazy
 * block, so after one call all 46 StringResource objects exist. MutableMap.put replaces any value
 * already stored under the same key, so a second call, or a map that already holds these keys,
 * still ends with one entry per key pointing at the same objects.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the plain keys without the "string:" prefix that the ids carry. A lookup by id
  // instead of key would find nothing.
  map.put("features_inventory_adaptation__actions_with_product_not_saved", Res.string.features_inventory_adaptation__actions_with_product_not_saved)
  map.put("features_inventory_adaptation__all_categories", Res.string.features_inventory_adaptation__all_categories)
  map.put("features_inventory_adaptation__apply_action", Res.string.features_inventory_adaptation__apply_action)
  map.put("features_inventory_adaptation__balance", Res.string.features_inventory_adaptation__balance)
  map.put("features_inventory_adaptation__clear_list_question", Res.string.features_inventory_adaptation__clear_list_question)
  map.put("features_inventory_adaptation__close", Res.string.features_inventory_adaptation__close)
  map.put("features_inventory_adaptation__condition", Res.string.features_inventory_adaptation__condition)
  map.put("features_inventory_adaptation__error_append_products_local_inventory", Res.string.features_inventory_adaptation__error_append_products_local_inventory)
  map.put("features_inventory_adaptation__error_load_products_for_local_inventory", Res.string.features_inventory_adaptation__error_load_products_for_local_inventory)
  map.put("features_inventory_adaptation__fact_balance_short", Res.string.features_inventory_adaptation__fact_balance_short)
  map.put("features_inventory_adaptation__filter", Res.string.features_inventory_adaptation__filter)
  map.put("features_inventory_adaptation__find_category", Res.string.features_inventory_adaptation__find_category)
  // Entries are put in declaration order, not byte order, so leave comes before
  // leave_local_inventory_question here. That order only matters if the caller's map keeps
  // insertion order, as LinkedHashMap does and HashMap does not.
  map.put("features_inventory_adaptation__leave", Res.string.features_inventory_adaptation__leave)
  map.put("features_inventory_adaptation__leave_local_inventory_question", Res.string.features_inventory_adaptation__leave_local_inventory_question)
  map.put("features_inventory_adaptation__local_inventory_short", Res.string.features_inventory_adaptation__local_inventory_short)
  map.put("features_inventory_adaptation__need_to_process", Res.string.features_inventory_adaptation__need_to_process)
  map.put("features_inventory_adaptation__need_to_process_one_product_at_least", Res.string.features_inventory_adaptation__need_to_process_one_product_at_least)
  map.put("features_inventory_adaptation__no", Res.string.features_inventory_adaptation__no)
  map.put("features_inventory_adaptation__no_data", Res.string.features_inventory_adaptation__no_data)
  map.put("features_inventory_adaptation__no_products_for_local_inventory", Res.string.features_inventory_adaptation__no_products_for_local_inventory)
  map.put("features_inventory_adaptation__ok", Res.string.features_inventory_adaptation__ok)
  map.put("features_inventory_adaptation__product_categories", Res.string.features_inventory_adaptation__product_categories)
  map.put("features_inventory_adaptation__product_category", Res.string.features_inventory_adaptation__product_category)
  map.put("features_inventory_adaptation__product_not_found_gk", Res.string.features_inventory_adaptation__product_not_found_gk)
  map.put("features_inventory_adaptation__ready_state", Res.string.features_inventory_adaptation__ready_state)
  map.put("features_inventory_adaptation__reset_all", Res.string.features_inventory_adaptation__reset_all)
  map.put("features_inventory_adaptation__scan_product", Res.string.features_inventory_adaptation__scan_product)
  map.put("features_inventory_adaptation__select_all", Res.string.features_inventory_adaptation__select_all)
  map.put("features_inventory_adaptation__selected", Res.string.features_inventory_adaptation__selected)
  map.put("features_inventory_adaptation__send_to_gk", Res.string.features_inventory_adaptation__send_to_gk)
  map.put("features_inventory_adaptation__send_to_local_inventory", Res.string.features_inventory_adaptation__send_to_local_inventory)
  map.put("features_inventory_adaptation__sending_to_gk", Res.string.features_inventory_adaptation__sending_to_gk)
  map.put("features_inventory_adaptation__sign_colon", Res.string.features_inventory_adaptation__sign_colon)
  map.put("features_inventory_adaptation__stay", Res.string.features_inventory_adaptation__stay)
  map.put("features_inventory_adaptation__this_action_cannot_be_undone", Res.string.features_inventory_adaptation__this_action_cannot_be_undone)
  map.put("features_inventory_adaptation__try_again", Res.string.features_inventory_adaptation__try_again)
  map.put("features_inventory_adaptation__unselect_all", Res.string.features_inventory_adaptation__unselect_all)
  map.put("features_inventory_adaptation__with_deviations", Res.string.features_inventory_adaptation__with_deviations)
  map.put("features_inventory_adaptation__without_deviations", Res.string.features_inventory_adaptation__without_deviations)
  map.put("features_inventory_adaptation__yes", Res.string.features_inventory_adaptation__yes)
  // The last six puts register the keys declared after yes, keeping the put order in step with the
  // declarations above.
  map.put("features_inventory_adaptation__actual_stock", Res.string.features_inventory_adaptation__actual_stock)
  map.put("features_inventory_adaptation__confirm", Res.string.features_inventory_adaptation__confirm)
  map.put("features_inventory_adaptation__save", Res.string.features_inventory_adaptation__save)
  map.put("features_inventory_adaptation__search_by_categories", Res.string.features_inventory_adaptation__search_by_categories)
  map.put("features_inventory_adaptation__send", Res.string.features_inventory_adaptation__send)
  // After this line the map holds these 46 keys. A property added above without a matching put
  // here can still be read as Res.string.name, but lookups through the map will not find it.
  map.put("features_inventory_adaptation__stock", Res.string.features_inventory_adaptation__stock)
}
