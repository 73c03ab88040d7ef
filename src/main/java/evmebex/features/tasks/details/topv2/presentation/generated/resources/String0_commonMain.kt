/*
 * Declares one StringResource handle per string key for this package and registers them all in a
 * map keyed by name. Each Res.string extension property builds its handle on first read through a
 * lazy delegate. The handle pairs the id "string:" plus the key with a single ResourceItem whose
 * offset and size mark a byte range inside one shared strings.commonMain.cvr file.
 * _collectCommonMainString0Resources reads all fifty properties in turn, so calling it runs every
 * lazy initializer once and fills the caller's map. Each key must match in three places: the
 * property name, the key argument and the map key.
 */
package evmebex.features.tasks.details.topv2.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix under which this package's resource files sit; every path literal below begins
 * with this same text, so moving the resource directory means changing both this constant and each
 * literal.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/"

/**
 * The opt-in is needed because the StringResource and ResourceItem constructors belong to the
 * library's internal resource API. A lazy delegate with no mode argument uses Kotlin's
 * synchronized mode, so concurrent first reads still build exactly one instance, and every later
 * read returns that cached object. Being internal, the property is visible only inside this
 * module.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__accept: StringResource by lazy {
      // The first argument is the id and the second is the lookup key; the id is always "string:"
      // followed by the key, so renaming one without the other splits them. The single item has an
      // empty qualifier set, so it acts as the default for any locale or theme. Its offset 10 and
      // size 65 tell the library to read bytes 10 through 74 of the cvr file when the text is
      // requested.
      StringResource("string:features_tasks_details_top_v2__accept", "features_tasks_details_top_v2__accept", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 10, 65),
    ))
}

/**
 * Same pattern as above, resolving to the entry that starts right after the accept range.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__auto_adaptation_document_name: StringResource by lazy {
      // Offset 76 with size 180 covers bytes 76 to 255, and the cancel entry begins two bytes
      // later at 257, so these two ranges sit side by side without overlapping.
      StringResource("string:features_tasks_details_top_v2__auto_adaptation_document_name", "features_tasks_details_top_v2__auto_adaptation_document_name", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 76, 180),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__cancel: StringResource by lazy {
      // Bytes 257 to 317; the next range in the file, at 319, belongs to
      // default_error_text_cant_load and not to default_error_text, which is declared next here.
      StringResource("string:features_tasks_details_top_v2__cancel", "features_tasks_details_top_v2__cancel", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 257, 61),
    ))
}

/**
 * Declaration order follows the key names alphabetically, while byte order in the cvr file can
 * differ, so each offset must stay paired with its own key rather than with its position in this
 * list.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__default_error_text: StringResource by lazy {
      // Offset 463, size 73: bytes 463 to 535, placed in the file after the cant_load range even
      // though this property is declared first.
      StringResource("string:features_tasks_details_top_v2__default_error_text", "features_tasks_details_top_v2__default_error_text", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 463, 73),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__default_error_text_cant_load: StringResource by lazy {
      // Bytes 319 to 461, the range that fills the gap between cancel (ending at 317) and
      // default_error_text (starting at 463).
      StringResource("string:features_tasks_details_top_v2__default_error_text_cant_load", "features_tasks_details_top_v2__default_error_text_cant_load", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 319, 143),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__dialog_close: StringResource by lazy {
      // Bytes 537 to 607, directly after default_error_text; the next range, at 609, belongs to
      // the status_check variant of empty_data.
      StringResource("string:features_tasks_details_top_v2__dialog_close", "features_tasks_details_top_v2__dialog_close", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 537, 71),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__empty_data: StringResource by lazy {
      // The shorter empty_data range, 928 to 1004, lies after both longer variants (609 and 765)
      // in the file, another case where byte order and key order differ.
      StringResource("string:features_tasks_details_top_v2__empty_data", "features_tasks_details_top_v2__empty_data", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 928, 77),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__empty_data_with_status_check: StringResource by lazy {
      // Bytes 609 to 763, the first of the three empty_data entries in file order.
      StringResource("string:features_tasks_details_top_v2__empty_data_with_status_check", "features_tasks_details_top_v2__empty_data_with_status_check", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 609, 155),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__empty_data_with_status_put_on_shelf: StringResource by lazy {
      // Offset 765 plus size 162 ends at byte 926, and the plain empty_data range starts at 928.
      StringResource("string:features_tasks_details_top_v2__empty_data_with_status_put_on_shelf", "features_tasks_details_top_v2__empty_data_with_status_put_on_shelf", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 765, 162),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__failed_to_create_local_inventory_in_gk: StringResource by lazy {
      // Bytes 1006 to 1142; from here through go_to_all, byte order and declaration order agree.
      StringResource("string:features_tasks_details_top_v2__failed_to_create_local_inventory_in_gk", "features_tasks_details_top_v2__failed_to_create_local_inventory_in_gk", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1006, 137),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__filter_status_shelf_all: StringResource by lazy {
      // Offset 1144, size 70, directly after the failed_to_create range that ended at 1142.
      StringResource("string:features_tasks_details_top_v2__filter_status_shelf_all", "features_tasks_details_top_v2__filter_status_shelf_all", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1144, 70),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__filter_status_shelf_check_shelf: StringResource by lazy {
      // Size 94 at offset 1215; check_stock below has the same size at 1310, and equal sizes do
      // not make the two entries interchangeable, since each offset points at different bytes.
      StringResource("string:features_tasks_details_top_v2__filter_status_shelf_check_shelf", "features_tasks_details_top_v2__filter_status_shelf_check_shelf", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1215, 94),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__filter_status_shelf_check_stock: StringResource by lazy {
      // Bytes 1310 to 1403, immediately following check_shelf, which ends at 1308.
      StringResource("string:features_tasks_details_top_v2__filter_status_shelf_check_stock", "features_tasks_details_top_v2__filter_status_shelf_check_stock", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1310, 94),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__go_to_all: StringResource by lazy {
      // Bytes 1405 to 1492.
      StringResource("string:features_tasks_details_top_v2__go_to_all", "features_tasks_details_top_v2__go_to_all", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1405, 88),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released: StringResource by lazy {
      // Offset 1494, size 161, ending at 1654 just before local_inventory_not_created at 1656.
      StringResource("string:features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released", "features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1494, 161),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__local_inventory_not_created: StringResource by lazy {
      // Bytes 1656 to 1813.
      StringResource("string:features_tasks_details_top_v2__local_inventory_not_created", "features_tasks_details_top_v2__local_inventory_not_created", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1656, 158),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__local_inventory_product_not_in_stock: StringResource by lazy {
      // Bytes 1815 to 1917; the next range in the file, at 1919, belongs to
      // will_be_created_and_released, which is declared after will_be_created.
      StringResource("string:features_tasks_details_top_v2__local_inventory_product_not_in_stock", "features_tasks_details_top_v2__local_inventory_product_not_in_stock", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1815, 103),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__local_inventory_will_be_created: StringResource by lazy {
      // Offset 2115, size 238: bytes 2115 to 2352, stored after the longer-named and_released
      // entry, which ends at 2113.
      StringResource("string:features_tasks_details_top_v2__local_inventory_will_be_created", "features_tasks_details_top_v2__local_inventory_will_be_created", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 2115, 238),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__local_inventory_will_be_created_and_released: StringResource by lazy {
      // Bytes 1919 to 2113, sitting between product_not_in_stock and will_be_created in the file.
      StringResource("string:features_tasks_details_top_v2__local_inventory_will_be_created_and_released", "features_tasks_details_top_v2__local_inventory_will_be_created_and_released", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 1919, 195),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__mobile_printer_dialog_text: StringResource by lazy {
      // Bytes 2354 to 2598; from here the offsets rise in step with declaration order until the
      // last four properties.
      StringResource("string:features_tasks_details_top_v2__mobile_printer_dialog_text", "features_tasks_details_top_v2__mobile_printer_dialog_text", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 2354, 245),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__ok: StringResource by lazy {
      // Size 49 at offset 2600, one of the smallest entries; only yes (50) and no (45) are close
      // to it.
      StringResource("string:features_tasks_details_top_v2__ok", "features_tasks_details_top_v2__ok", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 2600, 49),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__pay_attention: StringResource by lazy {
      // Bytes 2650 to 2745.
      StringResource("string:features_tasks_details_top_v2__pay_attention", "features_tasks_details_top_v2__pay_attention", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 2650, 96),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__price_tag_added_to_print_queue: StringResource by lazy {
      // Bytes 2747 to 2895, followed directly by the mobile printer entry at 2897.
      StringResource("string:features_tasks_details_top_v2__price_tag_added_to_print_queue", "features_tasks_details_top_v2__price_tag_added_to_print_queue", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 2747, 149),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__price_tag_will_be_immediately_printed_on_mobile_printer: StringResource by lazy {
      // Offset 2897, size 222, ending at byte 3118.
      StringResource("string:features_tasks_details_top_v2__price_tag_will_be_immediately_printed_on_mobile_printer", "features_tasks_details_top_v2__price_tag_will_be_immediately_printed_on_mobile_printer", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 2897, 222),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__printer_settings_title: StringResource by lazy {
      // Bytes 3120 to 3200.
      StringResource("string:features_tasks_details_top_v2__printer_settings_title", "features_tasks_details_top_v2__printer_settings_title", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3120, 81),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__product_action_mark_availability: StringResource by lazy {
      // Bytes 3202 to 3316.
      StringResource("string:features_tasks_details_top_v2__product_action_mark_availability", "features_tasks_details_top_v2__product_action_mark_availability", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3202, 115),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__product_action_scan: StringResource by lazy {
      // Bytes 3318 to 3403.
      StringResource("string:features_tasks_details_top_v2__product_action_scan", "features_tasks_details_top_v2__product_action_scan", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3318, 86),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__product_not_found_gk: StringResource by lazy {
      // Bytes 3405 to 3531.
      StringResource("string:features_tasks_details_top_v2__product_not_found_gk", "features_tasks_details_top_v2__product_not_found_gk", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3405, 127),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__promo_price_tag_added_to_print_queue: StringResource by lazy {
      // Offset 3533, size 195, the same size as will_be_created_and_released but a separate range.
      StringResource("string:features_tasks_details_top_v2__promo_price_tag_added_to_print_queue", "features_tasks_details_top_v2__promo_price_tag_added_to_print_queue", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3533, 195),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__put_on_shelf: StringResource by lazy {
      // Bytes 3729 to 3803; not to be confused with empty_data_with_status_put_on_shelf, which is
      // a different key at 765.
      StringResource("string:features_tasks_details_top_v2__put_on_shelf", "features_tasks_details_top_v2__put_on_shelf", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3729, 75),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__quick_print_message: StringResource by lazy {
      // Bytes 3805 to 3958.
      StringResource("string:features_tasks_details_top_v2__quick_print_message", "features_tasks_details_top_v2__quick_print_message", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3805, 154),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__reassign: StringResource by lazy {
      // Bytes 3960 to 4042; to_complete_this_task_reassign_it below is a separate key with its own
      // range.
      StringResource("string:features_tasks_details_top_v2__reassign", "features_tasks_details_top_v2__reassign", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 3960, 83),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__release_local_inventory_success: StringResource by lazy {
      // Bytes 4044 to 4173.
      StringResource("string:features_tasks_details_top_v2__release_local_inventory_success", "features_tasks_details_top_v2__release_local_inventory_success", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4044, 130),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__release_local_inventory_to_gk_manually: StringResource by lazy {
      // Bytes 4175 to 4335.
      StringResource("string:features_tasks_details_top_v2__release_local_inventory_to_gk_manually", "features_tasks_details_top_v2__release_local_inventory_to_gk_manually", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4175, 161),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__scan_barcode_product: StringResource by lazy {
      // Bytes 4337 to 4451.
      StringResource("string:features_tasks_details_top_v2__scan_barcode_product", "features_tasks_details_top_v2__scan_barcode_product", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4337, 115),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__scan_button: StringResource by lazy {
      // Bytes 4453 to 4534.
      StringResource("string:features_tasks_details_top_v2__scan_button", "features_tasks_details_top_v2__scan_button", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4453, 82),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__scan_product_from_task_list: StringResource by lazy {
      // Bytes 4536 to 4669.
      StringResource("string:features_tasks_details_top_v2__scan_product_from_task_list", "features_tasks_details_top_v2__scan_product_from_task_list", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4536, 134),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__scanned_barcode_with_invalid_format: StringResource by lazy {
      // Bytes 4671 to 4856.
      StringResource("string:features_tasks_details_top_v2__scanned_barcode_with_invalid_format", "features_tasks_details_top_v2__scanned_barcode_with_invalid_format", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4671, 186),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__scanner_description: StringResource by lazy {
      // Bytes 4858 to 4967.
      StringResource("string:features_tasks_details_top_v2__scanner_description", "features_tasks_details_top_v2__scanner_description", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4858, 110),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__screen_title: StringResource by lazy {
      // Bytes 4969 to 5035.
      StringResource("string:features_tasks_details_top_v2__screen_title", "features_tasks_details_top_v2__screen_title", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 4969, 67),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__sign_point: StringResource by lazy {
      // Offset 5037, size 53.
      StringResource("string:features_tasks_details_top_v2__sign_point", "features_tasks_details_top_v2__sign_point", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5037, 53),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__task_finished: StringResource by lazy {
      // Bytes 5091 to 5262.
      StringResource("string:features_tasks_details_top_v2__task_finished", "features_tasks_details_top_v2__task_finished", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5091, 172),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__template: StringResource by lazy {
      // Bytes 5264 to 5326.
      StringResource("string:features_tasks_details_top_v2__template", "features_tasks_details_top_v2__template", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5264, 63),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__to_complete_this_task_reassign_it: StringResource by lazy {
      // Size 260 is the largest range in this file, covering bytes 5328 to 5587.
      StringResource("string:features_tasks_details_top_v2__to_complete_this_task_reassign_it", "features_tasks_details_top_v2__to_complete_this_task_reassign_it", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5328, 260),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__to_print: StringResource by lazy {
      // Bytes 5589 to 5663.
      StringResource("string:features_tasks_details_top_v2__to_print", "features_tasks_details_top_v2__to_print", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5589, 75),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__warning: StringResource by lazy {
      // Bytes 5665 to 5734.
      StringResource("string:features_tasks_details_top_v2__warning", "features_tasks_details_top_v2__warning", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5665, 70),
    ))
}

/**
 * The last four properties break alphabetical order (yes, no, print_queue_title, scan_title), but
 * their offsets keep rising from 5736 onward.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__yes: StringResource by lazy {
      // Bytes 5736 to 5785.
      StringResource("string:features_tasks_details_top_v2__yes", "features_tasks_details_top_v2__yes", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5736, 50),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__no: StringResource by lazy {
      // Size 45, the smallest entry, covering bytes 5787 to 5831.
      StringResource("string:features_tasks_details_top_v2__no", "features_tasks_details_top_v2__no", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5787, 45),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__print_queue_title: StringResource by lazy {
      // Bytes 5833 to 5912, declared after no rather than among the other p keys.
      StringResource("string:features_tasks_details_top_v2__print_queue_title", "features_tasks_details_top_v2__print_queue_title", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5833, 80),
    ))
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_tasks_details_top_v2__scan_title: StringResource by lazy {
      // Bytes 5914 to 5978, the highest range referenced by this file.
      StringResource("string:features_tasks_details_top_v2__scan_title", "features_tasks_details_top_v2__scan_title", setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.topv2.presentation.generated.resources/values/strings.commonMain.cvr", 5914, 65),
    ))
}

/**
 * Callers must opt in to the internal resource API themselves, because the annotation marks this
 * function as part of that API.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer if nothing has read it yet, so after this
  // call every handle in the file exists.
  map.put("features_tasks_details_top_v2__accept", Res.string.features_tasks_details_top_v2__accept)
  map.put("features_tasks_details_top_v2__auto_adaptation_document_name", Res.string.features_tasks_details_top_v2__auto_adaptation_document_name)
  map.put("features_tasks_details_top_v2__cancel", Res.string.features_tasks_details_top_v2__cancel)
  map.put("features_tasks_details_top_v2__default_error_text", Res.string.features_tasks_details_top_v2__default_error_text)
  map.put("features_tasks_details_top_v2__default_error_text_cant_load", Res.string.features_tasks_details_top_v2__default_error_text_cant_load)
  map.put("features_tasks_details_top_v2__dialog_close", Res.string.features_tasks_details_top_v2__dialog_close)
  map.put("features_tasks_details_top_v2__empty_data", Res.string.features_tasks_details_top_v2__empty_data)
  map.put("features_tasks_details_top_v2__empty_data_with_status_check", Res.string.features_tasks_details_top_v2__empty_data_with_status_check)
  map.put("features_tasks_details_top_v2__empty_data_with_status_put_on_shelf", Res.string.features_tasks_details_top_v2__empty_data_with_status_put_on_shelf)
  map.put("features_tasks_details_top_v2__failed_to_create_local_inventory_in_gk", Res.string.features_tasks_details_top_v2__failed_to_create_local_inventory_in_gk)
  map.put("features_tasks_details_top_v2__filter_status_shelf_all", Res.string.features_tasks_details_top_v2__filter_status_shelf_all)
  map.put("features_tasks_details_top_v2__filter_status_shelf_check_shelf", Res.string.features_tasks_details_top_v2__filter_status_shelf_check_shelf)
  map.put("features_tasks_details_top_v2__filter_status_shelf_check_stock", Res.string.features_tasks_details_top_v2__filter_status_shelf_check_stock)
  // The map key text must stay identical to the key argument in the matching property; a typo here
  // would register the handle under a name that no lookup uses.
  map.put("features_tasks_details_top_v2__go_to_all", Res.string.features_tasks_details_top_v2__go_to_all)
  map.put("features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released", Res.string.features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released)
  map.put("features_tasks_details_top_v2__local_inventory_not_created", Res.string.features_tasks_details_top_v2__local_inventory_not_created)
  map.put("features_tasks_details_top_v2__local_inventory_product_not_in_stock", Res.string.features_tasks_details_top_v2__local_inventory_product_not_in_stock)
  map.put("features_tasks_details_top_v2__local_inventory_will_be_created", Res.string.features_tasks_details_top_v2__local_inventory_will_be_created)
  map.put("features_tasks_details_top_v2__local_inventory_will_be_created_and_released", Res.string.features_tasks_details_top_v2__local_inventory_will_be_created_and_released)
  map.put("features_tasks_details_top_v2__mobile_printer_dialog_text", Res.string.features_tasks_details_top_v2__mobile_printer_dialog_text)
  map.put("features_tasks_details_top_v2__ok", Res.string.features_tasks_details_top_v2__ok)
  map.put("features_tasks_details_top_v2__pay_attention", Res.string.features_tasks_details_top_v2__pay_attention)
  map.put("features_tasks_details_top_v2__price_tag_added_to_print_queue", Res.string.features_tasks_details_top_v2__price_tag_added_to_print_queue)
  map.put("features_tasks_details_top_v2__price_tag_will_be_immediately_printed_on_mobile_printer", Res.string.features_tasks_details_top_v2__price_tag_will_be_immediately_printed_on_mobile_printer)
  map.put("features_tasks_details_top_v2__printer_settings_title", Res.string.features_tasks_details_top_v2__printer_settings_title)
  map.put("features_tasks_details_top_v2__product_action_mark_availability", Res.string.features_tasks_details_top_v2__product_action_mark_availability)
  map.put("features_tasks_details_top_v2__product_action_scan", Res.string.features_tasks_details_top_v2__product_action_scan)
  map.put("features_tasks_details_top_v2__product_not_found_gk", Res.string.features_tasks_details_top_v2__product_not_found_gk)
  map.put("features_tasks_details_top_v2__promo_price_tag_added_to_print_queue", Res.string.features_tasks_details_top_v2__promo_price_tag_added_to_print_queue)
  map.put("features_tasks_details_top_v2__put_on_shelf", Res.string.features_tasks_details_top_v2__put_on_shelf)
  map.put("features_tasks_details_top_v2__quick_print_message", Res.string.features_tasks_details_top_v2__quick_print_message)
  map.put("features_tasks_details_top_v2__reassign", Res.string.features_tasks_details_top_v2__reassign)
  map.put("features_tasks_details_top_v2__release_local_inventory_success", Res.string.features_tasks_details_top_v2__release_local_inventory_success)
  map.put("features_tasks_details_top_v2__release_local_inventory_to_gk_manually", Res.string.features_tasks_details_top_v2__release_local_inventory_to_gk_manually)
  map.put("features_tasks_details_top_v2__scan_barcode_product", Res.string.features_tasks_details_top_v2__scan_barcode_product)
  map.put("features_tasks_details_top_v2__scan_button", Res.string.features_tasks_details_top_v2__scan_button)
  map.put("features_tasks_details_top_v2__scan_product_from_task_list", Res.string.features_tasks_details_top_v2__scan_product_from_task_list)
  map.put("features_tasks_details_top_v2__scanned_barcode_with_invalid_format", Res.string.features_tasks_details_top_v2__scanned_barcode_with_invalid_format)
  map.put("features_tasks_details_top_v2__scanner_description", Res.string.features_tasks_details_top_v2__scanner_description)
  map.put("features_tasks_details_top_v2__screen_title", Res.string.features_tasks_details_top_v2__screen_title)
  map.put("features_tasks_details_top_v2__sign_point", Res.string.features_tasks_details_top_v2__sign_point)
  map.put("features_tasks_details_top_v2__task_finished", Res.string.features_tasks_details_top_v2__task_finished)
  map.put("features_tasks_details_top_v2__template", Res.string.features_tasks_details_top_v2__template)
  map.put("features_tasks_details_top_v2__to_complete_this_task_reassign_it", Res.string.features_tasks_details_top_v2__to_complete_this_task_reassign_it)
  map.put("features_tasks_details_top_v2__to_print", Res.string.features_tasks_details_top_v2__to_print)
  map.put("features_tasks_details_top_v2__warning", Res.string.features_tasks_details_top_v2__warning)
  map.put("features_tasks_details_top_v2__yes", Res.string.features_tasks_details_top_v2__yes)
  // The order of these put calls follows the property declarations, including the trailing yes,
  // no, print_queue_title and scan_title, and has no effect on which handle each key maps to.
  map.put("features_tasks_details_top_v2__no", Res.string.features_tasks_details_top_v2__no)
  map.put("features_tasks_details_top_v2__print_queue_title", Res.string.features_tasks_details_top_v2__print_queue_title)
  // Last of the fifty registrations, one per property above; a new property needs a matching line
  // here, or lookups by name will not find it.
  map.put("features_tasks_details_top_v2__scan_title", Res.string.features_tasks_details_top_v2__scan_title)
}
