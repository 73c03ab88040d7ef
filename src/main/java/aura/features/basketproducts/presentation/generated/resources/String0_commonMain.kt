/*
 * Exposes each string of this package as a lazily built StringResource extension on Res.string,
 * and registers all of them by key in a map the caller passes in. Every accessor points at one
 * byte range of the same strings.commonMain.cvr file under the MD prefix. Each uses an empty
 * qualifier set, so every locale and configuration reads that same range. The resource library
 * turns a StringResource into text by reading its range, while _collectCommonMainString0Resources
 * lets callers find resources by key string instead of by property. Each id is "string:" plus its
 * key, and the map key is that same key.
 */
package aura.features.basketproducts.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix that every ResourceItem below puts in front of
 * "values/strings.commonMain.cvr". No accessor builds its path any other way, so changing this
 * value moves all 35 entries at once.
 */
private const val MD: String = "composeResources/aura.features.basketproducts.presentation.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first read and returns the same instance after
 * that. A property that is never read is never built, and repeated reads give one identical
 * object.
 */
val Res.string.feature_basket_all_products_from_basket_products_be_deleted: StringResource by lazy {
      // In each ResourceItem the two numbers are the entry's byte offset and byte length inside
      // the cvr file. Here the entry covers bytes 10 through 164, byte 165 sits between ranges,
      // and the next entry starts at 166.
      StringResource(
  id = "string:feature_basket_all_products_from_basket_products_be_deleted", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 155)
    ), 
    key = "feature_basket_all_products_from_basket_products_be_deleted"
    )
      }

val Res.string.feature_basket_are_you_sure: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_are_you_sure", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 166, 63)
    ), 
    key = "feature_basket_are_you_sure"
    )
      }

/**
 * Offsets follow the chain next offset = offset + length + 1; from the entry above, 166 + 63 + 1 =
 * 230, which is this entry's offset.
 */
val Res.string.feature_basket_balance: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_balance", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 230, 50)
    ), 
    key = "feature_basket_balance"
    )
      }

val Res.string.feature_basket_basket_products: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_basket_products", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 281, 78)
    ), 
    key = "feature_basket_basket_products"
    )
      }

val Res.string.feature_basket_cancel: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_cancel", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 360, 45)
    ), 
    key = "feature_basket_cancel"
    )
      }

val Res.string.feature_basket_checkout_price: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_checkout_price", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 406, 69)
    ), 
    key = "feature_basket_checkout_price"
    )
      }

/**
 * File order is not declaration order here: this range ends at 476 + 49 = 525, and the range
 * starting at 526 belongs to feature_basket_delete_all_products, which is declared two accessors
 * later.
 */
val Res.string.feature_basket_correction: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_correction", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 476, 49)
    ), 
    key = "feature_basket_correction"
    )
      }

/**
 * This entry comes after feature_basket_delete_all in the file (617 + 61 + 1 = 679). Reordering
 * these declarations changes nothing about which bytes each one reads; only the offset and length
 * pair decides that.
 */
val Res.string.feature_basket_delete: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_delete", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 679, 49)
    ), 
    key = "feature_basket_delete"
    )
      }

val Res.string.feature_basket_delete_all: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_delete_all", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 617, 61)
    ), 
    key = "feature_basket_delete_all"
    )
      }

val Res.string.feature_basket_delete_all_products: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_delete_all_products", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 526, 90)
    ), 
    key = "feature_basket_delete_all_products"
    )
      }

/**
 * Changing one entry's length shifts every later offset in the chain. For example, 729 + 103 + 1 =
 * 833 is where feature_basket_expected_delivery_date begins.
 */
val Res.string.feature_basket_enter_barcode_or_plu: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_enter_barcode_or_plu", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 729, 103)
    ), 
    key = "feature_basket_enter_barcode_or_plu"
    )
      }

val Res.string.feature_basket_expected_delivery_date: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_expected_delivery_date", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 833, 105)
    ), 
    key = "feature_basket_expected_delivery_date"
    )
      }

val Res.string.feature_basket_in_basket: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_in_basket", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 939, 56)
    ), 
    key = "feature_basket_in_basket"
    )
      }

