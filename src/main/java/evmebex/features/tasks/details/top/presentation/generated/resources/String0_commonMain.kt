/*
 * Declares one lazily built StringResource handle per text key, each pointing at a single entry of
 * the shared strings.commonMain.cvr file by offset and length, plus a function that registers
 * every handle in a caller-supplied map under its key. Code that knows the key at compile time
 * reads the typed property on Res.string, which builds its handle on first access and returns the
 * same object afterwards. Code that only has the key as a string must first have the map filled by
 * _collectCommonMainString0Resources. A handle stores a location, not text; the resource library
 * reads and decodes the bytes when the handle is resolved. All entries share the path prefix MD
 * and carry no qualifiers, so the same bytes serve every locale and configuration.
 */
package evmebex.features.tasks.details.top.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every ResourceItem in this file, joined directly in front of
 * values/strings.commonMain.cvr, which is why it ends with a slash. As a private const it is
 * inlined where used and hidden from other files. Changing it moves all 67 entries together, so it
 * has to match the folder the .cvr file is packaged under, or every lookup will miss.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.top.presentation.generated.resources/"

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__accept: StringResource by lazy {
      // The first argument is the id, which is the key with a string: prefix; the second is the
      // bare key, which must match the name used for this property in
      // _collectCommonMainString0Resources. The set holds exactly one ResourceItem with an empty
      // qualifier set, so there is no variant to pick. Its two numbers are the start offset and
      // the length inside the .cvr file: 10 and 53 here, so accept covers positions 10 through 62.
      StringResource("string:features_task_top__accept", "features_task_top__accept", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 53),
      ))
}

