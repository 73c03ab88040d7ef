/*
 * Declares a lazily built StringResource handle for each shipment string, plus a function that
 * registers every handle in a caller-supplied map by key. Each handle points at one byte range of
 * a single shared strings file found under the MD prefix. A UI reads a handle such as
 * Res.string.shipment__ok and passes it to the Compose resources library, which reads the bytes at
 * the recorded offset and length and decodes the text. Keys, ids and byte ranges must stay in step
 * with that file. The registration function must list every handle under the same key the handle
 * declares.
 */
package aura.features.fivepost.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem below joins this prefix with values/strings.commonMain.cvr. It must match the
 * directory the strings file is packaged under, otherwise every handle in this file points at the
 * same wrong path.
 */
private const val MD = "composeResources/aura.features.fivepost.shipment.presentation.generated.resources/"

/**
 * Each property is an extension on Res.string, so call sites read it like a member. The lazy
 * delegate builds the StringResource on first read and returns that same instance afterwards.
 * Kotlin's default lazy mode synchronizes the first build, so concurrent first readers still get
 * one object.
 */
val Res.string.shipment__age_reject: StringResource
  by lazy {
  // The id is the key prefixed with string:, and the key is the name the registration function
  // uses. Nothing here checks that the id, the key and the property name agree, so all three must
  // be edited together.
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__age_reject", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 52)
    ), 
    key = "shipment__age_reject"
  )
}

/**
 * Ranges run in file order with one byte between them. The previous entry covers 10 + 52, ending
 * before 62. This one starts at 63 and spans 40 bytes, ending before 103, so the next begins at
 * 104. Changing any text's length shifts every later offset, so the offsets and the file must be
 * rebuilt together.
 */
val Res.string.shipment__cancel: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__cancel", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63, 40)
    ), 
    key = "shipment__cancel"
  )
}

val Res.string.shipment__cd_back: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__cd_back", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 104, 41)
    ), 
    key = "shipment__cd_back"
  )
}

val Res.string.shipment__cd_scan: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__cd_scan", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 146, 57)
    ), 
    key = "shipment__cd_scan"
  )
}

val Res.string.shipment__confirm: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__confirm", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 204, 57)
    ), 
    key = "shipment__confirm"
  )
}

/**
 * At 27 bytes this is the shortest range here. It starts at 262, one byte after shipment__confirm
 * ends at 204 + 57 = 261.
 */
val Res.string.shipment__dummy: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__dummy", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 262, 27)
    ), 
    key = "shipment__dummy"
  )
}

/**
 * The same spacing holds: 262 + 27 = 289, plus the one-byte gap, gives the start of 290 used here.
 */
val Res.string.shipment__error: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__error", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 290, 39)
    ), 
    key = "shipment__error"
  )
}

val Res.string.shipment__five_post_barcode_manual_description: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_barcode_manual_description", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 330, 82)
    ), 
    key = "shipment__five_post_barcode_manual_description"
  )
}

/**
 * At 144 bytes this is the longest range here, against 27 for shipment__dummy. If the recorded
 * length falls out of step with the file, the read range covers too few bytes or runs into the
 * next entry's range, which starts at 558.
 */
val Res.string.shipment__five_post_enter_parcel_barcode_description: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_enter_parcel_barcode_description", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 413, 144)
    ), 
    key = "shipment__five_post_enter_parcel_barcode_description"
  )
}

val Res.string.shipment__five_post_partner_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_partner_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 558, 61)
    ), 
    key = "shipment__five_post_partner_title"
  )
}

/**
 * Offsets do not follow declaration order. shipment__five_post_scan_cargoes, declared after this
 * entry, sits in the file before it at 620 for 92 bytes, ending before 712. This entry starts at
 * 713 and ends before 803, right before shipment__five_post_shipment_barcode_title at 804.
 * Declaration order may differ from file order, but the ranges themselves must not overlap.
 */
