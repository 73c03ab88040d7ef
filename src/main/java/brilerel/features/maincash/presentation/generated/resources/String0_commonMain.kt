/*
 * Declares one StringResource per text key as a lazily built extension property on Res.string, and
 * a collector that puts all of them into a caller's map by key. Each resource points at a byte
 * range inside the single strings.commonMain.cvr file under the MD directory. A property builds
 * its resource on first read and returns that same instance afterwards. The collector reads every
 * property, so one call builds them all. The ranges lie back to back in the file with one byte
 * between neighbours, so the offsets and sizes here must stay in step with that file's contents.
 */
package brilerel.features.maincash.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by the path of every ResourceItem below. Each item appends
 * values/strings.commonMain.cvr to it, so all of these strings come from one file, and moving that
 * directory means changing only this constant. It is private, so code outside this file sees only
 * the finished paths inside the resources.
 */
private const val MD: String = "composeResources/brilerel.features.maincash.presentation.generated.resources/"

/**
 * by lazy builds the StringResource on first read and returns the same instance on later reads.
 * The default lazy mode synchronizes that first build, so concurrent first readers still share one
 * object. This range starts at offset 10 and spans 170 bytes, so it ends at byte 179. The next
 * range in the file begins at 181, after one gap byte.
 */
internal val Res.string.base_unknown_error: StringResource by lazy {
      // The id is the key with a string: prefix, while the bare key is what the collector below
      // uses as the map key. ResourceItem takes the qualifiers, the path, a byte offset and a byte
      // size. An empty qualifier set and a single item mean that the same range is read for every
      // language and configuration.
      StringResource(
  		id = "string:base_unknown_error", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 170)), 
    		key = "base_unknown_error"
    	)
}

/**
 * Declared before dialog_title_warning_without_exclamation_mark, yet stored after it in the file.
 * That entry covers 181 plus 77 bytes and stops short of 258, and this one starts at 259.
 * Declaration order here need not match file order; only the offset and size decide which bytes
 * are read.
 */
internal val Res.string.dialog_title_warning: StringResource by lazy {
      StringResource(
  		id = "string:dialog_title_warning", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 259, 52)), 
    		key = "dialog_title_warning"
    	)
}

/**
 * Occupies bytes 181 through 257, because 181 + 77 = 258 is the first byte past it. Byte 258 is
 * the gap before dialog_title_warning at 259, and byte 180 is the gap after base_unknown_error.
 */
internal val Res.string.dialog_title_warning_without_exclamation_mark: StringResource by lazy {
      StringResource(
  		id = "string:dialog_title_warning_without_exclamation_mark", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 181, 77)), 
    		key = "dialog_title_warning_without_exclamation_mark"
    	)
}

/**
 * Starts at 312, after dialog_title_warning's 52 bytes (259 + 52 = 311) and one gap byte. From
 * this entry to the end of the file, offsets rise in the same order as the declarations.
 */
internal val Res.string.encashment_access_error: StringResource by lazy {
      StringResource(
  		id = "string:encashment_access_error", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 312, 99)), 
    		key = "encashment_access_error"
    	)
}

/**
 * Reads bytes 412 to 492, because offset 412 plus size 81 is 493, the gap before
 * encashment_bag_number_hint at 494. If the stored length of this string changed, every later
 * offset in this file would have to shift by the same amount.
 */
internal val Res.string.encashment_actual_balance: StringResource by lazy {
      StringResource(
  		id = "string:encashment_actual_balance", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 412, 81)), 
    		key = "encashment_actual_balance"
    	)
}

/**
 * Its 82 bytes end at 575, so encashment_bag_number_placeholder starts at 577. This hint is a
 * different key from encashment_bag_number, which is declared near the end with its own range at
 * 10262.
 */
internal val Res.string.encashment_bag_number_hint: StringResource by lazy {
      StringResource(
  		id = "string:encashment_bag_number_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 494, 82)), 
    		key = "encashment_bag_number_hint"
    	)
}

/**
 * A 69-byte range starting at 577. Like every property here it has no qualifiers, so its items
 * hold no locale-specific variant of this placeholder.
 */
internal val Res.string.encashment_bag_number_placeholder: StringResource by lazy {
      StringResource(
  		id = "string:encashment_bag_number_placeholder", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 577, 69)), 
    		key = "encashment_bag_number_placeholder"
    	)
}

/**
 * Has the same size, 224 bytes, as encashment_coins_description_details, but the two read
 * different ranges starting at 647 and 1020. Equal sizes therefore say nothing about equal text.
 */
internal val Res.string.encashment_bills_description_details: StringResource by lazy {
      StringResource(
  		id = "string:encashment_bills_description_details", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 647, 224)), 
    		key = "encashment_bills_description_details"
    	)
}

/**
 * Spans 147 bytes from 872, the same length as encashment_coins_description_header at 1245. 872 +
 * 147 = 1019 is the gap byte before the coins details at 1020.
 */
internal val Res.string.encashment_bills_description_header: StringResource by lazy {
      StringResource(
  		id = "string:encashment_bills_description_header", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 872, 147)), 
    		key = "encashment_bills_description_header"
    	)
}

