/*
 * Declares one lazily built StringResource for each text key of this feature, plus one function
 * that copies all of them into a caller's map by key. Each StringResource points at a byte range
 * inside a single strings.commonMain.cvr file under the MD prefix. Every accessor is an extension
 * property on Res.string, so a caller reads Res.string.<key> and gets the same instance on every
 * read after the first. Nothing is built until a property is first read, and the collecting
 * function reads every property, so calling it creates all of them. Every entry has an empty
 * qualifier set, so each key has one default variant.
 */
package evnetra.features.ncp.capex.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem in this file. Each item path is this prefix followed by
 * values/strings.commonMain.cvr. No item spells out the directory itself, so changing this value
 * moves every entry at once. It is private, so only the string templates in this file read it.
 */
private const val MD = "composeResources/evnetra.features.ncp.capex.presentation.generated.resources/"

/**
 * Built once, on first read, through Kotlin's lazy. Its default mode is synchronized, so
 * concurrent first reads still share one instance. The first constructor argument is the id,
 * formed as string: followed by the key. The second is the plain key, which the collecting map
 * below also uses. The empty set means no qualifiers. In the library's ResourceItem the last two
 * numbers are the byte offset and the byte size within the cvr file, so offset 10 with size 66
 * covers bytes 10 through 75.
 */
public val Res.string.features_sap_ncp_capex__action_add: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__action_add", "features_sap_ncp_capex__action_add",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 66)))
}

/**
 * Offsets chain through the file with one byte between entries. The previous entry ends at 10 + 66
 * = 76, and this one starts at 77 and runs 67 bytes, through byte 143. If one entry's size
 * changes, every later offset has to shift with it, or a read would land inside a neighbour's
 * bytes.
 */
public val Res.string.features_sap_ncp_capex__action_edit: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__action_edit", "features_sap_ncp_capex__action_edit",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77, 67)))
}

/**
 * The same chaining holds here: 77 + 67 = 144, and this entry begins at 145 with 68 bytes. That
 * puts the next start at 145 + 68 + 1 = 214, which is exactly where add_number begins.
 */
public val Res.string.features_sap_ncp_capex__action_reset: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__action_reset", "features_sap_ncp_capex__action_reset",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 145, 68)))
}

/**
 * 214 + 78 = 292, and add_to_cart starts at 293, so the one-byte spacing continues.
 */
public val Res.string.features_sap_ncp_capex__add_number: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__add_number", "features_sap_ncp_capex__add_number",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 214, 78)))
}

/**
 * At 91 bytes from 293, this entry ends at 383, and appliance_cart follows at 385.
 */
public val Res.string.features_sap_ncp_capex__add_to_cart: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__add_to_cart", "features_sap_ncp_capex__add_to_cart",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 293, 91)))
}

/**
 * 385 + 98 = 483, and the next entry begins at 484.
 */
public val Res.string.features_sap_ncp_capex__appliance_cart: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__appliance_cart", "features_sap_ncp_capex__appliance_cart",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 385, 98)))
}

/**
 * The id and key are split over two lines only for width. The id is still string: followed by the
 * key, character for character. This key differs from the next one only by the s in applications,
 * so each spelling has to stay distinct in the id, the key and the put below.
 */
public val Res.string.features_sap_ncp_capex__application_sent_for_approval: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__application_sent_for_approval",
      "features_sap_ncp_capex__application_sent_for_approval",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 484, 145)))
}

/**
 * This entry sits right after its near-twin: 484 + 145 = 629, and this one starts at 630 for 146
 * bytes, ending at 775.
 */
public val Res.string.features_sap_ncp_capex__applications_sent_for_approval: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__applications_sent_for_approval",
      "features_sap_ncp_capex__applications_sent_for_approval",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 630, 146)))
}

/**
 * 630 + 146 = 776, and approve starts at 777.
 */
public val Res.string.features_sap_ncp_capex__approve: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__approve", "features_sap_ncp_capex__approve",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 777, 71)))
}

/**
 * 777 + 71 = 848, and cancel starts at 849 with 54 bytes.
 */
public val Res.string.features_sap_ncp_capex__cancel: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__cancel", "features_sap_ncp_capex__cancel",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 849, 54)))
}

/**
 * 849 + 54 = 903, and capex_title starts at 904.
 */
public val Res.string.features_sap_ncp_capex__capex_title: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__capex_title", "features_sap_ncp_capex__capex_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 904, 91)))
}

/**
 * 904 + 91 = 995, and this entry starts at 996. Its range ends at 1105, and the next entry in byte
 * order is cart_banner at 1107, not cart.
 */
public val Res.string.features_sap_ncp_capex__cards_load_failure: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__cards_load_failure", "features_sap_ncp_capex__cards_load_failure",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 996, 110)))
}

/**
 * cart is declared before cart_banner here, but its bytes sit later in the file.
 * cart_request_message starts at 1505 and runs 188 bytes, through 1692, and cart starts at 1694.
 * Declaration order therefore does not follow byte order. Each offset has to be checked against
 * the entry that precedes it in the file, not the one above it in this list.
 */
public val Res.string.features_sap_ncp_capex__cart: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__cart", "features_sap_ncp_capex__cart",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1694, 56)))
}

