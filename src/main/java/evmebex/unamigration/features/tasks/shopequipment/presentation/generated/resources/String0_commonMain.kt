/*
 * Declares forty lazily built string resource handles for the shop equipment screens, plus one
 * function that registers all of them in a caller's map by key. Each handle records an id, a key
 * and one ResourceItem that points at a byte range inside the single shared strings.commonMain.cvr
 * file. The Compose resources runtime uses that range later to load the text. The ranges follow
 * declaration order and sit back to back, with a one-byte gap between neighbours. A change to any
 * string's length therefore shifts every later offset, so the numbers here and the .cvr contents
 * must change together. Nothing is built until a property is read or the collector runs, and the
 * collector forces every handle at once.
 */
package evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix for this package's resources; the path strings in the items below begin with
 * this same text.
 */
private val MD: String = "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/"

/**
 * Extension property on Res.string. The default lazy mode is synchronized, so concurrent first
 * reads still build a single StringResource, and later reads return that cached instance. Its
 * range covers bytes 622 through 681 (622 + 60 - 1), and the next entry starts at 683, leaving
 * byte 682 between them. The pattern repeats for every property: each offset equals the previous
 * offset plus the previous length plus one.
 */
public val Res.string.features_shop_equipment__balance: StringResource by lazy {
      // The first argument is the id, which is the key with a "string:" prefix. The second is the
      // bare key, which the collector also uses as the map key. The set holds the variants: here
      // one ResourceItem with an empty qualifier set, so this single entry serves every locale and
      // configuration. Its two numbers are the byte offset and byte length of the encoded value
      // inside the .cvr file.
      StringResource("string:features_shop_equipment__balance", "features_shop_equipment__balance", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            622, 60)
          )
      )
    }

/**
 * Offset 683 with length 55 covers bytes 683 through 737, so the following entry begins at 739.
 */
public val Res.string.features_shop_equipment__cancel: StringResource by lazy {
      StringResource("string:features_shop_equipment__cancel", "features_shop_equipment__cancel", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            683, 55)
          )
      )
    }

/**
 * Length 218 from offset 739 ends at byte 956, and 958 is the next start.
 */
public val Res.string.features_shop_equipment__cant_expose_alarm_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__cant_expose_alarm_message", "features_shop_equipment__cant_expose_alarm_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            739, 218)
          )
      )
    }

/**
 * Covers 958 through 1186, since 958 + 229 = 1187 is the exclusive end; the neighbour begins at
 * 1188.
 */
public val Res.string.features_shop_equipment__check_not_in_stock_alarm_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__check_not_in_stock_alarm_message", "features_shop_equipment__check_not_in_stock_alarm_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            958, 229)
          )
      )
    }

/**
 * Bytes 1188 through 1305 (length 118); the name is used exactly as spelled, both here and in the
 * collector.
 */
public val Res.string.features_shop_equipment__checked_nad_done_text: StringResource by lazy {
      StringResource("string:features_shop_equipment__checked_nad_done_text", "features_shop_equipment__checked_nad_done_text", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1188, 118)
          )
      )
    }

/**
 * Offset 1307, length 65, last byte 1371; the next range starts at 1373.
 */
public val Res.string.features_shop_equipment__complete: StringResource by lazy {
      StringResource("string:features_shop_equipment__complete", "features_shop_equipment__complete", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1307, 65)
          )
      )
    }

/**
 * Covers 1373 through 1443 for 71 bytes.
 */
public val Res.string.features_shop_equipment__detail_control: StringResource by lazy {
      StringResource("string:features_shop_equipment__detail_control", "features_shop_equipment__detail_control", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1373, 71)
          )
      )
    }

/**
 * Covers 1445 through 1512; 1445 + 68 = 1513, and one skipped byte gives the next start of 1514.
 */
public val Res.string.features_shop_equipment__detail_end_date: StringResource by lazy {
      StringResource("string:features_shop_equipment__detail_end_date", "features_shop_equipment__detail_end_date", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1445, 68)
          )
      )
    }

/**
 * Seventy bytes, 1514 through 1583.
 */
public val Res.string.features_shop_equipment__detail_start_date: StringResource by lazy {
      StringResource("string:features_shop_equipment__detail_start_date", "features_shop_equipment__detail_start_date", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1514, 70)
          )
      )
    }

/**
 * Covers 1585 through 1646, which is 62 bytes.
 */
public val Res.string.features_shop_equipment__detail_status: StringResource by lazy {
      StringResource("string:features_shop_equipment__detail_status", "features_shop_equipment__detail_status", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1585, 62)
          )
      )
    }

/**
 * Covers 1648 through 1719, 72 bytes, ending one byte before the next offset of 1721.
 */
public val Res.string.features_shop_equipment__detail_type: StringResource by lazy {
      StringResource("string:features_shop_equipment__detail_type", "features_shop_equipment__detail_type", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1648, 72)
          )
      )
    }