/**
 * Starts at 1020, directly after the bills header, and matches the bills details entry in size.
 * Editing one of the two leaves the other's range untouched.
 */
internal val Res.string.encashment_coins_description_details: StringResource by lazy {
      StringResource(
  		id = "string:encashment_coins_description_details", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1020, 224)), 
    		key = "encashment_coins_description_details"
    	)
}

/**
 * 1245 + 147 = 1392 is the gap byte, so encashment_continue_confirmation begins at 1393.
 */
internal val Res.string.encashment_coins_description_header: StringResource by lazy {
      StringResource(
  		id = "string:encashment_coins_description_header", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1245, 147)), 
    		key = "encashment_coins_description_header"
    	)
}

/**
 * 160 bytes from 1393. This key is separate from
 * encashment_continue_encashment_confirmation_message, declared near the end with its own range at
 * 10320.
 */
internal val Res.string.encashment_continue_confirmation: StringResource by lazy {
      StringResource(
  		id = "string:encashment_continue_confirmation", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1393, 160)), 
    		key = "encashment_continue_confirmation"
    	)
}

/**
 * Reads 117 bytes from 1554 and ends at 1670. The coin hints that follow start at 1672 and 1800.
 */
internal val Res.string.encashment_denomination_bill_hint: StringResource by lazy {
      StringResource(
  		id = "string:encashment_denomination_bill_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1554, 117)), 
    		key = "encashment_denomination_bill_hint"
    	)
}

/**
 * 127 bytes at 1672. The penny and rub coin hints are two resources with two ranges, and 1672 +
 * 127 = 1799 is the gap byte before the rub hint.
 */
internal val Res.string.encashment_denomination_coin_penny_hint: StringResource by lazy {
      StringResource(
  		id = "string:encashment_denomination_coin_penny_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1672, 127)), 
    		key = "encashment_denomination_coin_penny_hint"
    	)
}

internal val Res.string.encashment_denomination_coin_rub_hint: StringResource by lazy {
      StringResource(
  		id = "string:encashment_denomination_coin_rub_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1800, 121)), 
    		key = "encashment_denomination_coin_rub_hint"
    	)
}

/**
 * This 54-byte range at 1922 is separate from recalculation_denomination_rub_suffix, which has 57
 * bytes at 9601. Changing one suffix leaves the other unchanged.
 */
internal val Res.string.encashment_denomination_rub_suffix: StringResource by lazy {
      StringResource(
  		id = "string:encashment_denomination_rub_suffix", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1922, 54)), 
    		key = "encashment_denomination_rub_suffix"
    	)
}

/**
 * 105 bytes from 1977. It ends at 2081, and encashment_finish_message follows at 2083.
 */
internal val Res.string.encashment_denomination_small_sum: StringResource by lazy {
      StringResource(
  		id = "string:encashment_denomination_small_sum", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1977, 105)), 
    		key = "encashment_denomination_small_sum"
    	)
}

/**
 * 217 bytes at 2083, one of the longer ranges in this group. It ends at 2299, with the gap at 2300
 * and the next entry at 2301.
 */
internal val Res.string.encashment_finish_message: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_message", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2083, 217)), 
    		key = "encashment_finish_message"
    	)
}

/**
 * 78 bytes from 2301, followed at 2380 by encashment_finish_result_dialog_bug_sum. The id, key,
 * property name and map key all spell the name the same way, so renaming it means changing all
 * four together.
 */
internal val Res.string.encashment_finish_result_dialog_bug_number: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_result_dialog_bug_number", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2301, 78)), 
    		key = "encashment_finish_result_dialog_bug_number"
    	)
}

internal val Res.string.encashment_finish_result_dialog_bug_sum: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_result_dialog_bug_sum", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2380, 63)), 
    		key = "encashment_finish_result_dialog_bug_sum"
    	)
}

/**
 * 56 bytes from 2444. The preceding bug_sum entry has 63 bytes, and 2380 + 63 = 2443 is the gap
 * byte.
 */
internal val Res.string.encashment_finish_result_dialog_date: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_result_dialog_date", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2444, 56)), 
    		key = "encashment_finish_result_dialog_date"
    	)
}

internal val Res.string.encashment_finish_result_dialog_encashment_info_title: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_result_dialog_encashment_info_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2501, 125)), 
    		key = "encashment_finish_result_dialog_encashment_info_title"
    	)
}

/**
 * 117 bytes at 2627. It ends at 2743, just before encashment_finish_title at 2745.
 */
internal val Res.string.encashment_finish_result_dialog_rko_balance_title: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_result_dialog_rko_balance_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2627, 117)), 
    		key = "encashment_finish_result_dialog_rko_balance_title"
    	)
}

internal val Res.string.encashment_finish_title: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2745, 107)), 
    		key = "encashment_finish_title"
    	)
}

/**
 * 89 bytes from 2853, so it ends at 2941. The network error text follows at 2943.
 */
internal val Res.string.encashment_maincash_stock: StringResource by lazy {
      StringResource(
  		id = "string:encashment_maincash_stock", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2853, 89)), 
    		key = "encashment_maincash_stock"
    	)
}

/**
 * This network error resource is separate from encashment_access_error at 312. Its 171 bytes run
 * from 2943 to 3113.
 */