/**
 * First of the cart group in byte order: cards_load_failure ends at 996 + 110 = 1106, and this
 * starts at 1107. At 287 bytes it is the largest size in this file.
 */
public val Res.string.features_sap_ncp_capex__cart_banner: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__cart_banner", "features_sap_ncp_capex__cart_banner",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1107, 287)))
}

/**
 * 1107 + 287 = 1394, and this entry starts at 1395.
 */
public val Res.string.features_sap_ncp_capex__cart_is_empty: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__cart_is_empty", "features_sap_ncp_capex__cart_is_empty",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1395, 109)))
}

/**
 * 1395 + 109 = 1504, and this entry starts at 1505. It is the last of the longer cart keys before
 * cart itself.
 */
public val Res.string.features_sap_ncp_capex__cart_request_message: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__cart_request_message",
      "features_sap_ncp_capex__cart_request_message",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1505, 188)))
}

/**
 * catalog picks up the chain after cart: 1694 + 56 = 1750, and catalog starts at 1751.
 */
public val Res.string.features_sap_ncp_capex__catalog: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__catalog", "features_sap_ncp_capex__catalog",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1751, 59)))
}

/**
 * 1751 + 59 = 1810, and categories_empty starts at 1811.
 */
public val Res.string.features_sap_ncp_capex__categories_empty: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__categories_empty", "features_sap_ncp_capex__categories_empty",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1811, 100)))
}

/**
 * 1811 + 100 = 1911, and this entry starts at 1912 with 150 bytes.
 */
public val Res.string.features_sap_ncp_capex__categories_error_title: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__categories_error_title",
      "features_sap_ncp_capex__categories_error_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1912, 150)))
}

/**
 * 1912 + 150 = 2062, and characteristics starts at 2063.
 */
public val Res.string.features_sap_ncp_capex__characteristics: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__characteristics", "features_sap_ncp_capex__characteristics",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2063, 87)))
}

/**
 * 2063 + 87 = 2150, and clear_cart starts at 2151.
 */
public val Res.string.features_sap_ncp_capex__clear_cart: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__clear_cart", "features_sap_ncp_capex__clear_cart",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2151, 70)))
}

/**
 * 2151 + 70 = 2221, and clear_selection starts at 2222.
 */
public val Res.string.features_sap_ncp_capex__clear_selection: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__clear_selection", "features_sap_ncp_capex__clear_selection",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2222, 87)))
}

/**
 * 2222 + 87 = 2309, and this entry starts at 2310.
 */
public val Res.string.features_sap_ncp_capex__coordination_order_approved: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__coordination_order_approved",
      "features_sap_ncp_capex__coordination_order_approved",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2310, 127)))
}

/**
 * 2310 + 127 = 2437, and coordination_orders starts at 2438. Unlike the cart pair, the
 * shorter-named key here comes after the longer one both in this list and in the file.
 */
public val Res.string.features_sap_ncp_capex__coordination_orders: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__coordination_orders",
      "features_sap_ncp_capex__coordination_orders",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2438, 107)))
}

/**
 * 2438 + 107 = 2545, and this entry starts at 2546.
 */
public val Res.string.features_sap_ncp_capex__correction_unavailable: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__correction_unavailable",
      "features_sap_ncp_capex__correction_unavailable",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2546, 118)))
}

/**
 * This entry precedes created_at both here and in the file. 2546 + 118 = 2664 puts it at 2665, and
 * 2665 + 69 = 2734 puts created_at at 2735.
 */
public val Res.string.features_sap_ncp_capex__createdAt_time_prefix: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__createdAt_time_prefix",
      "features_sap_ncp_capex__createdAt_time_prefix",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2665, 69)))
}

/**
 * 2735 + 62 = 2797, and the next start in byte order is 2798, which belongs to
 * delivery_for_one_address, not to delivery.
 */
public val Res.string.features_sap_ncp_capex__created_at: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__created_at", "features_sap_ncp_capex__created_at",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2735, 62)))
}

/**
 * delivery is declared before delivery_for_one_address but stored after it. The longer key covers
 * 2798 through 2929, and delivery begins at 2931. Its 64 bytes end at 2994, and
 * did_not_found_stores_by_your_request follows at 2996.
 */
public val Res.string.features_sap_ncp_capex__delivery: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__delivery", "features_sap_ncp_capex__delivery",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2931, 64)))
}

/**
 * First of the delivery pair in byte order, from 2798 for 132 bytes. This is the same
 * shorter-key-stored-last pattern as cart.
 */
public val Res.string.features_sap_ncp_capex__delivery_for_one_address: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__delivery_for_one_address",
      "features_sap_ncp_capex__delivery_for_one_address",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2798, 132)))
}

/**
 * A 208-byte entry from 2996 ends at 3203, and the next entry starts at 3205.
 */
public val Res.string.features_sap_ncp_capex__did_not_found_stores_by_your_request: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__did_not_found_stores_by_your_request",
      "features_sap_ncp_capex__did_not_found_stores_by_your_request",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2996, 208)))
}

/**
 * 3205 + 250 = 3455, and failed_to_load_order_details starts at 3456.
 */
public val Res.string.features_sap_ncp_capex__enter_write_off_number_description: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__enter_write_off_number_description",
      "features_sap_ncp_capex__enter_write_off_number_description",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3205, 250)))
}