val Res.string.feature_basket_just_plu: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_just_plu", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 996, 35)
    ), 
    key = "feature_basket_just_plu"
    )
      }

val Res.string.feature_basket_last_delivery: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_last_delivery", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1032, 72)
    ), 
    key = "feature_basket_last_delivery"
    )
      }

val Res.string.feature_basket_last_sale_abbreviated: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_last_sale_abbreviated", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1105, 76)
    ), 
    key = "feature_basket_last_sale_abbreviated"
    )
      }

/**
 * The same chain continues: 1182 + 131 + 1 = 1314, the offset used by feature_basket_manufacturer.
 */
val Res.string.feature_basket_list_sent_to_print_queue: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_list_sent_to_print_queue", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1182, 131)
    ), 
    key = "feature_basket_list_sent_to_print_queue"
    )
      }

/**
 * The single ResourceItem is still wrapped in setOf. A variant with non-empty qualifiers would be
 * a second item in this same set, with its own byte range.
 */
val Res.string.feature_basket_manufacturer: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_manufacturer", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1314, 71)
    ), 
    key = "feature_basket_manufacturer"
    )
      }

val Res.string.feature_basket_nothing_in_basket: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_nothing_in_basket", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1386, 92)
    ), 
    key = "feature_basket_nothing_in_basket"
    )
      }

/**
 * This is the longest range in this set, 183 bytes from 1479. It ends at byte 1661, and the next
 * entry starts at 1663.
 */
val Res.string.feature_basket_please_check_availability_of_basket_products_in_GKBO: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_please_check_availability_of_basket_products_in_GKBO", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1479, 183)
    ), 
    key = "feature_basket_please_check_availability_of_basket_products_in_GKBO"
    )
      }

val Res.string.feature_basket_presentation_stock: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_presentation_stock", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1663, 97)
    ), 
    key = "feature_basket_presentation_stock"
    )
      }

val Res.string.feature_basket_price_tag_added_to_print_queue: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_price_tag_added_to_print_queue", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1761, 133)
    ), 
    key = "feature_basket_price_tag_added_to_print_queue"
    )
      }

val Res.string.feature_basket_print_list_products: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_print_list_products", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1895, 106)
    ), 
    key = "feature_basket_print_list_products"
    )
      }

val Res.string.feature_basket_product_in_basket: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_product_in_basket", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2002, 80)
    ), 
    key = "feature_basket_product_in_basket"
    )
      }

val Res.string.feature_basket_product_on_way: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_product_on_way", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2083, 69)
    ), 
    key = "feature_basket_product_on_way"
    )
      }

val Res.string.feature_basket_product_removed_from_basket_products: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_product_removed_from_basket_products", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2153, 131)
    ), 
    key = "feature_basket_product_removed_from_basket_products"
    )
      }

val Res.string.feature_basket_quantity: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_quantity", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2285, 59)
    ), 
    key = "feature_basket_quantity"
    )
      }

val Res.string.feature_basket_save: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_save", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2345, 51)
    ), 
    key = "feature_basket_save"
    )
      }

val Res.string.feature_basket_scan_barcode_product: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_scan_barcode_product", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2397, 99)
    ), 
    key = "feature_basket_scan_barcode_product"
    )
      }

val Res.string.feature_basket_sold_today: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_sold_today", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2497, 73)
    ), 
    key = "feature_basket_sold_today"
    )
      }

/**
 * The chain does not stop here: 2571 + 42 + 1 = 2614 leads straight into
 * feature_basket_products_quantity. The four accessors below therefore continue the same byte
 * sequence in the same file.
 */
val Res.string.feature_basket_sum: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_sum", 
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2571, 42)
    ), 
    key = "feature_basket_sum"
    )
      }
val Res.string.feature_basket_products_quantity: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_products_quantity",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2614, 84)
    ),
    key = "feature_basket_products_quantity"
    )
      }

val Res.string.feature_basket_products_save: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_products_save",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2699, 76)
    ),
    key = "feature_basket_products_save"
    )
      }

val Res.string.feature_basket_products_sum: StringResource by lazy {
      StringResource(
  id = "string:feature_basket_products_sum",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2776, 71)
    ),
    key = "feature_basket_products_sum"
    )
      }