internal val Res.string.encashment_network_access_error: StringResource by lazy {
      StringResource(
  		id = "string:encashment_network_access_error", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2943, 171)), 
    		key = "encashment_network_access_error"
    	)
}

internal val Res.string.encashment_print_bills_message: StringResource by lazy {
      StringResource(
  		id = "string:encashment_print_bills_message", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3115, 158)), 
    		key = "encashment_print_bills_message"
    	)
}

/**
 * 111 bytes at 3274. The 158-byte print bills message before it ends at 3272 (3115 + 158 = 3273 is
 * the gap).
 */
internal val Res.string.encashment_save_message: StringResource by lazy {
      StringResource(
  		id = "string:encashment_save_message", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3274, 111)), 
    		key = "encashment_save_message"
    	)
}

/**
 * Reads 66 bytes from 3386, and the tab labels start at 3453.
 */
internal val Res.string.encashment_sum: StringResource by lazy {
      StringResource(
  		id = "string:encashment_sum", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3386, 66)), 
    		key = "encashment_sum"
    	)
}

/**
 * The three tab labels are stored one after another: bag at 3453 with 42 bytes, bills at 3496 with
 * 44, and coins at 3541 with 44. Each starts one byte past the end of the one before.
 */
internal val Res.string.encashment_tab_bag: StringResource by lazy {
      StringResource(
  		id = "string:encashment_tab_bag", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3453, 42)), 
    		key = "encashment_tab_bag"
    	)
}

internal val Res.string.encashment_tab_bills: StringResource by lazy {
      StringResource(
  		id = "string:encashment_tab_bills", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3496, 44)), 
    		key = "encashment_tab_bills"
    	)
}

internal val Res.string.encashment_tab_coins: StringResource by lazy {
      StringResource(
  		id = "string:encashment_tab_coins", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3541, 44)), 
    		key = "encashment_tab_coins"
    	)
}

/**
 * 52 bytes from 3586. main_cash_home_title follows at 3639, because 3586 + 52 = 3638 is the gap
 * byte.
 */
internal val Res.string.encashment_title: StringResource by lazy {
      StringResource(
  		id = "string:encashment_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3586, 52)), 
    		key = "encashment_title"
    	)
}

/**
 * 64 bytes at 3639. This key is separate from main_cash_home_continue, which is declared near the
 * end at 10673.
 */
internal val Res.string.main_cash_home_title: StringResource by lazy {
      StringResource(
  		id = "string:main_cash_home_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3639, 64)), 
    		key = "main_cash_home_title"
    	)
}

/**
 * The three process titles follow one another: control at 3704 with 111 bytes, encashment at 3816
 * with 86, and recalculate at 3903 with 99.
 */
internal val Res.string.main_cash_process_title_control: StringResource by lazy {
      StringResource(
  		id = "string:main_cash_process_title_control", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3704, 111)), 
    		key = "main_cash_process_title_control"
    	)
}

internal val Res.string.main_cash_process_title_encashment: StringResource by lazy {
      StringResource(
  		id = "string:main_cash_process_title_encashment", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3816, 86)), 
    		key = "main_cash_process_title_encashment"
    	)
}

internal val Res.string.main_cash_process_title_recalculate: StringResource by lazy {
      StringResource(
  		id = "string:main_cash_process_title_recalculate", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3903, 99)), 
    		key = "main_cash_process_title_recalculate"
    	)
}

/**
 * 116 bytes from 4003. It is one of three cash menu reasons stored in turn at 4003, 4120 and 4224.
 */
internal val Res.string.recalculate_cash_menu_reason_hand_over_shift: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_cash_menu_reason_hand_over_shift", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4003, 116)), 
    		key = "recalculate_cash_menu_reason_hand_over_shift"
    	)
}

internal val Res.string.recalculate_cash_menu_reason_inspection: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_cash_menu_reason_inspection", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4120, 103)), 
    		key = "recalculate_cash_menu_reason_inspection"
    	)
}

internal val Res.string.recalculate_cash_menu_reason_take_shift: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_cash_menu_reason_take_shift", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4224, 115)), 
    		key = "recalculate_cash_menu_reason_take_shift"
    	)
}

internal val Res.string.recalculate_cash_menu_select_type_hint: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_cash_menu_select_type_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4340, 90)), 
    		key = "recalculate_cash_menu_select_type_hint"
    	)
}

/**
 * 91 bytes at 4431. The reason title follows at 4523 (4431 + 91 = 4522 is the gap).
 */
internal val Res.string.recalculate_cash_menu_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_cash_menu_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4431, 91)), 
    		key = "recalculate_cash_menu_title"
    	)
}

internal val Res.string.recalculate_cash_reason_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_cash_reason_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4523, 61)), 
    		key = "recalculate_cash_reason_title"
    	)
}

/**
 * 72 bytes from 4585. This controller role title is separate from the select controller role hint
 * at 6762.
 */
internal val Res.string.recalculate_common_controller_role_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_common_controller_role_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4585, 72)), 
    		key = "recalculate_common_controller_role_title"
    	)
}

internal val Res.string.recalculate_control_check_amount_actual_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_amount_actual_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4658, 97)), 
    		key = "recalculate_control_check_amount_actual_title"
    	)
}

