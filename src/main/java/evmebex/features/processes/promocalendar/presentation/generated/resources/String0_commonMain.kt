/*
 * Declares lazily built string resource handles for the promo calendar screens and two common
 * keys, and registers all of them in a map the caller supplies. Each handle pairs a
 * "string:"-prefixed id with a plain key and one ResourceItem. That item has no qualifiers, a path
 * built from MD, and a byte offset and length inside values/strings.commonMain.cvr. No handle is
 * built until it is first read. Calling the collector function at the bottom reads every handle,
 * so it builds all 44 and makes each one reachable by its key.
 */
package evmebex.features.processes.promocalendar.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined to values/strings.commonMain.cvr in every ResourceItem below, so editing
 * it moves the lookup for all 44 resources at once. It must match where the packaged file lives.
 * The trailing slash is needed because each template puts the file path straight after the prefix.
 */
private const val MD = "composeResources/evmebex.features.processes.promocalendar.presentation.generated.resources/"

/**
 * Extension property on Res.string whose value comes from Kotlin's lazy delegate. The block runs
 * once, on the first read, and later reads return that same StringResource. The default
 * synchronized mode means concurrent first reads still produce one instance. The first argument is
 * the id and the second is the key that the collector map uses.
 */
internal val Res.string.features_processes_promo_calendar__all_promo: StringResource by lazy {
      // The single ResourceItem has an empty qualifier set, so it is the only variant offered for
      // any locale or theme. Its two numbers are the offset and the length in the file: 76 bytes
      // from offset 10 cover bytes 10 through 85. The next range starts at 87.
      StringResource("string:features_processes_promo_calendar__all_promo", "features_processes_promo_calendar__all_promo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 76)
      ))
    }

internal val Res.string.features_processes_promo_calendar__card_price_promo: StringResource by
      lazy {
      // 91 bytes from offset 87 end at byte 177. The next range in file order is
      // child_card_price_full at 179. Sorted by offset, every range in this file starts exactly
      // one byte past the end of the one before it, so a new or resized entry must keep that
      // spacing.
      StringResource("string:features_processes_promo_calendar__card_price_promo",
          "features_processes_promo_calendar__card_price_promo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 87, 91)
      ))
    }

internal val Res.string.features_processes_promo_calendar__child_card_price: StringResource by
      lazy {
      // Declaration order follows the keys, not the file. This entry starts at 296, while
      // child_card_price_full, declared after it, starts at 179 and ends at 294. To check ranges,
      // sort by offset rather than reading top to bottom.
      StringResource("string:features_processes_promo_calendar__child_card_price",
          "features_processes_promo_calendar__child_card_price", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 296, 87)
      ))
    }

internal val Res.string.features_processes_promo_calendar__child_card_price_full: StringResource by
      lazy {
      StringResource("string:features_processes_promo_calendar__child_card_price_full",
          "features_processes_promo_calendar__child_card_price_full", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 179, 116)
      ))
    }

/**
 * 68 bytes from 384 end at 451. The range before it, child_card_price, ends at 382, and
 * current_stock follows at 453.
 */
internal val Res.string.features_processes_promo_calendar__close: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__close",
          "features_processes_promo_calendar__close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 384, 68)
      ))
    }

/**
 * 96 bytes from 453 end at 548, leaving filters to begin at 550.
 */
internal val Res.string.features_processes_promo_calendar__current_stock: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__current_stock",
          "features_processes_promo_calendar__current_stock", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 453, 96)
      ))
    }

/**
 * 70 bytes from 550 end at 619, and from starts at 621.
 */
internal val Res.string.features_processes_promo_calendar__filters: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__filters",
          "features_processes_promo_calendar__filters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 550, 70)
      ))
    }

/**
 * 55 bytes from 621 end at 675, and goods_in_transit takes over at 677.
 */
internal val Res.string.features_processes_promo_calendar__from: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__from",
          "features_processes_promo_calendar__from", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 621, 55)
      ))
    }

internal val Res.string.features_processes_promo_calendar__goods_in_transit: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__goods_in_transit",
          "features_processes_promo_calendar__goods_in_transit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 677, 91)
      ))
    }

/**
 * 65 bytes from 769 end at 833. no and ok follow at 835 and 889, each 53 bytes long.
 */
internal val Res.string.features_processes_promo_calendar__m_plus_n_promo: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__m_plus_n_promo",
          "features_processes_promo_calendar__m_plus_n_promo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 769, 65)
      ))
    }

internal val Res.string.features_processes_promo_calendar__no: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__no",
          "features_processes_promo_calendar__no", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 835, 53)
      ))
    }

internal val Res.string.features_processes_promo_calendar__ok: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__ok",
          "features_processes_promo_calendar__ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 889, 53)
      ))
    }