val Res.string.shipment__five_post_scan_cargo: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_scan_cargo", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 713, 90)
    ), 
    key = "shipment__five_post_scan_cargo"
  )
}

/**
 * This range fills the spot after shipment__five_post_partner_title, which ends at 558 + 61 = 619,
 * so it starts at 620.
 */
val Res.string.shipment__five_post_scan_cargoes: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_scan_cargoes", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 620, 92)
    ), 
    key = "shipment__five_post_scan_cargoes"
  )
}

val Res.string.shipment__five_post_shipment_barcode_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_barcode_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 804, 74)
    ), 
    key = "shipment__five_post_shipment_barcode_title"
  )
}

val Res.string.shipment__five_post_shipment_cancel_delivery: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_cancel_delivery", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 879, 92)
    ), 
    key = "shipment__five_post_shipment_cancel_delivery"
  )
}

val Res.string.shipment__five_post_shipment_check_birth_date_screen_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_check_birth_date_screen_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 972, 110)
    ), 
    key = "shipment__five_post_shipment_check_birth_date_screen_title"
  )
}

val Res.string.shipment__five_post_shipment_customer_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_customer_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1083, 87)
    ), 
    key = "shipment__five_post_shipment_customer_title"
  )
}

val Res.string.shipment__five_post_shipment_enter_sms_code_description: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_enter_sms_code_description", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1171, 111)
    ), 
    key = "shipment__five_post_shipment_enter_sms_code_description"
  )
}

val Res.string.shipment__five_post_shipment_enter_sms_code_manual_enter_description: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_enter_sms_code_manual_enter_description", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1283, 100)
    ), 
    key = "shipment__five_post_shipment_enter_sms_code_manual_enter_description"
  )
}

val Res.string.shipment__five_post_shipment_finish_delivery: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_finish_delivery", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1384, 96)
    ), 
    key = "shipment__five_post_shipment_finish_delivery"
  )
}

/**
 * At 143 bytes this is one of the longest entries. It starts one byte after
 * shipment__five_post_shipment_finish_delivery ends at 1384 + 96 = 1480.
 */
val Res.string.shipment__five_post_shipment_multi_seat_message: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_multi_seat_message", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1481, 143)
    ), 
    key = "shipment__five_post_shipment_multi_seat_message"
  )
}

val Res.string.shipment__five_post_shipment_number_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_number_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1625, 85)
    ), 
    key = "shipment__five_post_shipment_number_title"
  )
}

val Res.string.shipment__five_post_shipment_order_number: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_order_number", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1711, 73)
    ), 
    key = "shipment__five_post_shipment_order_number"
  )
}

val Res.string.shipment__five_post_shipment_order_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_order_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1785, 80)
    ), 
    key = "shipment__five_post_shipment_order_title"
  )
}

val Res.string.shipment__five_post_shipment_parcel_number: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_parcel_number", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1866, 74)
    ), 
    key = "shipment__five_post_shipment_parcel_number"
  )
}

val Res.string.shipment__five_post_shipment_parcels_to_deliver: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_parcels_to_deliver", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1941, 107)
    ), 
    key = "shipment__five_post_shipment_parcels_to_deliver"
  )
}

val Res.string.shipment__five_post_shipment_phone_number_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_phone_number_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2049, 91)
    ), 
    key = "shipment__five_post_shipment_phone_number_title"
  )
}

val Res.string.shipment__five_post_shipment_shelf_number_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_shelf_number_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2141, 83)
    ), 
    key = "shipment__five_post_shipment_shelf_number_title"
  )
}

val Res.string.shipment__five_post_shipment_store_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_store_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2225, 84)
    ), 
    key = "shipment__five_post_shipment_store_title"
  )
}

/**
 * The range runs from 2310 for 137 bytes, ending before 2447. The next declaration,
 * shipment__five_post_shipment_title, starts at 2448.
 */
val Res.string.shipment__five_post_shipment_success_text: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_success_text", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2310, 137)
    ), 
    key = "shipment__five_post_shipment_success_text"
  )
}