internal val Res.string.recalculate_control_check_amount_diff_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_amount_diff_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4756, 71)), 
    		key = "recalculate_control_check_amount_diff_title"
    	)
}

internal val Res.string.recalculate_control_check_amount_expected_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_amount_expected_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4828, 99)), 
    		key = "recalculate_control_check_amount_expected_title"
    	)
}

/**
 * 283 bytes at 4928, the second-largest range in this file. It ends at 5210, and the shortage text
 * starts at 5212.
 */
internal val Res.string.recalculate_control_check_confirmation_save_with_difference_message: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_confirmation_save_with_difference_message", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4928, 283)), 
    		key = "recalculate_control_check_confirmation_save_with_difference_message"
    	)
}

/**
 * 136 bytes from 5212, followed by the surplus text with 127 bytes at 5349. The two are distinct
 * keys that sit side by side in the file.
 */
internal val Res.string.recalculate_control_check_confirmation_save_with_difference_shortage: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_confirmation_save_with_difference_shortage", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5212, 136)), 
    		key = "recalculate_control_check_confirmation_save_with_difference_shortage"
    	)
}

internal val Res.string.recalculate_control_check_confirmation_save_with_difference_surplus: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_confirmation_save_with_difference_surplus", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5349, 127)), 
    		key = "recalculate_control_check_confirmation_save_with_difference_surplus"
    	)
}

/**
 * 153 bytes at 5477. The description entries begin at 5631, because 5477 + 153 = 5630 is the gap.
 */
internal val Res.string.recalculate_control_check_confirmation_save_with_difference_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_confirmation_save_with_difference_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5477, 153)), 
    		key = "recalculate_control_check_confirmation_save_with_difference_title"
    	)
}

internal val Res.string.recalculate_control_check_description_details: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_description_details", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5631, 233)), 
    		key = "recalculate_control_check_description_details"
    	)
}

internal val Res.string.recalculate_control_check_description_header: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_description_header", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5865, 192)), 
    		key = "recalculate_control_check_description_header"
    	)
}

/**
 * 277 bytes from 6058 to 6334. The success title follows at 6336.
 */
internal val Res.string.recalculate_control_check_error_cancelled: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_error_cancelled", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6058, 277)), 
    		key = "recalculate_control_check_error_cancelled"
    	)
}

internal val Res.string.recalculate_control_check_success_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_success_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6336, 67)), 
    		key = "recalculate_control_check_success_title"
    	)
}

/**
 * 83 bytes at 6404. This control check title is separate from the recalculation_cash_check entries
 * further on, which have their own ranges.
 */
internal val Res.string.recalculate_control_check_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6404, 83)), 
    		key = "recalculate_control_check_title"
    	)
}

internal val Res.string.recalculate_control_employee_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_employee_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6488, 58)), 
    		key = "recalculate_control_employee_title"
    	)
}

/**
 * 126 bytes from 6547. This inspection reason is a different resource from
 * recalculate_cash_menu_reason_inspection at 4120.
 */
internal val Res.string.recalculate_control_menu_reason_inspection: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_menu_reason_inspection", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6547, 126)), 
    		key = "recalculate_control_menu_reason_inspection"
    	)
}

internal val Res.string.recalculate_control_menu_reason_shift_close: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_menu_reason_shift_close", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6674, 87)), 
    		key = "recalculate_control_menu_reason_shift_close"
    	)
}

/**
 * 108 bytes at 6762. The employee hint follows at 6871 and the type hint at 6965, each one byte
 * past the end of the previous entry.
 */
internal val Res.string.recalculate_control_menu_select_controller_role_hint: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_menu_select_controller_role_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6762, 108)), 
    		key = "recalculate_control_menu_select_controller_role_hint"
    	)
}

internal val Res.string.recalculate_control_menu_select_employee_hint: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_menu_select_employee_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6871, 93)), 
    		key = "recalculate_control_menu_select_employee_hint"
    	)
}

internal val Res.string.recalculate_control_menu_select_type_hint: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_menu_select_type_hint", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6965, 101)), 
    		key = "recalculate_control_menu_select_type_hint"
    	)
}

/**
 * 110 bytes from 7067 to 7176. The operation type title follows at 7178.
 */
internal val Res.string.recalculate_control_menu_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_menu_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7067, 110)), 
    		key = "recalculate_control_menu_title"
    	)
}

internal val Res.string.recalculate_control_operation_type_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_operation_type_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7178, 72)), 
    		key = "recalculate_control_operation_type_title"
    	)
}

/**
 * 93 bytes at 7251. The key keeps its mixed case, amountFact, and the id, the key and the map
 * entry in the collector must use that exact spelling.
 */
internal val Res.string.recalculation_cash_check_amountFact_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_amountFact_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7251, 93)), 
    		key = "recalculation_cash_check_amountFact_title"
    	)
}

internal val Res.string.recalculation_cash_check_amount_diff_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_amount_diff_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7345, 70)), 
    		key = "recalculation_cash_check_amount_diff_title"
    	)
}

/**
 * The three expect titles sit in a row: hand_over at 7416 with 90 bytes, in_device at 7507 with
 * 114, and register at 7622 with 101.
 */