/**
 * Declared before price_tag_added_to_print_queue but stored after it. That entry spans 943 to
 * 1095, and this one starts at 1097 and ends at 1156.
 */
internal val Res.string.features_processes_promo_calendar__price: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__price",
          "features_processes_promo_calendar__price", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1097, 60)
      ))
    }

/**
 * The type name wraps onto the next line but still forms one declaration. 153 bytes from 943 end
 * at 1095.
 */
internal val Res.string.features_processes_promo_calendar__price_tag_added_to_print_queue: StringResource
      by lazy {
      StringResource("string:features_processes_promo_calendar__price_tag_added_to_print_queue",
          "features_processes_promo_calendar__price_tag_added_to_print_queue", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 943, 153)
      ))
    }

/**
 * 84 bytes from 1158 end at 1241. The 60-byte price range ends at 1156, just before this one.
 */
internal val Res.string.features_processes_promo_calendar__print_all: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__print_all",
          "features_processes_promo_calendar__print_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1158, 84)
      ))
    }

/**
 * 101 bytes from 1243 end at 1343. product_category and progressive_discount continue the run at
 * 1345 and 1449.
 */
internal val Res.string.features_processes_promo_calendar__print_settings: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__print_settings",
          "features_processes_promo_calendar__print_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1243, 101)
      ))
    }

internal val Res.string.features_processes_promo_calendar__product_category: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__product_category",
          "features_processes_promo_calendar__product_category", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1345, 103)
      ))
    }

internal val Res.string.features_processes_promo_calendar__progressive_discount: StringResource by
      lazy {
      StringResource("string:features_processes_promo_calendar__progressive_discount",
          "features_processes_promo_calendar__progressive_discount", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1449, 115)
      ))
    }

/**
 * Stored after promo_type: that range spans 2147 to 2223, and this one covers 2225 to 2288.
 * quantity_discount_promo follows at 2290.
 */
internal val Res.string.features_processes_promo_calendar__promo: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__promo",
          "features_processes_promo_calendar__promo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2225, 64)
      ))
    }

/**
 * 81 bytes from 1565 end at 1645, and promo_period_mask starts at 1647.
 */
internal val Res.string.features_processes_promo_calendar__promo_date: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__promo_date",
          "features_processes_promo_calendar__promo_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1565, 81)
      ))
    }

internal val Res.string.features_processes_promo_calendar__promo_period_mask: StringResource by
      lazy {
      StringResource("string:features_processes_promo_calendar__promo_period_mask",
          "features_processes_promo_calendar__promo_period_mask", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1647, 84)
      ))
    }

/**
 * 195 bytes from 1732 end at 1926, and promo_products_not_found begins at 1928.
 */
internal val Res.string.features_processes_promo_calendar__promo_price_tag_added_to_print_queue:
      StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__promo_price_tag_added_to_print_queue",
          "features_processes_promo_calendar__promo_price_tag_added_to_print_queue", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1732, 195)
      ))
    }

/**
 * 135 bytes from 1928 end at 2062. The next range in the file is promo_types at 2064, even though
 * promo_type is declared between the two.
 */
internal val Res.string.features_processes_promo_calendar__promo_products_not_found: StringResource
      by lazy {
      StringResource("string:features_processes_promo_calendar__promo_products_not_found",
          "features_processes_promo_calendar__promo_products_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1928, 135)
      ))
    }

internal val Res.string.features_processes_promo_calendar__promo_type: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__promo_type",
          "features_processes_promo_calendar__promo_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2147, 77)
      ))
    }

/**
 * Declared after promo_type but stored before it. This range covers 2064 to 2145, and promo_type
 * starts at 2147.
 */
internal val Res.string.features_processes_promo_calendar__promo_types: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__promo_types",
          "features_processes_promo_calendar__promo_types", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2064, 82)
      ))
    }

/**
 * 118 bytes from 2290 end at 2407, and quick_print_message starts at 2409.
 */
internal val Res.string.features_processes_promo_calendar__quantity_discount_promo: StringResource
      by lazy {
      StringResource("string:features_processes_promo_calendar__quantity_discount_promo",
          "features_processes_promo_calendar__quantity_discount_promo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2290, 118)
      ))
    }

/**
 * 162 bytes from 2409 end at 2570. reset then follows at 2572.
 */
internal val Res.string.features_processes_promo_calendar__quick_print_message: StringResource by
      lazy {
      StringResource("string:features_processes_promo_calendar__quick_print_message",
          "features_processes_promo_calendar__quick_print_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2409, 162)
      ))
    }

internal val Res.string.features_processes_promo_calendar__reset: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__reset",
          "features_processes_promo_calendar__reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2572, 72)
      ))
    }

/**
 * 96 bytes from 2645 end at 2740. sign_top, small_layout_name and title then follow at 2742, 2822
 * and 2907.
 */