/**
 * 3456 + 128 = 3584, and the next entry starts at 3585.
 */
public val Res.string.features_sap_ncp_capex__failed_to_load_order_details: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__failed_to_load_order_details",
      "features_sap_ncp_capex__failed_to_load_order_details",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3456, 128)))
}

/**
 * 3585 + 146 = 3731, and the next entry starts at 3732.
 */
public val Res.string.features_sap_ncp_capex__failed_to_load_orders_list: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__failed_to_load_orders_list",
      "features_sap_ncp_capex__failed_to_load_orders_list",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3585, 146)))
}

/**
 * 3732 + 154 = 3886, and failed_to_load_stores_list starts at 3887 with the same size of 154.
 */
public val Res.string.features_sap_ncp_capex__failed_to_load_product_details: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__failed_to_load_product_details",
      "features_sap_ncp_capex__failed_to_load_product_details",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3732, 154)))
}

/**
 * 3887 + 154 = 4041, and for_one_address starts at 4042.
 */
public val Res.string.features_sap_ncp_capex__failed_to_load_stores_list: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__failed_to_load_stores_list",
      "features_sap_ncp_capex__failed_to_load_stores_list",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3887, 154)))
}

/**
 * 4042 + 71 = 4113, and installation starts at 4114.
 */
public val Res.string.features_sap_ncp_capex__for_one_address: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__for_one_address", "features_sap_ncp_capex__for_one_address",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4042, 71)))
}

/**
 * 4114 + 60 = 4174, and items_sum starts at 4175.
 */
public val Res.string.features_sap_ncp_capex__installation: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__installation", "features_sap_ncp_capex__installation",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4114, 60)))
}

/**
 * 4175 + 77 = 4252, and the next entry starts at 4253.
 */
public val Res.string.features_sap_ncp_capex__items_sum: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__items_sum", "features_sap_ncp_capex__items_sum",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4175, 77)))
}

/**
 * 4253 + 110 = 4363, and my_orders starts at 4364.
 */
public val Res.string.features_sap_ncp_capex__mount_for_one_quantity: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__mount_for_one_quantity",
      "features_sap_ncp_capex__mount_for_one_quantity",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4253, 110)))
}

/**
 * 4364 + 69 = 4433, and no_orders_yet starts at 4434.
 */
public val Res.string.features_sap_ncp_capex__my_orders: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__my_orders", "features_sap_ncp_capex__my_orders",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4364, 69)))
}

/**
 * 4434 + 85 = 4519, and ok starts at 4520.
 */
public val Res.string.features_sap_ncp_capex__no_orders_yet: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__no_orders_yet", "features_sap_ncp_capex__no_orders_yet",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4434, 85)))
}

/**
 * This is the smallest size in the file, 42 bytes from 4520. Sizes vary from entry to entry and
 * cannot be derived from the key, so each has to be read from its own ResourceItem.
 */
public val Res.string.features_sap_ncp_capex__ok: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__ok", "features_sap_ncp_capex__ok",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4520, 42)))
}

/**
 * 4520 + 42 = 4562, and this entry starts at 4563.
 */
public val Res.string.features_sap_ncp_capex__order_comment_cancel: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_comment_cancel",
      "features_sap_ncp_capex__order_comment_cancel",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4563, 68)))
}

/**
 * 4563 + 68 = 4631, and the hint starts at 4632.
 */
public val Res.string.features_sap_ncp_capex__order_comment_hint: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_comment_hint", "features_sap_ncp_capex__order_comment_hint",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4632, 102)))
}

/**
 * 4632 + 102 = 4734, and this entry starts at 4735. It pairs with the single_reject variant
 * further down.
 */
public val Res.string.features_sap_ncp_capex__order_comment_multi_reject_description: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_comment_multi_reject_description",
      "features_sap_ncp_capex__order_comment_multi_reject_description",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4735, 170)))
}

/**
 * 4735 + 170 = 4905, and the placeholder starts at 4906.
 */
public val Res.string.features_sap_ncp_capex__order_comment_placeholder: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_comment_placeholder",
      "features_sap_ncp_capex__order_comment_placeholder",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4906, 109)))
}

/**
 * 4906 + 109 = 5015, and this entry starts at 5016.
 */
public val Res.string.features_sap_ncp_capex__order_comment_reject: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_comment_reject",
      "features_sap_ncp_capex__order_comment_reject",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5016, 76)))
}

/**
 * 5016 + 76 = 5092, and this entry starts at 5093 with 159 bytes.
 */
public val Res.string.features_sap_ncp_capex__order_comment_single_reject_description: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_comment_single_reject_description",
      "features_sap_ncp_capex__order_comment_single_reject_description",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5093, 159)))
}

/**
 * 5093 + 159 = 5252, and the title starts at 5253.
 */
public val Res.string.features_sap_ncp_capex__order_comment_title: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_comment_title",
      "features_sap_ncp_capex__order_comment_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5253, 111)))
}

/**
 * 5253 + 111 = 5364, and this entry starts at 5365.
 */
public val Res.string.features_sap_ncp_capex__order_error_title: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_error_title", "features_sap_ncp_capex__order_error_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5365, 109)))
}

/**
 * 5365 + 109 = 5474, and this entry starts at 5475.
 */
public val Res.string.features_sap_ncp_capex__order_processed: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_processed", "features_sap_ncp_capex__order_processed",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5475, 91)))
}