/**
 * Entries in the .cvr file follow each other with one position between them. 10 + 53 = 63 is one
 * past accept's last position, and the next entry, all, begins at 64. Every offset in this file
 * fits this rule, so it gives a quick check on any offset that is edited by hand.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__all: StringResource by lazy {
      // all covers 64 through 101 (64 + 38 = 102), and cancel below starts at 103, one past that
      // end, the same spacing as the entry above.
      StringResource("string:features_task_top__all", "features_task_top__all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64, 38),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__cancel: StringResource by lazy {
      // cancel runs from 103 for 49 positions and ends at 151. The following property,
      // check_if_price_tag_correct, begins at 153 (103 + 49 + 1).
      StringResource("string:features_task_top__cancel", "features_task_top__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 103, 49),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__check_if_price_tag_correct: StringResource by lazy {
      // The length field varies widely between entries (133 here, 38 for all). A longer key does
      // not mean a longer entry, so each offset has to be derived from the previous entry's offset
      // and length, never estimated.
      StringResource("string:features_task_top__check_if_price_tag_correct", "features_task_top__check_if_price_tag_correct", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 153, 133),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__checked_colon_not_in_stock: StringResource by lazy {
      StringResource("string:features_task_top__checked_colon_not_in_stock", "features_task_top__checked_colon_not_in_stock", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 287, 125),
      ))
}

/**
 * checked_out starts at 413, which is 287 + 125 + 1 from checked_colon_not_in_stock above. The
 * chain continues without a break through complete at 476, confirm at 536 and contains at 603.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__checked_out: StringResource by lazy {
      StringResource("string:features_task_top__checked_out", "features_task_top__checked_out", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 413, 62),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__complete: StringResource by lazy {
      StringResource("string:features_task_top__complete", "features_task_top__complete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 476, 59),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__confirm: StringResource by lazy {
      StringResource("string:features_task_top__confirm", "features_task_top__confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 536, 66),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__contains: StringResource by lazy {
      StringResource("string:features_task_top__contains", "features_task_top__contains", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 603, 47),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__enter_barcode_or_plu: StringResource by lazy {
      StringResource("string:features_task_top__enter_barcode_or_plu", "features_task_top__enter_barcode_or_plu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 651, 107),
      ))
}

/**
 * 651 + 107 = 758 for enter_barcode_or_plu, so this entry starts at 759. Its length of 125 puts
 * hardware_scan_instruction at 885.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__failed_to_create_local_inventory_in_gk: StringResource by lazy {
      StringResource("string:features_task_top__failed_to_create_local_inventory_in_gk", "features_task_top__failed_to_create_local_inventory_in_gk", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 759, 125),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__hardware_scan_instruction: StringResource by lazy {
      StringResource("string:features_task_top__hardware_scan_instruction", "features_task_top__hardware_scan_instruction", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 885, 152),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__instruction: StringResource by lazy {
      StringResource("string:features_task_top__instruction", "features_task_top__instruction", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1038, 66),
      ))
}

/**
 * 1038 + 66 + 1 = 1105 from instruction. This entry's 149 positions end at 1253, and
 * movements_history starts at 1255.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__local_inventory_created_in_gk_but_not_released: StringResource by lazy {
      StringResource("string:features_task_top__local_inventory_created_in_gk_but_not_released", "features_task_top__local_inventory_created_in_gk_but_not_released", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1105, 149),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__movements_history: StringResource by lazy {
      StringResource("string:features_task_top__movements_history", "features_task_top__movements_history", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1255, 88),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__need_price_tag: StringResource by lazy {
      StringResource("string:features_task_top__need_price_tag", "features_task_top__need_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1344, 73),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__needs_to_be_done: StringResource by lazy {
      StringResource("string:features_task_top__needs_to_be_done", "features_task_top__needs_to_be_done", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1418, 83),
      ))
}

/**
 * no is declared here in alphabetical key order, but its offset of 2655 comes after
 * not_all_products_are_processed (2537 + 117 + 1 = 2655). Declaration order and .cvr order
 * therefore differ, so the neighbouring declaration is not always the right base for computing an
 * offset.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__no: StringResource by lazy {
      // The entry ends at 2655 + 37 - 1 = 2691. In .cvr order the next entry is ok at 2693, not
      // no_fully_completed_products, which sits back at 1502.
      StringResource("string:features_task_top__no", "features_task_top__no", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2655, 37),
      ))
}

/**
 * 1502 continues the .cvr chain from needs_to_be_done (1418 + 83 + 1), skipping over no, which is
 * declared between them here but stored much later.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__no_fully_completed_products: StringResource by lazy {
      StringResource("string:features_task_top__no_fully_completed_products", "features_task_top__no_fully_completed_products", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1502, 142),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__no_on_shelf: StringResource by lazy {
      StringResource("string:features_task_top__no_on_shelf", "features_task_top__no_on_shelf", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1645, 70),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__no_products_or_price_tags_to_be_scanned: StringResource by lazy {
      StringResource("string:features_task_top__no_products_or_price_tags_to_be_scanned", "features_task_top__no_products_or_price_tags_to_be_scanned", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1716, 198),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__no_products_to_work_out_complete_task: StringResource by lazy {
      StringResource("string:features_task_top__no_products_to_work_out_complete_task", "features_task_top__no_products_to_work_out_complete_task", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1915, 172),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__no_products_which_you_need_to_set_or_replace_price_tag: StringResource by lazy {
      StringResource("string:features_task_top__no_products_which_you_need_to_set_or_replace_price_tag", "features_task_top__no_products_which_you_need_to_set_or_replace_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2088, 241),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__no_products_with_status_need_to_be_put_out_of_stock: StringResource by lazy {
      StringResource("string:features_task_top__no_products_with_status_need_to_be_put_out_of_stock", "features_task_top__no_products_with_status_need_to_be_put_out_of_stock", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2330, 206),
      ))
}

/**
 * This entry spans 2537 to 2653. The next offset in the file, 2655, belongs to no, declared
 * further up, so the .cvr chain jumps back in declaration order at this point.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__not_all_products_are_processed: StringResource by lazy {
      StringResource("string:features_task_top__not_all_products_are_processed", "features_task_top__not_all_products_are_processed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2537, 117),
      ))
}

/**
 * ok resumes the chain after no: 2655 + 37 + 1 = 2693. The two entries also have the same length,
 * 37, so the length alone does not identify an entry.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__ok: StringResource by lazy {
      StringResource("string:features_task_top__ok", "features_task_top__ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2693, 37),
      ))
}

/**
 * The longest entry in the file, 280 positions starting at 2731 (2693 + 37 + 1), so pay_attention
 * begins at 3012.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory: StringResource by lazy {
      StringResource("string:features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory", "features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2731, 280),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__pay_attention: StringResource by lazy {
      StringResource("string:features_task_top__pay_attention", "features_task_top__pay_attention", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3012, 84),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__price_tag_added_to_print_queue: StringResource by lazy {
      StringResource("string:features_task_top__price_tag_added_to_print_queue", "features_task_top__price_tag_added_to_print_queue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3097, 137),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__price_tag_will_be_immediately_printed_on_mobile_printer: StringResource by lazy {
      StringResource("string:features_task_top__price_tag_will_be_immediately_printed_on_mobile_printer", "features_task_top__price_tag_will_be_immediately_printed_on_mobile_printer", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3235, 210),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__printer_settings_title: StringResource by lazy {
      StringResource("string:features_task_top__printer_settings_title", "features_task_top__printer_settings_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3446, 69),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__product_added_to_local_inventory_basket: StringResource by lazy {
      StringResource("string:features_task_top__product_added_to_local_inventory_basket", "features_task_top__product_added_to_local_inventory_basket", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3516, 146),
      ))
}

/**
 * product_checked ends at 3663 + 78 - 1 = 3740. The next offset, 3742, belongs to
 * product_not_found_gk, declared below, not to product_no, which comes next in declaration order.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__product_checked: StringResource by lazy {
      StringResource("string:features_task_top__product_checked", "features_task_top__product_checked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3663, 78),
      ))
}

/**
 * product_no is stored after product_not_found_gk: 3742 + 115 + 1 = 3858. Taken in declaration
 * order, the offsets go 3663, 3858, 3742, 3924.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__product_no: StringResource by lazy {
      StringResource("string:features_task_top__product_no", "features_task_top__product_no", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3858, 65),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__product_not_found_gk: StringResource by lazy {
      StringResource("string:features_task_top__product_not_found_gk", "features_task_top__product_not_found_gk", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3742, 115),
      ))
}

/**
 * Back in step with declaration order: 3858 + 65 + 1 = 3924. products ends at 3974, and
 * promo_price_tag_added_to_print_queue starts at 3976.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__products: StringResource by lazy {
      StringResource("string:features_task_top__products", "features_task_top__products", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3924, 51),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__promo_price_tag_added_to_print_queue: StringResource by lazy {
      StringResource("string:features_task_top__promo_price_tag_added_to_print_queue", "features_task_top__promo_price_tag_added_to_print_queue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3976, 183),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__put_out_of_stock: StringResource by lazy {
      StringResource("string:features_task_top__put_out_of_stock", "features_task_top__put_out_of_stock", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4160, 91),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__question_product_on_shelf: StringResource by lazy {
      StringResource("string:features_task_top__question_product_on_shelf", "features_task_top__question_product_on_shelf", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4252, 100),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__quick_print_message: StringResource by lazy {
      StringResource("string:features_task_top__quick_print_message", "features_task_top__quick_print_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4353, 142),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__ready_state: StringResource by lazy {
      StringResource("string:features_task_top__ready_state", "features_task_top__ready_state", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4496, 54),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__reassign: StringResource by lazy {
      StringResource("string:features_task_top__reassign", "features_task_top__reassign", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4551, 71),
      ))
}

/**
 * 4551 + 71 + 1 = 4623 from reassign. Together with release_local_inventory_to_gk_manually at 4742
 * and retry at 4892, the chain stays unbroken up to scan_barcode_product.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__release_local_inventory_success: StringResource by lazy {
      StringResource("string:features_task_top__release_local_inventory_success", "features_task_top__release_local_inventory_success", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4623, 118),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__release_local_inventory_to_gk_manually: StringResource by lazy {
      StringResource("string:features_task_top__release_local_inventory_to_gk_manually", "features_task_top__release_local_inventory_to_gk_manually", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4742, 149),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__retry: StringResource by lazy {
      StringResource("string:features_task_top__retry", "features_task_top__retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4892, 56),
      ))
}

/**
 * scan is declared before the two longer scan keys but stored after them.
 * scanned_product_or_price_tag_not_in_list ends at 5053 + 279 - 1 = 5331, so scan starts at 5333.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__scan: StringResource by lazy {
      StringResource("string:features_task_top__scan", "features_task_top__scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5333, 67),
      ))
}

/**
 * 4892 + 56 + 1 = 4949 follows retry directly. In the .cvr file this entry comes before the
 * shorter key scan.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__scan_barcode_product: StringResource by lazy {
      StringResource("string:features_task_top__scan_barcode_product", "features_task_top__scan_barcode_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4949, 103),
      ))
}

/**
 * Ends at 5331. The next .cvr offset, 5333, belongs to scan above, and shop_equipment then follows
 * at 5333 + 67 + 1 = 5401.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__scanned_product_or_price_tag_not_in_list: StringResource by lazy {
      StringResource("string:features_task_top__scanned_product_or_price_tag_not_in_list", "features_task_top__scanned_product_or_price_tag_not_in_list", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5053, 279),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__shop_equipment: StringResource by lazy {
      StringResource("string:features_task_top__shop_equipment", "features_task_top__shop_equipment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5401, 49),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__show_all: StringResource by lazy {
      StringResource("string:features_task_top__show_all", "features_task_top__show_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5451, 67),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__sign_colon: StringResource by lazy {
      StringResource("string:features_task_top__sign_colon", "features_task_top__sign_colon", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5519, 41),
      ))
}

/**
 * sign_colon (5519) and sign_point (5561) both have length 41; 5519 + 41 + 1 = 5561 places them
 * one after the other.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__sign_point: StringResource by lazy {
      StringResource("string:features_task_top__sign_point", "features_task_top__sign_point", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5561, 41),
      ))
}

/**
 * 5561 + 41 + 1 = 5603. This entry's 49 positions put template at 5653.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__special_symbol_rub: StringResource by lazy {
      StringResource("string:features_task_top__special_symbol_rub", "features_task_top__special_symbol_rub", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5603, 49),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__template: StringResource by lazy {
      StringResource("string:features_task_top__template", "features_task_top__template", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5653, 51),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_complete_task_work_out_all_products_and_price_tags: StringResource by lazy {
      StringResource("string:features_task_top__to_complete_task_work_out_all_products_and_price_tags", "features_task_top__to_complete_task_work_out_all_products_and_price_tags", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5705, 220),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_complete_this_task_reassign_it: StringResource by lazy {
      StringResource("string:features_task_top__to_complete_this_task_reassign_it", "features_task_top__to_complete_this_task_reassign_it", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5926, 248),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_print: StringResource by lazy {
      StringResource("string:features_task_top__to_print", "features_task_top__to_print", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6175, 63),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_put_and_scan_price_tag: StringResource by lazy {
      StringResource("string:features_task_top__to_put_and_scan_price_tag", "features_task_top__to_put_and_scan_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6239, 132),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_put_comma_scan: StringResource by lazy {
      StringResource("string:features_task_top__to_put_comma_scan", "features_task_top__to_put_comma_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6372, 104),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_put_on_shelf: StringResource by lazy {
      StringResource("string:features_task_top__to_put_on_shelf", "features_task_top__to_put_on_shelf", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6477, 82),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_replace_and_scan_price_tag: StringResource by lazy {
      StringResource("string:features_task_top__to_replace_and_scan_price_tag", "features_task_top__to_replace_and_scan_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6560, 132),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_scan_price_tag: StringResource by lazy {
      StringResource("string:features_task_top__to_scan_price_tag", "features_task_top__to_scan_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6693, 88),
      ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__to_scan_product: StringResource by lazy {
      StringResource("string:features_task_top__to_scan_product", "features_task_top__to_scan_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6782, 86),
      ))
}

/**
 * typesetting is stored after typesetting_price_tag, whose 6869 + 88 + 1 gives 6958. It is another
 * place where the prefix key comes later in the .cvr file than the longer key.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__typesetting: StringResource by lazy {
      StringResource("string:features_task_top__typesetting", "features_task_top__typesetting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6958, 62),
      ))
}

/**
 * Follows to_scan_product in the .cvr file: 6782 + 86 + 1 = 6869. It is declared after typesetting
 * but stored before it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__typesetting_price_tag: StringResource by lazy {
      StringResource("string:features_task_top__typesetting_price_tag", "features_task_top__typesetting_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6869, 88),
      ))
}

/**
 * The chain returns to declaration order: typesetting ends at 6958 + 62 - 1 = 7019, so this entry
 * starts at 7021.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__valid_price_tag: StringResource by lazy {
      StringResource("string:features_task_top__valid_price_tag", "features_task_top__valid_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7021, 86),
      ))
}

/**
 * The last entry both in declaration order and in the .cvr file. It covers 7108 through 7165 (7108
 * + 58 - 1), which is also the highest position referenced anywhere in this file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_task_top__warning: StringResource by lazy {
      StringResource("string:features_task_top__warning", "features_task_top__warning", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7108, 58),
      ))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Every call maps the bare key, the same value as the second StringResource argument, to the
  // property. Reading Res.string.x here builds the lazy value, so calling this function creates
  // all 67 handles at once. It does not read any .cvr bytes, because a handle holds only a
  // location.
  map.put("features_task_top__accept", Res.string.features_task_top__accept)
  map.put("features_task_top__all", Res.string.features_task_top__all)
  map.put("features_task_top__cancel", Res.string.features_task_top__cancel)
  map.put("features_task_top__check_if_price_tag_correct", Res.string.features_task_top__check_if_price_tag_correct)
  map.put("features_task_top__checked_colon_not_in_stock", Res.string.features_task_top__checked_colon_not_in_stock)
  map.put("features_task_top__checked_out", Res.string.features_task_top__checked_out)
  map.put("features_task_top__complete", Res.string.features_task_top__complete)
  map.put("features_task_top__confirm", Res.string.features_task_top__confirm)
  map.put("features_task_top__contains", Res.string.features_task_top__contains)
  map.put("features_task_top__enter_barcode_or_plu", Res.string.features_task_top__enter_barcode_or_plu)
  map.put("features_task_top__failed_to_create_local_inventory_in_gk", Res.string.features_task_top__failed_to_create_local_inventory_in_gk)
  map.put("features_task_top__hardware_scan_instruction", Res.string.features_task_top__hardware_scan_instruction)
  map.put("features_task_top__instruction", Res.string.features_task_top__instruction)
  map.put("features_task_top__local_inventory_created_in_gk_but_not_released", Res.string.features_task_top__local_inventory_created_in_gk_but_not_released)
  map.put("features_task_top__movements_history", Res.string.features_task_top__movements_history)
  map.put("features_task_top__need_price_tag", Res.string.features_task_top__need_price_tag)
  map.put("features_task_top__needs_to_be_done", Res.string.features_task_top__needs_to_be_done)
  // The map order follows declaration order, not .cvr order, so no sits between needs_to_be_done
  // and no_fully_completed_products here. Lookup is by key, so the order matters only for maps
  // that keep insertion order.
  map.put("features_task_top__no", Res.string.features_task_top__no)
  map.put("features_task_top__no_fully_completed_products", Res.string.features_task_top__no_fully_completed_products)
  map.put("features_task_top__no_on_shelf", Res.string.features_task_top__no_on_shelf)
  map.put("features_task_top__no_products_or_price_tags_to_be_scanned", Res.string.features_task_top__no_products_or_price_tags_to_be_scanned)
  map.put("features_task_top__no_products_to_work_out_complete_task", Res.string.features_task_top__no_products_to_work_out_complete_task)
  map.put("features_task_top__no_products_which_you_need_to_set_or_replace_price_tag", Res.string.features_task_top__no_products_which_you_need_to_set_or_replace_price_tag)
  map.put("features_task_top__no_products_with_status_need_to_be_put_out_of_stock", Res.string.features_task_top__no_products_with_status_need_to_be_put_out_of_stock)
  map.put("features_task_top__not_all_products_are_processed", Res.string.features_task_top__not_all_products_are_processed)
  map.put("features_task_top__ok", Res.string.features_task_top__ok)
  map.put("features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory", Res.string.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory)
  map.put("features_task_top__pay_attention", Res.string.features_task_top__pay_attention)
  map.put("features_task_top__price_tag_added_to_print_queue", Res.string.features_task_top__price_tag_added_to_print_queue)
  map.put("features_task_top__price_tag_will_be_immediately_printed_on_mobile_printer", Res.string.features_task_top__price_tag_will_be_immediately_printed_on_mobile_printer)
  map.put("features_task_top__printer_settings_title", Res.string.features_task_top__printer_settings_title)
  map.put("features_task_top__product_added_to_local_inventory_basket", Res.string.features_task_top__product_added_to_local_inventory_basket)
  map.put("features_task_top__product_checked", Res.string.features_task_top__product_checked)
  // put replaces any existing value for the same key. If two lines used one key, the later line
  // would win without any error, so every key added here has to be new.
  map.put("features_task_top__product_no", Res.string.features_task_top__product_no)
  map.put("features_task_top__product_not_found_gk", Res.string.features_task_top__product_not_found_gk)
  map.put("features_task_top__products", Res.string.features_task_top__products)
  map.put("features_task_top__promo_price_tag_added_to_print_queue", Res.string.features_task_top__promo_price_tag_added_to_print_queue)
  map.put("features_task_top__put_out_of_stock", Res.string.features_task_top__put_out_of_stock)
  map.put("features_task_top__question_product_on_shelf", Res.string.features_task_top__question_product_on_shelf)
  map.put("features_task_top__quick_print_message", Res.string.features_task_top__quick_print_message)
  map.put("features_task_top__ready_state", Res.string.features_task_top__ready_state)
  map.put("features_task_top__reassign", Res.string.features_task_top__reassign)
  map.put("features_task_top__release_local_inventory_success", Res.string.features_task_top__release_local_inventory_success)
  map.put("features_task_top__release_local_inventory_to_gk_manually", Res.string.features_task_top__release_local_inventory_to_gk_manually)
  map.put("features_task_top__retry", Res.string.features_task_top__retry)
  // scan comes before scan_barcode_product here, matching the declarations, even though its .cvr
  // offset of 5333 is larger. Keys and properties must be kept in step when a text is added,
  // renamed or removed.
  map.put("features_task_top__scan", Res.string.features_task_top__scan)
  map.put("features_task_top__scan_barcode_product", Res.string.features_task_top__scan_barcode_product)
  map.put("features_task_top__scanned_product_or_price_tag_not_in_list", Res.string.features_task_top__scanned_product_or_price_tag_not_in_list)
  map.put("features_task_top__shop_equipment", Res.string.features_task_top__shop_equipment)
  map.put("features_task_top__show_all", Res.string.features_task_top__show_all)
  map.put("features_task_top__sign_colon", Res.string.features_task_top__sign_colon)
  map.put("features_task_top__sign_point", Res.string.features_task_top__sign_point)
  map.put("features_task_top__special_symbol_rub", Res.string.features_task_top__special_symbol_rub)
  map.put("features_task_top__template", Res.string.features_task_top__template)
  map.put("features_task_top__to_complete_task_work_out_all_products_and_price_tags", Res.string.features_task_top__to_complete_task_work_out_all_products_and_price_tags)
  map.put("features_task_top__to_complete_this_task_reassign_it", Res.string.features_task_top__to_complete_this_task_reassign_it)
  map.put("features_task_top__to_print", Res.string.features_task_top__to_print)
  map.put("features_task_top__to_put_and_scan_price_tag", Res.string.features_task_top__to_put_and_scan_price_tag)
  map.put("features_task_top__to_put_comma_scan", Res.string.features_task_top__to_put_comma_scan)
  map.put("features_task_top__to_put_on_shelf", Res.string.features_task_top__to_put_on_shelf)
  map.put("features_task_top__to_replace_and_scan_price_tag", Res.string.features_task_top__to_replace_and_scan_price_tag)
  map.put("features_task_top__to_scan_price_tag", Res.string.features_task_top__to_scan_price_tag)
  map.put("features_task_top__to_scan_product", Res.string.features_task_top__to_scan_product)
  // typesetting is registered before typesetting_price_tag, in declaration order, although its
  // entry starts later in the .cvr file (6958 against 6869).
  map.put("features_task_top__typesetting", Res.string.features_task_top__typesetting)
  map.put("features_task_top__typesetting_price_tag", Res.string.features_task_top__typesetting_price_tag)
  map.put("features_task_top__valid_price_tag", Res.string.features_task_top__valid_price_tag)
  // The 67th entry. Together with the 67 properties above it, each key appears exactly once, in
  // the same order as the declarations, so a property without a line here can be reached only
  // through Res.string and not by key.
  map.put("features_task_top__warning", Res.string.features_task_top__warning)
}