val Res.string.shipment__five_post_shipment_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_title", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2448, 78)
    ), 
    key = "shipment__five_post_shipment_title"
  )
}

val Res.string.shipment__five_post_shipment_total_scanned: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_shipment_total_scanned", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2527, 106)
    ), 
    key = "shipment__five_post_shipment_total_scanned"
  )
}

val Res.string.shipment__five_post_type_multi_parcel: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_type_multi_parcel", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2634, 77)
    ), 
    key = "shipment__five_post_type_multi_parcel"
  )
}

/**
 * This range begins one byte after shipment__five_post_type_multi_parcel ends at 2634 + 77 = 2711.
 * At 28 bytes it is the second-shortest range here.
 */
val Res.string.shipment__ok: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__ok", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2712, 28)
    ), 
    key = "shipment__ok"
  )
}

val Res.string.shipment__retry: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__retry", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2741, 47)
    ), 
    key = "shipment__retry"
  )
}

/**
 * The start of 2789 follows from shipment__retry: 2741 + 47 = 2788, then the one-byte gap.
 */
val Res.string.shipment__successfully: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__successfully", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2789, 50)
    ), 
    key = "shipment__successfully"
  )
}

val Res.string.shipment__warning: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__warning", 
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2840, 49)
    ), 
    key = "shipment__warning"
  )
}

/**
 * The five declarations from here on continue the file after shipment__warning, which ends at 2840
 * + 49 = 2889, so this one starts at 2890. They break the alphabetical order of the earlier keys.
 * Lookups go by key, so that order has no effect.
 */
val Res.string.shipment__five_post_cancel_button_label: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_cancel_button_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2890, 87)
    ),
    key = "shipment__five_post_cancel_button_label"
  )
}

val Res.string.shipment__five_post_customer_full_name_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_customer_full_name_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2978, 100)
    ),
    key = "shipment__five_post_customer_full_name_title"
  )
}

val Res.string.shipment__five_post_customer_phone_number_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_customer_phone_number_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3079, 107)
    ),
    key = "shipment__five_post_customer_phone_number_title"
  )
}

val Res.string.shipment__five_post_got_it_button_label: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_got_it_button_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3187, 87)
    ),
    key = "shipment__five_post_got_it_button_label"
  )
}

/**
 * This is the last range declared: 3275 + 86 ends before 3361. The strings file must be at least
 * 3361 bytes long for this read to stay in bounds.
 */
val Res.string.shipment__five_post_order_number_title: StringResource
  by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:shipment__five_post_order_number_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3275, 86)
    ),
    key = "shipment__five_post_order_number_title"
  )
}

/**
 * Callers must opt in to the library's InternalResourceApi annotation to call this function. It
 * writes one entry per handle into the given map, in place, and returns nothing. Reading each
 * property here runs its lazy initializer, so after one call all 41 StringResource objects exist.
 * A put with an existing key replaces the earlier value, so a key listed twice would keep the last
 * handle. Every key below is distinct.
 */