/**
 * Covers 1721 through 1807 for 87 bytes.
 */
public val Res.string.features_shop_equipment__empty_product_list_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__empty_product_list_message", "features_shop_equipment__empty_product_list_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1721, 87)
          )
      )
    }

/**
 * Covers 1809 through 1921; 113 bytes.
 */
public val Res.string.features_shop_equipment__enter_barcode_or_plu: StringResource by lazy {
      StringResource("string:features_shop_equipment__enter_barcode_or_plu", "features_shop_equipment__enter_barcode_or_plu", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1809, 113)
          )
      )
    }

/**
 * Covers 1923 through 2023, 101 bytes.
 */
public val Res.string.features_shop_equipment__impossible_state: StringResource by lazy {
      StringResource("string:features_shop_equipment__impossible_state", "features_shop_equipment__impossible_state", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            1923, 101)
          )
      )
    }

/**
 * Covers 2025 through 2096, 72 bytes.
 */
public val Res.string.features_shop_equipment__instruction: StringResource by lazy {
      StringResource("string:features_shop_equipment__instruction", "features_shop_equipment__instruction", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2025, 72)
          )
      )
    }

/**
 * Covers 2098 through 2168, 71 bytes.
 */
public val Res.string.features_shop_equipment__no_product: StringResource by lazy {
      StringResource("string:features_shop_equipment__no_product", "features_shop_equipment__no_product", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2098, 71)
          )
      )
    }

/**
 * Covers 2170 through 2390, 221 bytes, one of the larger entries.
 */
public val Res.string.features_shop_equipment__no_scan_passport_dto_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__no_scan_passport_dto_message", "features_shop_equipment__no_scan_passport_dto_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2170, 221)
          )
      )
    }

/**
 * Covers 2392 through 2465, 74 bytes.
 */
public val Res.string.features_shop_equipment__not_price_tag: StringResource by lazy {
      StringResource("string:features_shop_equipment__not_price_tag", "features_shop_equipment__not_price_tag", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2392, 74)
          )
      )
    }

/**
 * Covers 2467 through 2648; 2467 + 182 = 2649 is the exclusive end.
 */
public val Res.string.features_shop_equipment__not_relevant_product_list_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__not_relevant_product_list_message", "features_shop_equipment__not_relevant_product_list_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2467, 182)
          )
      )
    }

/**
 * Covers 2650 through 2761, 112 bytes.
 */
public val Res.string.features_shop_equipment__not_relevant_product_list_title: StringResource by lazy {
      StringResource("string:features_shop_equipment__not_relevant_product_list_title", "features_shop_equipment__not_relevant_product_list_title", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2650, 112)
          )
      )
    }

/**
 * Covers 2763 through 2881, 119 bytes.
 */
public val Res.string.features_shop_equipment__not_valid_passport_dto_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__not_valid_passport_dto_message", "features_shop_equipment__not_valid_passport_dto_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2763, 119)
          )
      )
    }

/**
 * Covers 2883 through 3079, 197 bytes, longer than the message entry declared just above it.
 */
public val Res.string.features_shop_equipment__not_valid_passport_dto_title: StringResource by lazy {
      StringResource("string:features_shop_equipment__not_valid_passport_dto_title", "features_shop_equipment__not_valid_passport_dto_title", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            2883, 197)
          )
      )
    }

/**
 * The smallest range in the file: 43 bytes, 3081 through 3123.
 */
public val Res.string.features_shop_equipment__ok: StringResource by lazy {
      StringResource("string:features_shop_equipment__ok", "features_shop_equipment__ok", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3081, 43)
          )
      )
    }

/**
 * Covers 3125 through 3299, 175 bytes.
 */
public val Res.string.features_shop_equipment__passport_print_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__passport_print_message", "features_shop_equipment__passport_print_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3125, 175)
          )
      )
    }

/**
 * Covers 3301 through 3374, 74 bytes.
 */
public val Res.string.features_shop_equipment__post_action_title: StringResource by lazy {
      StringResource("string:features_shop_equipment__post_action_title", "features_shop_equipment__post_action_title", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3301, 74)
          )
      )
    }

/**
 * Covers 3376 through 3547, 172 bytes.
 */
public val Res.string.features_shop_equipment__print_and_scan_tag_text: StringResource by lazy {
      StringResource("string:features_shop_equipment__print_and_scan_tag_text", "features_shop_equipment__print_and_scan_tag_text", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3376, 172)
          )
      )
    }

/**
 * Covers 3549 through 3625, 77 bytes.
 */
public val Res.string.features_shop_equipment__reassign: StringResource by lazy {
      StringResource("string:features_shop_equipment__reassign", "features_shop_equipment__reassign", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3549, 77)
          )
      )
    }