internal val Res.string.recalculation_cash_check_amount_expect_title_hand_over: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_amount_expect_title_hand_over", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7416, 90)), 
    		key = "recalculation_cash_check_amount_expect_title_hand_over"
    	)
}

internal val Res.string.recalculation_cash_check_amount_expect_title_in_device: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_amount_expect_title_in_device", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7507, 114)), 
    		key = "recalculation_cash_check_amount_expect_title_in_device"
    	)
}

internal val Res.string.recalculation_cash_check_amount_expect_title_register: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_amount_expect_title_register", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7622, 101)), 
    		key = "recalculation_cash_check_amount_expect_title_register"
    	)
}

/**
 * 136 bytes at 7724. It ends at 7859, and the save-with-difference message follows at 7861.
 */
internal val Res.string.recalculation_cash_check_confirmation_exit_title: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_confirmation_exit_title", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7724, 136)), 
    		key = "recalculation_cash_check_confirmation_exit_title"
    	)
}

/**
 * 338 bytes from 7861 to 8198, the largest range in this file. 7861 + 338 = 8199 is the gap byte
 * before the hand_over_shift reason at 8200.
 */
internal val Res.string.recalculation_cash_check_confirmation_save_with_difference_message: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_confirmation_save_with_difference_message", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7861, 338)), 
    		key = "recalculation_cash_check_confirmation_save_with_difference_message"
    	)
}

/**
 * The three save-with-difference reasons follow one another at 8200, 8354 and 8495, with 153, 140
 * and 152 bytes.
 */
internal val Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_hand_over_shift: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_confirmation_save_with_difference_reason_hand_over_shift", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8200, 153)), 
    		key = "recalculation_cash_check_confirmation_save_with_difference_reason_hand_over_shift"
    	)
}

internal val Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_inspection: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_confirmation_save_with_difference_reason_inspection", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8354, 140)), 
    		key = "recalculation_cash_check_confirmation_save_with_difference_reason_inspection"
    	)
}

internal val Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_take_shift: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_confirmation_save_with_difference_reason_take_shift", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8495, 152)), 
    		key = "recalculation_cash_check_confirmation_save_with_difference_reason_take_shift"
    	)
}

/**
 * 99 bytes at 8648. It is separate from
 * recalculate_control_check_confirmation_save_with_difference_shortage at 5212, which has its own
 * 136 bytes.
 */
internal val Res.string.recalculation_cash_check_confirmation_save_with_difference_shortage: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_confirmation_save_with_difference_shortage", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8648, 99)), 
    		key = "recalculation_cash_check_confirmation_save_with_difference_shortage"
    	)
}

internal val Res.string.recalculation_cash_check_confirmation_save_with_difference_surplus: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_confirmation_save_with_difference_surplus", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8748, 94)), 
    		key = "recalculation_cash_check_confirmation_save_with_difference_surplus"
    	)
}

/**
 * The amount error has 102 bytes at 8843 and the count error has 145 bytes at 8946. 8843 + 102 =
 * 8945 is the gap between them.
 */
internal val Res.string.recalculation_cash_check_denomination_error_amount: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_denomination_error_amount", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8843, 102)), 
    		key = "recalculation_cash_check_denomination_error_amount"
    	)
}

internal val Res.string.recalculation_cash_check_denomination_error_count: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_denomination_error_count", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8946, 145)), 
    		key = "recalculation_cash_check_denomination_error_count"
    	)
}

/**
 * 232 bytes from 9092. The matching header follows at 9325 with 191 bytes.
 */
internal val Res.string.recalculation_cash_check_description_details: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_description_details", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9092, 232)), 
    		key = "recalculation_cash_check_description_details"
    	)
}

internal val Res.string.recalculation_cash_check_description_header: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_cash_check_description_header", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9325, 191)), 
    		key = "recalculation_cash_check_description_header"
    	)
}

/**
 * 83 bytes at 9517. The coin subText, the rub suffix and the general subText sit in a row at 9517,
 * 9601 and 9659.
 */
internal val Res.string.recalculation_denomination_coin_subText: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_denomination_coin_subText", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9517, 83)), 
    		key = "recalculation_denomination_coin_subText"
    	)
}

internal val Res.string.recalculation_denomination_rub_suffix: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_denomination_rub_suffix", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9601, 57)), 
    		key = "recalculation_denomination_rub_suffix"
    	)
}

internal val Res.string.recalculation_denomination_subText: StringResource by lazy {
      StringResource(
  		id = "string:recalculation_denomination_subText", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9659, 118)), 
    		key = "recalculation_denomination_subText"
    	)
}

/**
 * 41 bytes from 9778. This begins the short txt_ entries, which run to 10202.
 */
internal val Res.string.txt_apply: StringResource by lazy {
      StringResource(
  		id = "string:txt_apply", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9778, 41)), 
    		key = "txt_apply"
    	)
}

internal val Res.string.txt_cancel: StringResource by lazy {
      StringResource(
  		id = "string:txt_cancel", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9820, 34)), 
    		key = "txt_cancel"
    	)
}

internal val Res.string.txt_close: StringResource by lazy {
      StringResource(
  		id = "string:txt_close", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9855, 37)), 
    		key = "txt_close"
    	)
}