/**
 * 5475 + 91 = 5566, and order_value starts at 5567.
 */
public val Res.string.features_sap_ncp_capex__order_value: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__order_value", "features_sap_ncp_capex__order_value",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5567, 67)))
}

/**
 * 5567 + 67 = 5634, and this entry starts at 5635. The new and old variants both have a size of
 * 69.
 */
public val Res.string.features_sap_ncp_capex__orders_order_type_new: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__orders_order_type_new",
      "features_sap_ncp_capex__orders_order_type_new",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5635, 69)))
}

/**
 * 5635 + 69 = 5704, and this entry starts at 5705.
 */
public val Res.string.features_sap_ncp_capex__orders_order_type_old: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__orders_order_type_old",
      "features_sap_ncp_capex__orders_order_type_old",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5705, 69)))
}

/**
 * 5705 + 69 = 5774, and this entry starts at 5775. Its 97 bytes end at 5871, and the next in byte
 * order is orders_status_title at 5873.
 */
public val Res.string.features_sap_ncp_capex__orders_ordering_title: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__orders_ordering_title",
      "features_sap_ncp_capex__orders_ordering_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5775, 97)))
}

/**
 * orders_status is declared before orders_status_title but stored after it. The title covers 5873
 * through 5975, and this entry starts at 5977.
 */
public val Res.string.features_sap_ncp_capex__orders_status: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__orders_status", "features_sap_ncp_capex__orders_status",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5977, 61)))
}

/**
 * First of the orders_status pair in the file, at 5873 for 103 bytes.
 */
public val Res.string.features_sap_ncp_capex__orders_status_title: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__orders_status_title",
      "features_sap_ncp_capex__orders_status_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5873, 103)))
}

/**
 * orders_status ends at 5977 + 61 = 6038, and this entry starts at 6039.
 */
public val Res.string.features_sap_ncp_capex__per_item_postfix: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__per_item_postfix", "features_sap_ncp_capex__per_item_postfix",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6039, 60)))
}

/**
 * 6039 + 60 = 6099, and plu_asc starts at 6100.
 */
public val Res.string.features_sap_ncp_capex__plu_asc: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__plu_asc", "features_sap_ncp_capex__plu_asc",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6100, 83)))
}

/**
 * 6100 + 83 = 6183, and plu_desc starts at 6184.
 */
public val Res.string.features_sap_ncp_capex__plu_desc: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__plu_desc", "features_sap_ncp_capex__plu_desc",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6184, 76)))
}

/**
 * 6184 + 76 = 6260, and plu_value starts at 6261.
 */
public val Res.string.features_sap_ncp_capex__plu_value: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__plu_value", "features_sap_ncp_capex__plu_value",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6261, 53)))
}

/**
 * 6261 + 53 = 6314, and positions_total starts at 6315. Its range ends at 6397, and the next in
 * byte order is price_asc at 6399.
 */
public val Res.string.features_sap_ncp_capex__positions_total: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__positions_total", "features_sap_ncp_capex__positions_total",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6315, 83)))
}

/**
 * price is declared first in its group but stored last. In the file the group runs price_asc at
 * 6399, price_delivery at 6461, price_description at 6556, price_desc at 6718, price_installation
 * at 6777, then price at 6872, since 6777 + 94 = 6871.
 */
public val Res.string.features_sap_ncp_capex__price: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__price", "features_sap_ncp_capex__price",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6872, 49)))
}

/**
 * First of the price group in byte order, right after positions_total: 6315 + 83 = 6398, then
 * 6399.
 */
public val Res.string.features_sap_ncp_capex__price_asc: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__price_asc", "features_sap_ncp_capex__price_asc",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6399, 61)))
}

/**
 * 6399 + 61 = 6460, and price_delivery starts at 6461.
 */
public val Res.string.features_sap_ncp_capex__price_delivery: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__price_delivery", "features_sap_ncp_capex__price_delivery",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6461, 94)))
}

/**
 * price_desc is declared before price_description but stored after it: 6556 + 161 = 6717, and
 * price_desc starts at 6718.
 */
public val Res.string.features_sap_ncp_capex__price_desc: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__price_desc", "features_sap_ncp_capex__price_desc",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6718, 58)))
}

/**
 * 6461 + 94 = 6555, and this entry starts at 6556.
 */
public val Res.string.features_sap_ncp_capex__price_description: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__price_description", "features_sap_ncp_capex__price_description",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6556, 161)))
}

/**
 * 6718 + 58 = 6776, and this entry starts at 6777.
 */
public val Res.string.features_sap_ncp_capex__price_installation: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__price_installation", "features_sap_ncp_capex__price_installation",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6777, 94)))
}

/**
 * price ends at 6872 + 49 = 6921, and this entry starts at 6922.
 */
public val Res.string.features_sap_ncp_capex__product_list_is_empty: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__product_list_is_empty",
      "features_sap_ncp_capex__product_list_is_empty",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6922, 101)))
}

/**
 * 6922 + 101 = 7023, and this entry starts at 7024.
 */
public val Res.string.features_sap_ncp_capex__product_list_load_failure: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__product_list_load_failure",
      "features_sap_ncp_capex__product_list_load_failure",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7024, 145)))
}