/**
 * Covers 3627 through 3803, 177 bytes.
 */
public val Res.string.features_shop_equipment__scan_did_not_change_task: StringResource by lazy {
      StringResource("string:features_shop_equipment__scan_did_not_change_task", "features_shop_equipment__scan_did_not_change_task", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3627, 177)
          )
      )
    }

/**
 * Covers 3805 through 3899, 95 bytes.
 */
public val Res.string.features_shop_equipment__scan_error: StringResource by lazy {
      StringResource("string:features_shop_equipment__scan_error", "features_shop_equipment__scan_error", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3805, 95)
          )
      )
    }

/**
 * Covers 3901 through 4074, 174 bytes.
 */
public val Res.string.features_shop_equipment__scan_is_not_available: StringResource by lazy {
      StringResource("string:features_shop_equipment__scan_is_not_available", "features_shop_equipment__scan_is_not_available", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            3901, 174)
          )
      )
    }

/**
 * Covers 4076 through 4205, 130 bytes.
 */
public val Res.string.features_shop_equipment__scan_passport_dto: StringResource by lazy {
      StringResource("string:features_shop_equipment__scan_passport_dto", "features_shop_equipment__scan_passport_dto", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4076, 130)
          )
      )
    }

/**
 * Covers 4207 through 4340, 134 bytes.
 */
public val Res.string.features_shop_equipment__scan_product_or_price_tag: StringResource by lazy {
      StringResource("string:features_shop_equipment__scan_product_or_price_tag", "features_shop_equipment__scan_product_or_price_tag", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4207, 134)
          )
      )
    }

/**
 * Covers 4342 through 4443, 102 bytes.
 */
public val Res.string.features_shop_equipment__scan_product_text: StringResource by lazy {
      StringResource("string:features_shop_equipment__scan_product_text", "features_shop_equipment__scan_product_text", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4342, 102)
          )
      )
    }

/**
 * Covers 4445 through 4542, 98 bytes.
 */
public val Res.string.features_shop_equipment__scan_tag_text: StringResource by lazy {
      StringResource("string:features_shop_equipment__scan_tag_text", "features_shop_equipment__scan_tag_text", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4445, 98)
          )
      )
    }

/**
 * Covers 4544 through 4677, 134 bytes.
 */
public val Res.string.features_shop_equipment__set_and_scan_product_text: StringResource by lazy {
      StringResource("string:features_shop_equipment__set_and_scan_product_text", "features_shop_equipment__set_and_scan_product_text", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4544, 134)
          )
      )
    }

/**
 * The largest range here: 254 bytes, 4679 through 4932.
 */
public val Res.string.features_shop_equipment__to_complete_this_task_reassign_it: StringResource by lazy {
      StringResource("string:features_shop_equipment__to_complete_this_task_reassign_it", "features_shop_equipment__to_complete_this_task_reassign_it", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4679, 254)
          )
      )
    }

/**
 * From here on, declaration order breaks from the alphabetical order of the entries above, yet the
 * offsets keep climbing. This range covers 4934 through 4993 (60 bytes).
 */
public val Res.string.features_shop_equipment__cant_expose: StringResource by lazy {
      StringResource("string:features_shop_equipment__cant_expose", "features_shop_equipment__cant_expose", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4934, 60)
          )
      )
    }

/**
 * Covers 4995 through 5075, 81 bytes.
 */
public val Res.string.features_shop_equipment__checked_not_in_stock: StringResource by lazy {
      StringResource("string:features_shop_equipment__checked_not_in_stock", "features_shop_equipment__checked_not_in_stock", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            4995, 81)
          )
      )
    }

/**
 * Covers 5077 through 5156, 80 bytes.
 */
public val Res.string.features_shop_equipment__quick_print_message: StringResource by lazy {
      StringResource("string:features_shop_equipment__quick_print_message", "features_shop_equipment__quick_print_message", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            5077, 80)
          )
      )
    }

/**
 * The final range: 5158 + 88 = 5246, so it ends at byte 5245, and no declared entry reaches past
 * that point of the file.
 */
public val Res.string.features_shop_equipment__unknown_barcode_counter: StringResource by lazy {
      StringResource("string:features_shop_equipment__unknown_barcode_counter", "features_shop_equipment__unknown_barcode_counter", setOf(
        ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/values/strings.commonMain.cvr",
            5158, 88)
          )
      )
    }