internal val Res.string.txt_continue: StringResource by lazy {
      StringResource(
  		id = "string:txt_continue", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9893, 48)), 
    		key = "txt_continue"
    	)
}

internal val Res.string.txt_error: StringResource by lazy {
      StringResource(
  		id = "string:txt_error", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9942, 33)), 
    		key = "txt_error"
    	)
}

internal val Res.string.txt_finish: StringResource by lazy {
      StringResource(
  		id = "string:txt_finish", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9976, 42)), 
    		key = "txt_finish"
    	)
}

internal val Res.string.txt_good: StringResource by lazy {
      StringResource(
  		id = "string:txt_good", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10019, 32)), 
    		key = "txt_good"
    	)
}

/**
 * txt_no and txt_ok both have 22 bytes, the smallest size in this file. They lie at 10052 and
 * 10075, and 10052 + 22 = 10074 is the gap between them.
 */
internal val Res.string.txt_no: StringResource by lazy {
      StringResource(
  		id = "string:txt_no", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10052, 22)), 
    		key = "txt_no"
    	)
}

internal val Res.string.txt_ok: StringResource by lazy {
      StringResource(
  		id = "string:txt_ok", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10075, 22)), 
    		key = "txt_ok"
    	)
}

internal val Res.string.txt_save: StringResource by lazy {
      StringResource(
  		id = "string:txt_save", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10098, 40)), 
    		key = "txt_save"
    	)
}

internal val Res.string.txt_send: StringResource by lazy {
      StringResource(
  		id = "string:txt_send", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10139, 40)), 
    		key = "txt_send"
    	)
}

/**
 * 23 bytes at 10180, ending at 10202. The declarations after this one continue from 10204.
 */
internal val Res.string.txt_yes: StringResource by lazy {
      StringResource(
  		id = "string:txt_yes", 
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10180, 23)), 
    		key = "txt_yes"
    	)
}

/**
 * Starts at 10204, one byte past txt_yes (10180 + 23 = 10203). This and the eight declarations
 * after it continue the offset sequence to the end of the file.
 */
internal val Res.string.continued_button_text: StringResource by lazy {
      StringResource(
  		id = "string:continued_button_text",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10204, 57)),
    		key = "continued_button_text"
    	)
}

/**
 * 57 bytes from 10262, the same size as continued_button_text before it. This key is separate from
 * encashment_bag_number_hint at 494 and encashment_bag_number_placeholder at 577.
 */
internal val Res.string.encashment_bag_number: StringResource by lazy {
      StringResource(
  		id = "string:encashment_bag_number",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10262, 57)),
    		key = "encashment_bag_number"
    	)
}

/**
 * 127 bytes at 10320. It ends at 10446, and the denomination quantity follows at 10448.
 */
internal val Res.string.encashment_continue_encashment_confirmation_message: StringResource by lazy {
      StringResource(
  		id = "string:encashment_continue_encashment_confirmation_message",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10320, 127)),
    		key = "encashment_continue_encashment_confirmation_message"
    	)
}

internal val Res.string.encashment_denomination_quantity: StringResource by lazy {
      StringResource(
  		id = "string:encashment_denomination_quantity",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10448, 84)),
    		key = "encashment_denomination_quantity"
    	)
}

/**
 * 139 bytes from 10533 to 10671. main_cash_home_continue follows at 10673.
 */
internal val Res.string.encashment_finish_dialog_change_encashment_close_button: StringResource by lazy {
      StringResource(
  		id = "string:encashment_finish_dialog_change_encashment_close_button",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10533, 139)),
    		key = "encashment_finish_dialog_change_encashment_close_button"
    	)
}

internal val Res.string.main_cash_home_continue: StringResource by lazy {
      StringResource(
  		id = "string:main_cash_home_continue",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10673, 63)),
    		key = "main_cash_home_continue"
    	)
}

/**
 * The amount label has 98 bytes at 10737 and the count label has 97 bytes at 10836. 10737 + 98 =
 * 10835 is the gap byte between them.
 */
internal val Res.string.recalculate_control_check_amount_label: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_amount_label",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10737, 98)),
    		key = "recalculate_control_check_amount_label"
    	)
}

internal val Res.string.recalculate_control_check_count_label: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_count_label",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10836, 97)),
    		key = "recalculate_control_check_count_label"
    	)
}

/**
 * The last range: 78 bytes from 10934 through 11011, the highest bytes referenced in this file.
 */