/**
 * 7024 + 145 = 7169, and this entry starts at 7170.
 */
public val Res.string.features_sap_ncp_capex__product_not_found: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__product_not_found", "features_sap_ncp_capex__product_not_found",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7170, 89)))
}

/**
 * 7170 + 89 = 7259, and quantity_value starts at 7260. Its range ends at 7337, and the next in
 * byte order is quantum_postfix at 7339.
 */
public val Res.string.features_sap_ncp_capex__quantity_value: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__quantity_value", "features_sap_ncp_capex__quantity_value",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7260, 78)))
}

/**
 * quantum is declared first in its group but stored last: quantum_size covers 7407 + 76 = 7483,
 * and quantum starts at 7484.
 */
public val Res.string.features_sap_ncp_capex__quantum: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__quantum", "features_sap_ncp_capex__quantum",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7484, 55)))
}

/**
 * 7260 + 78 = 7338, and this entry starts at 7339.
 */
public val Res.string.features_sap_ncp_capex__quantum_postfix: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__quantum_postfix", "features_sap_ncp_capex__quantum_postfix",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7339, 67)))
}

/**
 * 7339 + 67 = 7406, and quantum_size starts at 7407.
 */
public val Res.string.features_sap_ncp_capex__quantum_size: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__quantum_size", "features_sap_ncp_capex__quantum_size",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7407, 76)))
}

/**
 * quantum ends at 7484 + 55 = 7539, and region starts at 7540.
 */
public val Res.string.features_sap_ncp_capex__region: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__region", "features_sap_ncp_capex__region",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7540, 54)))
}

/**
 * 7540 + 54 = 7594, and reject starts at 7595.
 */
public val Res.string.features_sap_ncp_capex__reject: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__reject", "features_sap_ncp_capex__reject",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7595, 62)))
}

/**
 * 7595 + 62 = 7657, and save starts at 7658.
 */
public val Res.string.features_sap_ncp_capex__save: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__save", "features_sap_ncp_capex__save",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7658, 60)))
}

/**
 * 7658 + 60 = 7718, and scale starts at 7719. Its range ends at 7783, and the next in byte order
 * is search_by_name_or_plu at 7785.
 */
public val Res.string.features_sap_ncp_capex__scale: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__scale", "features_sap_ncp_capex__scale",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7719, 65)))
}

/**
 * search is declared before search_by_name_or_plu but stored after it: 7785 + 113 = 7898, and
 * search starts at 7899.
 */
public val Res.string.features_sap_ncp_capex__search: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__search", "features_sap_ncp_capex__search",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7899, 58)))
}

public val Res.string.features_sap_ncp_capex__search_by_name_or_plu: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__search_by_name_or_plu",
      "features_sap_ncp_capex__search_by_name_or_plu",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7785, 113)))
}

/**
 * search ends at 7899 + 58 = 7957, and this entry starts at 7958.
 */
public val Res.string.features_sap_ncp_capex__select_all_unhandled: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__select_all_unhandled",
      "features_sap_ncp_capex__select_all_unhandled",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7958, 120)))
}

/**
 * 7958 + 120 = 8078, and select_store starts at 8079.
 */
public val Res.string.features_sap_ncp_capex__select_store: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__select_store", "features_sap_ncp_capex__select_store",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8079, 84)))
}

/**
 * send_request is declared before send_request_multiple but stored after it: 8164 + 97 = 8261, and
 * this entry starts at 8262.
 */
public val Res.string.features_sap_ncp_capex__send_request: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__send_request", "features_sap_ncp_capex__send_request",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8262, 88)))
}

/**
 * select_store ends at 8079 + 84 = 8163, and this entry starts at 8164.
 */
public val Res.string.features_sap_ncp_capex__send_request_multiple: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__send_request_multiple",
      "features_sap_ncp_capex__send_request_multiple",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8164, 97)))
}

/**
 * send_request ends at 8262 + 88 = 8350, and status_approved starts at 8351.
 */
public val Res.string.features_sap_ncp_capex__status_approved: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__status_approved", "features_sap_ncp_capex__status_approved",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8351, 79)))
}

/**
 * 8351 + 79 = 8430, and this entry starts at 8431.
 */
public val Res.string.features_sap_ncp_capex__status_created_in_torg: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__status_created_in_torg",
      "features_sap_ncp_capex__status_created_in_torg",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8431, 90)))
}

/**
 * 8431 + 90 = 8521, and this entry starts at 8522.
 */
public val Res.string.features_sap_ncp_capex__status_not_processed: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__status_not_processed",
      "features_sap_ncp_capex__status_not_processed",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8522, 88)))
}

/**
 * 8522 + 88 = 8610, and status_rejected starts at 8611.
 */
public val Res.string.features_sap_ncp_capex__status_rejected: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__status_rejected", "features_sap_ncp_capex__status_rejected",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8611, 71)))
}

/**
 * 8611 + 71 = 8682, and status_unknown starts at 8683.
 */
public val Res.string.features_sap_ncp_capex__status_unknown: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__status_unknown", "features_sap_ncp_capex__status_unknown",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8683, 74)))
}

/**
 * 8683 + 74 = 8757, and this entry starts at 8758.
 */
public val Res.string.features_sap_ncp_capex__stores_list_is_empty: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__stores_list_is_empty",
      "features_sap_ncp_capex__stores_list_is_empty",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8758, 108)))
}