internal val Res.string.features_processes_promo_calendar__show_products: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__show_products",
          "features_processes_promo_calendar__show_products", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2645, 96)
      ))
    }

internal val Res.string.features_processes_promo_calendar__sign_top: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__sign_top",
          "features_processes_promo_calendar__sign_top", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2742, 79)
      ))
    }

internal val Res.string.features_processes_promo_calendar__small_layout_name: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__small_layout_name",
          "features_processes_promo_calendar__small_layout_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2822, 84)
      ))
    }

internal val Res.string.features_processes_promo_calendar__title: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__title",
          "features_processes_promo_calendar__title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2907, 88)
      ))
    }

/**
 * 53 bytes from 3299 end at 3351. It sits directly after the long invalid-layout message, although
 * it is declared before that one.
 */
internal val Res.string.features_processes_promo_calendar__to: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__to",
          "features_processes_promo_calendar__to", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3299, 53)
      ))
    }

/**
 * The longest range here: 302 bytes from 2996 end at 3297. The title range before it ends at 2994.
 */
internal val Res.string.features_processes_promo_calendar__to_print_air_layout_invalid_message:
      StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__to_print_air_layout_invalid_message",
          "features_processes_promo_calendar__to_print_air_layout_invalid_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2996, 302)
      ))
    }

/**
 * 63 bytes from 3353 end at 3415. warning and yes follow at 3417 and 3492.
 */
internal val Res.string.features_processes_promo_calendar__unit_rub: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__unit_rub",
          "features_processes_promo_calendar__unit_rub", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3353, 63)
      ))
    }

internal val Res.string.features_processes_promo_calendar__warning: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__warning",
          "features_processes_promo_calendar__warning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3417, 74)
      ))
    }

internal val Res.string.features_processes_promo_calendar__yes: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__yes",
          "features_processes_promo_calendar__yes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3492, 54)
      ))
    }

/**
 * The key has no feature prefix, but the id, key and item follow the same pattern as the feature
 * entries. 29 bytes from 3547 end at 3575, and the yes range ends at 3545.
 */
internal val Res.string.common__apply: StringResource by lazy {
      StringResource("string:common__apply",
          "common__apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3547, 29)
      ))
    }

/**
 * 35 bytes from 3577 end at 3611, and default_layout_name follows at 3613.
 */
internal val Res.string.common__dismiss: StringResource by lazy {
      StringResource("string:common__dismiss",
          "common__dismiss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3577, 35)
      ))
    }

/**
 * From here on, declarations no longer follow key order, but their offsets still rise in
 * declaration order. 90 bytes from 3613 end at 3702.
 */
internal val Res.string.features_processes_promo_calendar__default_layout_name: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__default_layout_name",
          "features_processes_promo_calendar__default_layout_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3613, 90)
      ))
    }

/**
 * 76 bytes from 3704 end at 3779.
 */
internal val Res.string.features_processes_promo_calendar__filters_reset: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__filters_reset",
          "features_processes_promo_calendar__filters_reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3704, 76)
      ))
    }

/**
 * 125 bytes from 3781 end at 3905, and print follows at 3907.
 */
internal val Res.string.features_processes_promo_calendar__price_tag_added_to_print_air_queue: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__price_tag_added_to_print_air_queue",
          "features_processes_promo_calendar__price_tag_added_to_print_air_queue", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3781, 125)
      ))
    }

internal val Res.string.features_processes_promo_calendar__print: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__print",
          "features_processes_promo_calendar__print", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3907, 56)
      ))
    }

/**
 * 55 bytes from 3964 end at byte 4018, the highest range end among the 44 entries.
 */
internal val Res.string.features_processes_promo_calendar__show: StringResource by lazy {
      StringResource("string:features_processes_promo_calendar__show",
          "features_processes_promo_calendar__show", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3964, 55)
      ))
    }