/**
 * This is the only key here without the feature_basket prefix, yet it reads the same cvr file and
 * is registered in the same map. Its range, bytes 2848 through 2931, is the highest offset among
 * the entries shown.
 */
val Res.string.feature_product_detail_add_extra: StringResource by lazy {
      StringResource(
  id = "string:feature_product_detail_add_extra",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2848, 84)
    ),
    key = "feature_product_detail_add_extra"
    )
      }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading a Res.string property in each put runs its lazy initializer, so one call builds every
  // StringResource in this file. A put replaces any value the map already holds under that key. No
  // key repeats in this list, so the map gains at most 35 new entries.
  map.put("feature_basket_all_products_from_basket_products_be_deleted", Res.string.feature_basket_all_products_from_basket_products_be_deleted)
  map.put("feature_basket_are_you_sure", Res.string.feature_basket_are_you_sure)
  map.put("feature_basket_balance", Res.string.feature_basket_balance)
  map.put("feature_basket_basket_products", Res.string.feature_basket_basket_products)
  map.put("feature_basket_cancel", Res.string.feature_basket_cancel)
  map.put("feature_basket_checkout_price", Res.string.feature_basket_checkout_price)
  map.put("feature_basket_correction", Res.string.feature_basket_correction)
  map.put("feature_basket_delete", Res.string.feature_basket_delete)
  map.put("feature_basket_delete_all", Res.string.feature_basket_delete_all)
  map.put("feature_basket_delete_all_products", Res.string.feature_basket_delete_all_products)
  map.put("feature_basket_enter_barcode_or_plu", Res.string.feature_basket_enter_barcode_or_plu)
  map.put("feature_basket_expected_delivery_date", Res.string.feature_basket_expected_delivery_date)
  map.put("feature_basket_in_basket", Res.string.feature_basket_in_basket)
  map.put("feature_basket_just_plu", Res.string.feature_basket_just_plu)
  map.put("feature_basket_last_delivery", Res.string.feature_basket_last_delivery)
  map.put("feature_basket_last_sale_abbreviated", Res.string.feature_basket_last_sale_abbreviated)
  map.put("feature_basket_list_sent_to_print_queue", Res.string.feature_basket_list_sent_to_print_queue)
  map.put("feature_basket_manufacturer", Res.string.feature_basket_manufacturer)
  map.put("feature_basket_nothing_in_basket", Res.string.feature_basket_nothing_in_basket)
  map.put("feature_basket_please_check_availability_of_basket_products_in_GKBO", Res.string.feature_basket_please_check_availability_of_basket_products_in_GKBO)
  map.put("feature_basket_presentation_stock", Res.string.feature_basket_presentation_stock)
  map.put("feature_basket_price_tag_added_to_print_queue", Res.string.feature_basket_price_tag_added_to_print_queue)
  map.put("feature_basket_print_list_products", Res.string.feature_basket_print_list_products)
  map.put("feature_basket_product_in_basket", Res.string.feature_basket_product_in_basket)
  map.put("feature_basket_product_on_way", Res.string.feature_basket_product_on_way)
  map.put("feature_basket_product_removed_from_basket_products", Res.string.feature_basket_product_removed_from_basket_products)
  map.put("feature_basket_quantity", Res.string.feature_basket_quantity)
  map.put("feature_basket_save", Res.string.feature_basket_save)
  map.put("feature_basket_scan_barcode_product", Res.string.feature_basket_scan_barcode_product)
  map.put("feature_basket_sold_today", Res.string.feature_basket_sold_today)
  map.put("feature_basket_sum", Res.string.feature_basket_sum)
  map.put("feature_basket_products_quantity", Res.string.feature_basket_products_quantity)
  map.put("feature_basket_products_save", Res.string.feature_basket_products_save)
  map.put("feature_basket_products_sum", Res.string.feature_basket_products_sum)
  // Last registration. A new accessor declared above can be found by key only if a matching put is
  // added to this list, because nothing in this function discovers the properties on its own.
  map.put("feature_product_detail_add_extra", Res.string.feature_product_detail_add_extra)
}