@org.jetbrains.compose.resources.InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Puts follow declaration order, so an insertion-ordered map such as the default mutableMapOf
  // holds them in this order, while a plain HashMap keeps no order.
  map.put("shipment__age_reject", Res.string.shipment__age_reject)
  map.put("shipment__cancel", Res.string.shipment__cancel)
  map.put("shipment__cd_back", Res.string.shipment__cd_back)
  map.put("shipment__cd_scan", Res.string.shipment__cd_scan)
  map.put("shipment__confirm", Res.string.shipment__confirm)
  map.put("shipment__dummy", Res.string.shipment__dummy)
  map.put("shipment__error", Res.string.shipment__error)
  map.put("shipment__five_post_barcode_manual_description", Res.string.shipment__five_post_barcode_manual_description)
  map.put("shipment__five_post_enter_parcel_barcode_description", Res.string.shipment__five_post_enter_parcel_barcode_description)
  map.put("shipment__five_post_partner_title", Res.string.shipment__five_post_partner_title)
  map.put("shipment__five_post_scan_cargo", Res.string.shipment__five_post_scan_cargo)
  // Each key string must equal the key field of the property it stores.
  // shipment__five_post_scan_cargo and shipment__five_post_scan_cargoes differ only by a suffix,
  // and swapping them here would map each key to the other's text.
  map.put("shipment__five_post_scan_cargoes", Res.string.shipment__five_post_scan_cargoes)
  map.put("shipment__five_post_shipment_barcode_title", Res.string.shipment__five_post_shipment_barcode_title)
  map.put("shipment__five_post_shipment_cancel_delivery", Res.string.shipment__five_post_shipment_cancel_delivery)
  map.put("shipment__five_post_shipment_check_birth_date_screen_title", Res.string.shipment__five_post_shipment_check_birth_date_screen_title)
  map.put("shipment__five_post_shipment_customer_title", Res.string.shipment__five_post_shipment_customer_title)
  map.put("shipment__five_post_shipment_enter_sms_code_description", Res.string.shipment__five_post_shipment_enter_sms_code_description)
  map.put("shipment__five_post_shipment_enter_sms_code_manual_enter_description", Res.string.shipment__five_post_shipment_enter_sms_code_manual_enter_description)
  map.put("shipment__five_post_shipment_finish_delivery", Res.string.shipment__five_post_shipment_finish_delivery)
  map.put("shipment__five_post_shipment_multi_seat_message", Res.string.shipment__five_post_shipment_multi_seat_message)
  map.put("shipment__five_post_shipment_number_title", Res.string.shipment__five_post_shipment_number_title)
  map.put("shipment__five_post_shipment_order_number", Res.string.shipment__five_post_shipment_order_number)
  map.put("shipment__five_post_shipment_order_title", Res.string.shipment__five_post_shipment_order_title)
  map.put("shipment__five_post_shipment_parcel_number", Res.string.shipment__five_post_shipment_parcel_number)
  map.put("shipment__five_post_shipment_parcels_to_deliver", Res.string.shipment__five_post_shipment_parcels_to_deliver)
  map.put("shipment__five_post_shipment_phone_number_title", Res.string.shipment__five_post_shipment_phone_number_title)
  map.put("shipment__five_post_shipment_shelf_number_title", Res.string.shipment__five_post_shipment_shelf_number_title)
  map.put("shipment__five_post_shipment_store_title", Res.string.shipment__five_post_shipment_store_title)
  map.put("shipment__five_post_shipment_success_text", Res.string.shipment__five_post_shipment_success_text)
  map.put("shipment__five_post_shipment_title", Res.string.shipment__five_post_shipment_title)
  map.put("shipment__five_post_shipment_total_scanned", Res.string.shipment__five_post_shipment_total_scanned)
  map.put("shipment__five_post_type_multi_parcel", Res.string.shipment__five_post_type_multi_parcel)
  map.put("shipment__ok", Res.string.shipment__ok)
  map.put("shipment__retry", Res.string.shipment__retry)
  map.put("shipment__successfully", Res.string.shipment__successfully)
  map.put("shipment__warning", Res.string.shipment__warning)
  // These last five puts cover the handles declared after shipment__warning. A new handle needs
  // its own put here as well. Otherwise a lookup by key in the filled map will not find it,
  // although the property itself still resolves.
  map.put("shipment__five_post_cancel_button_label", Res.string.shipment__five_post_cancel_button_label)
  map.put("shipment__five_post_customer_full_name_title", Res.string.shipment__five_post_customer_full_name_title)
  map.put("shipment__five_post_customer_phone_number_title", Res.string.shipment__five_post_customer_phone_number_title)
  map.put("shipment__five_post_got_it_button_label", Res.string.shipment__five_post_got_it_button_label)
  map.put("shipment__five_post_order_number_title", Res.string.shipment__five_post_order_number_title)
}