internal val Res.string.recalculate_control_check_save: StringResource by lazy {
      StringResource(
  		id = "string:recalculate_control_check_save",
    		items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10934, 78)),
    		key = "recalculate_control_check_save"
    	)
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key repeats the key argument given to that StringResource. If the two spellings
  // drifted apart, the resource would be stored under a name that differs from the one it reports.
  map.put("base_unknown_error", Res.string.base_unknown_error)
  // The puts follow declaration order, so dialog_title_warning comes before
  // dialog_title_warning_without_exclamation_mark, even though their ranges in the file are the
  // other way round.
  map.put("dialog_title_warning", Res.string.dialog_title_warning)
  map.put("dialog_title_warning_without_exclamation_mark", Res.string.dialog_title_warning_without_exclamation_mark)
  map.put("encashment_access_error", Res.string.encashment_access_error)
  map.put("encashment_actual_balance", Res.string.encashment_actual_balance)
  map.put("encashment_bag_number_hint", Res.string.encashment_bag_number_hint)
  map.put("encashment_bag_number_placeholder", Res.string.encashment_bag_number_placeholder)
  map.put("encashment_bills_description_details", Res.string.encashment_bills_description_details)
  map.put("encashment_bills_description_header", Res.string.encashment_bills_description_header)
  map.put("encashment_coins_description_details", Res.string.encashment_coins_description_details)
  map.put("encashment_coins_description_header", Res.string.encashment_coins_description_header)
  map.put("encashment_continue_confirmation", Res.string.encashment_continue_confirmation)
  map.put("encashment_denomination_bill_hint", Res.string.encashment_denomination_bill_hint)
  map.put("encashment_denomination_coin_penny_hint", Res.string.encashment_denomination_coin_penny_hint)
  map.put("encashment_denomination_coin_rub_hint", Res.string.encashment_denomination_coin_rub_hint)
  map.put("encashment_denomination_rub_suffix", Res.string.encashment_denomination_rub_suffix)
  map.put("encashment_denomination_small_sum", Res.string.encashment_denomination_small_sum)
  map.put("encashment_finish_message", Res.string.encashment_finish_message)
  map.put("encashment_finish_result_dialog_bug_number", Res.string.encashment_finish_result_dialog_bug_number)
  map.put("encashment_finish_result_dialog_bug_sum", Res.string.encashment_finish_result_dialog_bug_sum)
  map.put("encashment_finish_result_dialog_date", Res.string.encashment_finish_result_dialog_date)
  map.put("encashment_finish_result_dialog_encashment_info_title", Res.string.encashment_finish_result_dialog_encashment_info_title)
  map.put("encashment_finish_result_dialog_rko_balance_title", Res.string.encashment_finish_result_dialog_rko_balance_title)
  map.put("encashment_finish_title", Res.string.encashment_finish_title)
  map.put("encashment_maincash_stock", Res.string.encashment_maincash_stock)
  map.put("encashment_network_access_error", Res.string.encashment_network_access_error)
  map.put("encashment_print_bills_message", Res.string.encashment_print_bills_message)
  map.put("encashment_save_message", Res.string.encashment_save_message)
  map.put("encashment_sum", Res.string.encashment_sum)
  map.put("encashment_tab_bag", Res.string.encashment_tab_bag)
  map.put("encashment_tab_bills", Res.string.encashment_tab_bills)
  map.put("encashment_tab_coins", Res.string.encashment_tab_coins)
  map.put("encashment_title", Res.string.encashment_title)
  map.put("main_cash_home_title", Res.string.main_cash_home_title)
  map.put("main_cash_process_title_control", Res.string.main_cash_process_title_control)
  map.put("main_cash_process_title_encashment", Res.string.main_cash_process_title_encashment)
  map.put("main_cash_process_title_recalculate", Res.string.main_cash_process_title_recalculate)
  map.put("recalculate_cash_menu_reason_hand_over_shift", Res.string.recalculate_cash_menu_reason_hand_over_shift)
  map.put("recalculate_cash_menu_reason_inspection", Res.string.recalculate_cash_menu_reason_inspection)
  map.put("recalculate_cash_menu_reason_take_shift", Res.string.recalculate_cash_menu_reason_take_shift)
  map.put("recalculate_cash_menu_select_type_hint", Res.string.recalculate_cash_menu_select_type_hint)
  map.put("recalculate_cash_menu_title", Res.string.recalculate_cash_menu_title)
  map.put("recalculate_cash_reason_title", Res.string.recalculate_cash_reason_title)
  map.put("recalculate_common_controller_role_title", Res.string.recalculate_common_controller_role_title)
  map.put("recalculate_control_check_amount_actual_title", Res.string.recalculate_control_check_amount_actual_title)
  map.put("recalculate_control_check_amount_diff_title", Res.string.recalculate_control_check_amount_diff_title)
  map.put("recalculate_control_check_amount_expected_title", Res.string.recalculate_control_check_amount_expected_title)
  map.put("recalculate_control_check_confirmation_save_with_difference_message", Res.string.recalculate_control_check_confirmation_save_with_difference_message)
  map.put("recalculate_control_check_confirmation_save_with_difference_shortage", Res.string.recalculate_control_check_confirmation_save_with_difference_shortage)
  map.put("recalculate_control_check_confirmation_save_with_difference_surplus", Res.string.recalculate_control_check_confirmation_save_with_difference_surplus)
  map.put("recalculate_control_check_confirmation_save_with_difference_title", Res.string.recalculate_control_check_confirmation_save_with_difference_title)
  map.put("recalculate_control_check_description_details", Res.string.recalculate_control_check_description_details)
  map.put("recalculate_control_check_description_header", Res.string.recalculate_control_check_description_header)
  map.put("recalculate_control_check_error_cancelled", Res.string.recalculate_control_check_error_cancelled)
  map.put("recalculate_control_check_success_title", Res.string.recalculate_control_check_success_title)
  map.put("recalculate_control_check_title", Res.string.recalculate_control_check_title)
  map.put("recalculate_control_employee_title", Res.string.recalculate_control_employee_title)
  map.put("recalculate_control_menu_reason_inspection", Res.string.recalculate_control_menu_reason_inspection)
  map.put("recalculate_control_menu_reason_shift_close", Res.string.recalculate_control_menu_reason_shift_close)
  map.put("recalculate_control_menu_select_controller_role_hint", Res.string.recalculate_control_menu_select_controller_role_hint)
  map.put("recalculate_control_menu_select_employee_hint", Res.string.recalculate_control_menu_select_employee_hint)
  map.put("recalculate_control_menu_select_type_hint", Res.string.recalculate_control_menu_select_type_hint)
  map.put("recalculate_control_menu_title", Res.string.recalculate_control_menu_title)
  map.put("recalculate_control_operation_type_title", Res.string.recalculate_control_operation_type_title)
  // The mixed-case key amountFact must match its property exactly, because map keys are compared
  // character by character.
  map.put("recalculation_cash_check_amountFact_title", Res.string.recalculation_cash_check_amountFact_title)
  map.put("recalculation_cash_check_amount_diff_title", Res.string.recalculation_cash_check_amount_diff_title)
  map.put("recalculation_cash_check_amount_expect_title_hand_over", Res.string.recalculation_cash_check_amount_expect_title_hand_over)
  map.put("recalculation_cash_check_amount_expect_title_in_device", Res.string.recalculation_cash_check_amount_expect_title_in_device)
  map.put("recalculation_cash_check_amount_expect_title_register", Res.string.recalculation_cash_check_amount_expect_title_register)
  map.put("recalculation_cash_check_confirmation_exit_title", Res.string.recalculation_cash_check_confirmation_exit_title)
  map.put("recalculation_cash_check_confirmation_save_with_difference_message", Res.string.recalculation_cash_check_confirmation_save_with_difference_message)
  map.put("recalculation_cash_check_confirmation_save_with_difference_reason_hand_over_shift", Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_hand_over_shift)
  map.put("recalculation_cash_check_confirmation_save_with_difference_reason_inspection", Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_inspection)
  map.put("recalculation_cash_check_confirmation_save_with_difference_reason_take_shift", Res.string.recalculation_cash_check_confirmation_save_with_difference_reason_take_shift)
  map.put("recalculation_cash_check_confirmation_save_with_difference_shortage", Res.string.recalculation_cash_check_confirmation_save_with_difference_shortage)
  map.put("recalculation_cash_check_confirmation_save_with_difference_surplus", Res.string.recalculation_cash_check_confirmation_save_with_difference_surplus)
  map.put("recalculation_cash_check_denomination_error_amount", Res.string.recalculation_cash_check_denomination_error_amount)
  map.put("recalculation_cash_check_denomination_error_count", Res.string.recalculation_cash_check_denomination_error_count)
  map.put("recalculation_cash_check_description_details", Res.string.recalculation_cash_check_description_details)
  map.put("recalculation_cash_check_description_header", Res.string.recalculation_cash_check_description_header)
  map.put("recalculation_denomination_coin_subText", Res.string.recalculation_denomination_coin_subText)
  map.put("recalculation_denomination_rub_suffix", Res.string.recalculation_denomination_rub_suffix)
  map.put("recalculation_denomination_subText", Res.string.recalculation_denomination_subText)
  // The txt_ entries keep the file's short-label group together. Map order does not matter to
  // lookups by key.
  map.put("txt_apply", Res.string.txt_apply)
  map.put("txt_cancel", Res.string.txt_cancel)
  map.put("txt_close", Res.string.txt_close)
  map.put("txt_continue", Res.string.txt_continue)
  map.put("txt_error", Res.string.txt_error)
  map.put("txt_finish", Res.string.txt_finish)
  map.put("txt_good", Res.string.txt_good)
  map.put("txt_no", Res.string.txt_no)
  map.put("txt_ok", Res.string.txt_ok)
  map.put("txt_save", Res.string.txt_save)
  map.put("txt_send", Res.string.txt_send)
  map.put("txt_yes", Res.string.txt_yes)
  // These last nine puts mirror the nine properties declared after txt_yes, in the same order. A
  // new property needs its own put here, or it will be missing from the filled map.
  map.put("continued_button_text", Res.string.continued_button_text)
  map.put("encashment_bag_number", Res.string.encashment_bag_number)
  map.put("encashment_continue_encashment_confirmation_message", Res.string.encashment_continue_encashment_confirmation_message)
  map.put("encashment_denomination_quantity", Res.string.encashment_denomination_quantity)
  map.put("encashment_finish_dialog_change_encashment_close_button", Res.string.encashment_finish_dialog_change_encashment_close_button)
  map.put("main_cash_home_continue", Res.string.main_cash_home_continue)
  map.put("recalculate_control_check_amount_label", Res.string.recalculate_control_check_amount_label)
  map.put("recalculate_control_check_count_label", Res.string.recalculate_control_check_count_label)
  // This put adds the final property to the map, so the map holds one entry for each property in
  // this file.
  map.put("recalculate_control_check_save", Res.string.recalculate_control_check_save)
}