/**
 * Puts each of the forty handles into the given map under its bare key. Reading each Res.string
 * property here runs its lazy initializer, so every handle exists once the call returns. The map
 * keeps other keys untouched, and a key that is already present is overwritten by put. The
 * annotation makes callers opt in to the library's internal API, and internal visibility keeps the
 * function inside this module.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the exact text of the second StringResource argument of the property stored
  // with it. A rename must change both places, or a lookup by key would miss the string or reach a
  // different one.
  map.put("features_shop_equipment__balance", Res.string.features_shop_equipment__balance)
  map.put("features_shop_equipment__cancel", Res.string.features_shop_equipment__cancel)
  map.put("features_shop_equipment__cant_expose_alarm_message", Res.string.features_shop_equipment__cant_expose_alarm_message)
  map.put("features_shop_equipment__check_not_in_stock_alarm_message", Res.string.features_shop_equipment__check_not_in_stock_alarm_message)
  map.put("features_shop_equipment__checked_nad_done_text", Res.string.features_shop_equipment__checked_nad_done_text)
  map.put("features_shop_equipment__complete", Res.string.features_shop_equipment__complete)
  map.put("features_shop_equipment__detail_control", Res.string.features_shop_equipment__detail_control)
  map.put("features_shop_equipment__detail_end_date", Res.string.features_shop_equipment__detail_end_date)
  map.put("features_shop_equipment__detail_start_date", Res.string.features_shop_equipment__detail_start_date)
  map.put("features_shop_equipment__detail_status", Res.string.features_shop_equipment__detail_status)
  map.put("features_shop_equipment__detail_type", Res.string.features_shop_equipment__detail_type)
  map.put("features_shop_equipment__empty_product_list_message", Res.string.features_shop_equipment__empty_product_list_message)
  map.put("features_shop_equipment__enter_barcode_or_plu", Res.string.features_shop_equipment__enter_barcode_or_plu)
  map.put("features_shop_equipment__impossible_state", Res.string.features_shop_equipment__impossible_state)
  map.put("features_shop_equipment__instruction", Res.string.features_shop_equipment__instruction)
  map.put("features_shop_equipment__no_product", Res.string.features_shop_equipment__no_product)
  map.put("features_shop_equipment__no_scan_passport_dto_message", Res.string.features_shop_equipment__no_scan_passport_dto_message)
  map.put("features_shop_equipment__not_price_tag", Res.string.features_shop_equipment__not_price_tag)
  map.put("features_shop_equipment__not_relevant_product_list_message", Res.string.features_shop_equipment__not_relevant_product_list_message)
  map.put("features_shop_equipment__not_relevant_product_list_title", Res.string.features_shop_equipment__not_relevant_product_list_title)
  map.put("features_shop_equipment__not_valid_passport_dto_message", Res.string.features_shop_equipment__not_valid_passport_dto_message)
  map.put("features_shop_equipment__not_valid_passport_dto_title", Res.string.features_shop_equipment__not_valid_passport_dto_title)
  map.put("features_shop_equipment__ok", Res.string.features_shop_equipment__ok)
  map.put("features_shop_equipment__passport_print_message", Res.string.features_shop_equipment__passport_print_message)
  map.put("features_shop_equipment__post_action_title", Res.string.features_shop_equipment__post_action_title)
  map.put("features_shop_equipment__print_and_scan_tag_text", Res.string.features_shop_equipment__print_and_scan_tag_text)
  map.put("features_shop_equipment__reassign", Res.string.features_shop_equipment__reassign)
  map.put("features_shop_equipment__scan_did_not_change_task", Res.string.features_shop_equipment__scan_did_not_change_task)
  map.put("features_shop_equipment__scan_error", Res.string.features_shop_equipment__scan_error)
  map.put("features_shop_equipment__scan_is_not_available", Res.string.features_shop_equipment__scan_is_not_available)
  map.put("features_shop_equipment__scan_passport_dto", Res.string.features_shop_equipment__scan_passport_dto)
  map.put("features_shop_equipment__scan_product_or_price_tag", Res.string.features_shop_equipment__scan_product_or_price_tag)
  map.put("features_shop_equipment__scan_product_text", Res.string.features_shop_equipment__scan_product_text)
  map.put("features_shop_equipment__scan_tag_text", Res.string.features_shop_equipment__scan_tag_text)
  map.put("features_shop_equipment__set_and_scan_product_text", Res.string.features_shop_equipment__set_and_scan_product_text)
  map.put("features_shop_equipment__to_complete_this_task_reassign_it", Res.string.features_shop_equipment__to_complete_this_task_reassign_it)
  // These four entries follow their declaration order, which matches their rising offsets, not the
  // alphabetical order used above.
  map.put("features_shop_equipment__cant_expose", Res.string.features_shop_equipment__cant_expose)
  map.put("features_shop_equipment__checked_not_in_stock", Res.string.features_shop_equipment__checked_not_in_stock)
  map.put("features_shop_equipment__quick_print_message", Res.string.features_shop_equipment__quick_print_message)
  // Last of forty puts, and all forty keys are distinct, so no put in this function replaces a
  // value written earlier in the same call.
  map.put("features_shop_equipment__unknown_barcode_counter", Res.string.features_shop_equipment__unknown_barcode_counter)
}