/**
 * Callers must opt in to InternalResourceApi to call this function. It fills the given map and
 * returns nothing.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads its property, which runs that property's lazy initializer if it has not run
  // yet. One call therefore builds every handle declared above. Each map key equals the second
  // constructor argument of its resource, so a lookup by key returns the matching handle.
  map.put("features_processes_promo_calendar__all_promo", Res.string.features_processes_promo_calendar__all_promo)
  map.put("features_processes_promo_calendar__card_price_promo", Res.string.features_processes_promo_calendar__card_price_promo)
  map.put("features_processes_promo_calendar__child_card_price", Res.string.features_processes_promo_calendar__child_card_price)
  map.put("features_processes_promo_calendar__child_card_price_full", Res.string.features_processes_promo_calendar__child_card_price_full)
  map.put("features_processes_promo_calendar__close", Res.string.features_processes_promo_calendar__close)
  map.put("features_processes_promo_calendar__current_stock", Res.string.features_processes_promo_calendar__current_stock)
  map.put("features_processes_promo_calendar__filters", Res.string.features_processes_promo_calendar__filters)
  map.put("features_processes_promo_calendar__from", Res.string.features_processes_promo_calendar__from)
  map.put("features_processes_promo_calendar__goods_in_transit", Res.string.features_processes_promo_calendar__goods_in_transit)
  map.put("features_processes_promo_calendar__m_plus_n_promo", Res.string.features_processes_promo_calendar__m_plus_n_promo)
  map.put("features_processes_promo_calendar__no", Res.string.features_processes_promo_calendar__no)
  map.put("features_processes_promo_calendar__ok", Res.string.features_processes_promo_calendar__ok)
  map.put("features_processes_promo_calendar__price", Res.string.features_processes_promo_calendar__price)
  map.put("features_processes_promo_calendar__price_tag_added_to_print_queue", Res.string.features_processes_promo_calendar__price_tag_added_to_print_queue)
  map.put("features_processes_promo_calendar__print_all", Res.string.features_processes_promo_calendar__print_all)
  map.put("features_processes_promo_calendar__print_settings", Res.string.features_processes_promo_calendar__print_settings)
  map.put("features_processes_promo_calendar__product_category", Res.string.features_processes_promo_calendar__product_category)
  map.put("features_processes_promo_calendar__progressive_discount", Res.string.features_processes_promo_calendar__progressive_discount)
  map.put("features_processes_promo_calendar__promo", Res.string.features_processes_promo_calendar__promo)
  map.put("features_processes_promo_calendar__promo_date", Res.string.features_processes_promo_calendar__promo_date)
  map.put("features_processes_promo_calendar__promo_period_mask", Res.string.features_processes_promo_calendar__promo_period_mask)
  map.put("features_processes_promo_calendar__promo_price_tag_added_to_print_queue", Res.string.features_processes_promo_calendar__promo_price_tag_added_to_print_queue)
  map.put("features_processes_promo_calendar__promo_products_not_found", Res.string.features_processes_promo_calendar__promo_products_not_found)
  map.put("features_processes_promo_calendar__promo_type", Res.string.features_processes_promo_calendar__promo_type)
  map.put("features_processes_promo_calendar__promo_types", Res.string.features_processes_promo_calendar__promo_types)
  map.put("features_processes_promo_calendar__quantity_discount_promo", Res.string.features_processes_promo_calendar__quantity_discount_promo)
  map.put("features_processes_promo_calendar__quick_print_message", Res.string.features_processes_promo_calendar__quick_print_message)
  map.put("features_processes_promo_calendar__reset", Res.string.features_processes_promo_calendar__reset)
  map.put("features_processes_promo_calendar__show_products", Res.string.features_processes_promo_calendar__show_products)
  map.put("features_processes_promo_calendar__sign_top", Res.string.features_processes_promo_calendar__sign_top)
  map.put("features_processes_promo_calendar__small_layout_name", Res.string.features_processes_promo_calendar__small_layout_name)
  map.put("features_processes_promo_calendar__title", Res.string.features_processes_promo_calendar__title)
  map.put("features_processes_promo_calendar__to", Res.string.features_processes_promo_calendar__to)
  map.put("features_processes_promo_calendar__to_print_air_layout_invalid_message", Res.string.features_processes_promo_calendar__to_print_air_layout_invalid_message)
  map.put("features_processes_promo_calendar__unit_rub", Res.string.features_processes_promo_calendar__unit_rub)
  map.put("features_processes_promo_calendar__warning", Res.string.features_processes_promo_calendar__warning)
  map.put("features_processes_promo_calendar__yes", Res.string.features_processes_promo_calendar__yes)
  // The two common keys go into the same map as the feature keys. MutableMap.put replaces any
  // earlier value under the same key, so a later put of common__apply into this map would replace
  // this handle.
  map.put("common__apply", Res.string.common__apply)
  map.put("common__dismiss", Res.string.common__dismiss)
  map.put("features_processes_promo_calendar__default_layout_name", Res.string.features_processes_promo_calendar__default_layout_name)
  map.put("features_processes_promo_calendar__filters_reset", Res.string.features_processes_promo_calendar__filters_reset)
  map.put("features_processes_promo_calendar__price_tag_added_to_print_air_queue", Res.string.features_processes_promo_calendar__price_tag_added_to_print_air_queue)
  map.put("features_processes_promo_calendar__print", Res.string.features_processes_promo_calendar__print)
  // Last registration. Calling the function twice with one map leaves these same 44 entries, and
  // entries under other keys are not touched. A property declared above without a put here can
  // still be read as Res.string, but it is absent from the map.
  map.put("features_processes_promo_calendar__show", Res.string.features_processes_promo_calendar__show)
}