/**
 * 8758 + 108 = 8866, and sum starts at 8867.
 */
public val Res.string.features_sap_ncp_capex__sum: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__sum", "features_sap_ncp_capex__sum",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8867, 51)))
}

/**
 * 8867 + 51 = 8918, and this entry starts at 8919.
 */
public val Res.string.features_sap_ncp_capex__supplier_title: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__supplier_title", "features_sap_ncp_capex__supplier_title",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8919, 70)))
}

/**
 * 8919 + 70 = 8989, and this entry starts at 8990.
 */
public val Res.string.features_sap_ncp_capex__tech_description: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__tech_description", "features_sap_ncp_capex__tech_description",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8990, 100)))
}

/**
 * 8990 + 100 = 9090, and title_asc starts at 9091.
 */
public val Res.string.features_sap_ncp_capex__title_asc: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__title_asc", "features_sap_ncp_capex__title_asc",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9091, 73)))
}

/**
 * 9091 + 73 = 9164, and title_desc starts at 9165.
 */
public val Res.string.features_sap_ncp_capex__title_desc: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__title_desc", "features_sap_ncp_capex__title_desc",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9165, 74)))
}

/**
 * 9165 + 74 = 9239, and to_cart starts at 9240.
 */
public val Res.string.features_sap_ncp_capex__to_cart: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__to_cart", "features_sap_ncp_capex__to_cart",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9240, 63)))
}

/**
 * 9240 + 63 = 9303, and to_ncp starts at 9304.
 */
public val Res.string.features_sap_ncp_capex__to_ncp: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__to_ncp", "features_sap_ncp_capex__to_ncp",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9304, 94)))
}

/**
 * 9304 + 94 = 9398, and this entry starts at 9399. Its 256 bytes end at 9654.
 */
public val Res.string.features_sap_ncp_capex__torg_id_info: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__torg_id_info", "features_sap_ncp_capex__torg_id_info",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9399, 256)))
}

/**
 * This entry has the highest offset in the file: 9399 + 256 = 9655 puts it at 9656, and its 53
 * bytes end at byte 9708.
 */
public val Res.string.features_sap_ncp_capex__total: StringResource by lazy {
  StringResource("string:features_sap_ncp_capex__total", "features_sap_ncp_capex__total",
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9656, 53)))
}

/**
 * InternalResourceApi is the resources library's opt-in marker, so any caller has to opt in before
 * calling this function. The function is internal, so it is visible only inside its module. It
 * writes into the map the caller passes in and returns nothing.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<kotlin.String, StringResource>) {
  // Each put reads the property named on its right, which triggers that property's lazy
  // construction, so every resource exists once this function returns. The map key repeats the
  // resource's plain key, not its string: id. put replaces any value already stored under the same
  // key.
  map.put("features_sap_ncp_capex__action_add", Res.string.features_sap_ncp_capex__action_add)
  map.put("features_sap_ncp_capex__action_edit", Res.string.features_sap_ncp_capex__action_edit)
  map.put("features_sap_ncp_capex__action_reset", Res.string.features_sap_ncp_capex__action_reset)
  map.put("features_sap_ncp_capex__add_number", Res.string.features_sap_ncp_capex__add_number)
  map.put("features_sap_ncp_capex__add_to_cart", Res.string.features_sap_ncp_capex__add_to_cart)
  map.put("features_sap_ncp_capex__appliance_cart", Res.string.features_sap_ncp_capex__appliance_cart)
  // One put call split over two lines for width. The key and the property name have to match
  // character for character, as in every other put.
  map.put("features_sap_ncp_capex__application_sent_for_approval",
      Res.string.features_sap_ncp_capex__application_sent_for_approval)
  map.put("features_sap_ncp_capex__applications_sent_for_approval",
      Res.string.features_sap_ncp_capex__applications_sent_for_approval)
  map.put("features_sap_ncp_capex__approve", Res.string.features_sap_ncp_capex__approve)
  map.put("features_sap_ncp_capex__cancel", Res.string.features_sap_ncp_capex__cancel)
  map.put("features_sap_ncp_capex__capex_title", Res.string.features_sap_ncp_capex__capex_title)
  map.put("features_sap_ncp_capex__cards_load_failure", Res.string.features_sap_ncp_capex__cards_load_failure)
  // cart is inserted in declaration order, between cards_load_failure and cart_banner. The map is
  // looked up by key, so its contents do not depend on where the bytes sit in the cvr file.
  map.put("features_sap_ncp_capex__cart", Res.string.features_sap_ncp_capex__cart)
  map.put("features_sap_ncp_capex__cart_banner", Res.string.features_sap_ncp_capex__cart_banner)
  map.put("features_sap_ncp_capex__cart_is_empty", Res.string.features_sap_ncp_capex__cart_is_empty)
  map.put("features_sap_ncp_capex__cart_request_message", Res.string.features_sap_ncp_capex__cart_request_message)
  map.put("features_sap_ncp_capex__catalog", Res.string.features_sap_ncp_capex__catalog)
  map.put("features_sap_ncp_capex__categories_empty", Res.string.features_sap_ncp_capex__categories_empty)
  // Wrapped for width like the other long keys. The put is otherwise identical to the single-line
  // ones.
  map.put("features_sap_ncp_capex__categories_error_title",
      Res.string.features_sap_ncp_capex__categories_error_title)
  map.put("features_sap_ncp_capex__characteristics", Res.string.features_sap_ncp_capex__characteristics)
  map.put("features_sap_ncp_capex__clear_cart", Res.string.features_sap_ncp_capex__clear_cart)
  map.put("features_sap_ncp_capex__clear_selection", Res.string.features_sap_ncp_capex__clear_selection)
  map.put("features_sap_ncp_capex__coordination_order_approved",
      Res.string.features_sap_ncp_capex__coordination_order_approved)
  map.put("features_sap_ncp_capex__coordination_orders", Res.string.features_sap_ncp_capex__coordination_orders)
  map.put("features_sap_ncp_capex__correction_unavailable",
      Res.string.features_sap_ncp_capex__correction_unavailable)
  map.put("features_sap_ncp_capex__createdAt_time_prefix",
      Res.string.features_sap_ncp_capex__createdAt_time_prefix)
  // created_at and createdAt_time_prefix are separate keys that differ in case and underscores,
  // and each gets its own put.
  map.put("features_sap_ncp_capex__created_at", Res.string.features_sap_ncp_capex__created_at)
  map.put("features_sap_ncp_capex__delivery", Res.string.features_sap_ncp_capex__delivery)
  map.put("features_sap_ncp_capex__delivery_for_one_address",
      Res.string.features_sap_ncp_capex__delivery_for_one_address)
  map.put("features_sap_ncp_capex__did_not_found_stores_by_your_request",
      Res.string.features_sap_ncp_capex__did_not_found_stores_by_your_request)
  map.put("features_sap_ncp_capex__enter_write_off_number_description",
      Res.string.features_sap_ncp_capex__enter_write_off_number_description)
  map.put("features_sap_ncp_capex__failed_to_load_order_details",
      Res.string.features_sap_ncp_capex__failed_to_load_order_details)
  map.put("features_sap_ncp_capex__failed_to_load_orders_list",
      Res.string.features_sap_ncp_capex__failed_to_load_orders_list)
  map.put("features_sap_ncp_capex__failed_to_load_product_details",
      Res.string.features_sap_ncp_capex__failed_to_load_product_details)
  map.put("features_sap_ncp_capex__failed_to_load_stores_list",
      Res.string.features_sap_ncp_capex__failed_to_load_stores_list)
  map.put("features_sap_ncp_capex__for_one_address", Res.string.features_sap_ncp_capex__for_one_address)
  map.put("features_sap_ncp_capex__installation", Res.string.features_sap_ncp_capex__installation)
  map.put("features_sap_ncp_capex__items_sum", Res.string.features_sap_ncp_capex__items_sum)
  map.put("features_sap_ncp_capex__mount_for_one_quantity",
      Res.string.features_sap_ncp_capex__mount_for_one_quantity)
  map.put("features_sap_ncp_capex__my_orders", Res.string.features_sap_ncp_capex__my_orders)
  map.put("features_sap_ncp_capex__no_orders_yet", Res.string.features_sap_ncp_capex__no_orders_yet)
  // ok is the shortest key in the list, and it is handled no differently from the rest.
  map.put("features_sap_ncp_capex__ok", Res.string.features_sap_ncp_capex__ok)
  map.put("features_sap_ncp_capex__order_comment_cancel", Res.string.features_sap_ncp_capex__order_comment_cancel)
  map.put("features_sap_ncp_capex__order_comment_hint", Res.string.features_sap_ncp_capex__order_comment_hint)
  map.put("features_sap_ncp_capex__order_comment_multi_reject_description",
      Res.string.features_sap_ncp_capex__order_comment_multi_reject_description)
  map.put("features_sap_ncp_capex__order_comment_placeholder",
      Res.string.features_sap_ncp_capex__order_comment_placeholder)
  map.put("features_sap_ncp_capex__order_comment_reject", Res.string.features_sap_ncp_capex__order_comment_reject)
  map.put("features_sap_ncp_capex__order_comment_single_reject_description",
      Res.string.features_sap_ncp_capex__order_comment_single_reject_description)
  map.put("features_sap_ncp_capex__order_comment_title", Res.string.features_sap_ncp_capex__order_comment_title)
  map.put("features_sap_ncp_capex__order_error_title", Res.string.features_sap_ncp_capex__order_error_title)
  map.put("features_sap_ncp_capex__order_processed", Res.string.features_sap_ncp_capex__order_processed)
  map.put("features_sap_ncp_capex__order_value", Res.string.features_sap_ncp_capex__order_value)
  map.put("features_sap_ncp_capex__orders_order_type_new",
      Res.string.features_sap_ncp_capex__orders_order_type_new)
  map.put("features_sap_ncp_capex__orders_order_type_old",
      Res.string.features_sap_ncp_capex__orders_order_type_old)
  map.put("features_sap_ncp_capex__orders_ordering_title",
      Res.string.features_sap_ncp_capex__orders_ordering_title)
  map.put("features_sap_ncp_capex__orders_status", Res.string.features_sap_ncp_capex__orders_status)
  map.put("features_sap_ncp_capex__orders_status_title", Res.string.features_sap_ncp_capex__orders_status_title)
  map.put("features_sap_ncp_capex__per_item_postfix", Res.string.features_sap_ncp_capex__per_item_postfix)
  map.put("features_sap_ncp_capex__plu_asc", Res.string.features_sap_ncp_capex__plu_asc)
  map.put("features_sap_ncp_capex__plu_desc", Res.string.features_sap_ncp_capex__plu_desc)
  map.put("features_sap_ncp_capex__plu_value", Res.string.features_sap_ncp_capex__plu_value)
  map.put("features_sap_ncp_capex__positions_total", Res.string.features_sap_ncp_capex__positions_total)
  // price is inserted here, ahead of the other price keys, even though its bytes come last in the
  // file.
  map.put("features_sap_ncp_capex__price", Res.string.features_sap_ncp_capex__price)
  map.put("features_sap_ncp_capex__price_asc", Res.string.features_sap_ncp_capex__price_asc)
  map.put("features_sap_ncp_capex__price_delivery", Res.string.features_sap_ncp_capex__price_delivery)
  map.put("features_sap_ncp_capex__price_desc", Res.string.features_sap_ncp_capex__price_desc)
  map.put("features_sap_ncp_capex__price_description", Res.string.features_sap_ncp_capex__price_description)
  map.put("features_sap_ncp_capex__price_installation", Res.string.features_sap_ncp_capex__price_installation)
  map.put("features_sap_ncp_capex__product_list_is_empty",
      Res.string.features_sap_ncp_capex__product_list_is_empty)
  map.put("features_sap_ncp_capex__product_list_load_failure",
      Res.string.features_sap_ncp_capex__product_list_load_failure)
  map.put("features_sap_ncp_capex__product_not_found", Res.string.features_sap_ncp_capex__product_not_found)
  map.put("features_sap_ncp_capex__quantity_value", Res.string.features_sap_ncp_capex__quantity_value)
  // quantum is likewise inserted ahead of quantum_postfix and quantum_size, regardless of byte
  // order.
  map.put("features_sap_ncp_capex__quantum", Res.string.features_sap_ncp_capex__quantum)
  map.put("features_sap_ncp_capex__quantum_postfix", Res.string.features_sap_ncp_capex__quantum_postfix)
  map.put("features_sap_ncp_capex__quantum_size", Res.string.features_sap_ncp_capex__quantum_size)
  map.put("features_sap_ncp_capex__region", Res.string.features_sap_ncp_capex__region)
  map.put("features_sap_ncp_capex__reject", Res.string.features_sap_ncp_capex__reject)
  map.put("features_sap_ncp_capex__save", Res.string.features_sap_ncp_capex__save)
  map.put("features_sap_ncp_capex__scale", Res.string.features_sap_ncp_capex__scale)
  map.put("features_sap_ncp_capex__search", Res.string.features_sap_ncp_capex__search)
  map.put("features_sap_ncp_capex__search_by_name_or_plu",
      Res.string.features_sap_ncp_capex__search_by_name_or_plu)
  map.put("features_sap_ncp_capex__select_all_unhandled", Res.string.features_sap_ncp_capex__select_all_unhandled)
  map.put("features_sap_ncp_capex__select_store", Res.string.features_sap_ncp_capex__select_store)
  map.put("features_sap_ncp_capex__send_request", Res.string.features_sap_ncp_capex__send_request)
  map.put("features_sap_ncp_capex__send_request_multiple",
      Res.string.features_sap_ncp_capex__send_request_multiple)
  map.put("features_sap_ncp_capex__status_approved", Res.string.features_sap_ncp_capex__status_approved)
  map.put("features_sap_ncp_capex__status_created_in_torg",
      Res.string.features_sap_ncp_capex__status_created_in_torg)
  map.put("features_sap_ncp_capex__status_not_processed", Res.string.features_sap_ncp_capex__status_not_processed)
  map.put("features_sap_ncp_capex__status_rejected", Res.string.features_sap_ncp_capex__status_rejected)
  map.put("features_sap_ncp_capex__status_unknown", Res.string.features_sap_ncp_capex__status_unknown)
  map.put("features_sap_ncp_capex__stores_list_is_empty", Res.string.features_sap_ncp_capex__stores_list_is_empty)
  map.put("features_sap_ncp_capex__sum", Res.string.features_sap_ncp_capex__sum)
  map.put("features_sap_ncp_capex__supplier_title", Res.string.features_sap_ncp_capex__supplier_title)
  map.put("features_sap_ncp_capex__tech_description", Res.string.features_sap_ncp_capex__tech_description)
  map.put("features_sap_ncp_capex__title_asc", Res.string.features_sap_ncp_capex__title_asc)
  map.put("features_sap_ncp_capex__title_desc", Res.string.features_sap_ncp_capex__title_desc)
  map.put("features_sap_ncp_capex__to_cart", Res.string.features_sap_ncp_capex__to_cart)
  map.put("features_sap_ncp_capex__to_ncp", Res.string.features_sap_ncp_capex__to_ncp)
  map.put("features_sap_ncp_capex__torg_id_info", Res.string.features_sap_ncp_capex__torg_id_info)
  // Last of 100 puts, one for each of the 100 properties above, in the same order. A property
  // added above also needs a put here, or lookups through this map will not find its key.
  map.put("features_sap_ncp_capex__total", Res.string.features_sap_ncp_capex__total)
}
