/*
 * Defines lazily built Compose Multiplatform StringResource handles for the price check screen and
 * exposes each as a read-only extension property on Res.string. Every handle points to a byte
 * range in one shared strings file for the commonMain source set, with no qualifier variants.
 * Private delegates hold the instances, and public getters return them, so each resource is built
 * only on its first read. _collectCommonMainString0Resources then puts every handle into a
 * caller-supplied map under its plain key, which reads, and so builds, all of them at once.
 */
package evmebex.features.tasks.details.pricecheck.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends
 * "values/strings.commonMain.cvr" to it, so renaming the resource directory or package means
 * changing only this one value. Because it is private, nothing outside this file can build paths
 * from it.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.pricecheck.presentation.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first access and then returns the same instance
 * on every later read. Kotlin's default lazy mode is synchronized, so threads that race on a first
 * read still share one object. The first argument is the id, which adds a "string:" prefix to the
 * key. The second is the bare key, which the collect function at the end uses as its map key. The
 * single ResourceItem has an empty qualifier set, so it is the only variant and has no locale or
 * theme selection. Its range starts at byte 10 and is 81 bytes long, so it ends before byte 91.
 */
private val features_tasks_details_price_check__archived_subtitle_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__archived_subtitle", "features_tasks_details_price_check__archived_subtitle", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 81),
      )) }

/**
 * Offsets follow a fixed layout. Each entry starts one byte after the previous entry ends. Here
 * the previous entry covered 10 to 90, since 10 + 81 = 91, and this one starts at 92 and runs 63
 * bytes, up to 154. A maintainer who edits one length by hand without shifting every later offset
 * would make the library read the wrong bytes for all the entries that follow.
 */
private val features_tasks_details_price_check__currency_symbol_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__currency_symbol", "features_tasks_details_price_check__currency_symbol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 92, 63),
      )) }

/**
 * Worked check of the layout: 92 + 63 = 155, so this entry starts at 156 and runs 96 bytes. Its
 * range ends at 251, and the next entry starts at 253.
 */
private val features_tasks_details_price_check__deselect_all_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__deselect_all", "features_tasks_details_price_check__deselect_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 156, 96),
      )) }

/**
 * Starts at 253, which is 156 + 96 + 1. This entry and the one before it are both 96 bytes, but
 * only their offsets tell them apart. Getting the start wrong by even one byte would read a slice
 * that straddles two entries.
 */
private val features_tasks_details_price_check__empty_action_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__empty_action", "features_tasks_details_price_check__empty_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 253, 96),
      )) }

/**
 * Spans 177 bytes starting at 350, from 253 + 96 + 1. This is one of the longer entries in the
 * first half of the file.
 */
private val features_tasks_details_price_check__empty_correct_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__empty_correct", "features_tasks_details_price_check__empty_correct", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 350, 177),
      )) }

/**
 * At 227 bytes, this is the longest entry before the 255-byte one further down. It starts at 528,
 * which is 350 + 177 + 1.
 */
private val features_tasks_details_price_check__empty_incorrect_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__empty_incorrect", "features_tasks_details_price_check__empty_incorrect", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 528, 227),
      )) }

private val features_tasks_details_price_check__empty_no_product_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__empty_no_product", "features_tasks_details_price_check__empty_no_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 756, 152),
      )) }

private val features_tasks_details_price_check__empty_scan_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__empty_scan", "features_tasks_details_price_check__empty_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 909, 146),
      )) }

/**
 * The filter_* entries form a run of five contiguous ranges: 1056 (62), 1119 (74), 1194 (84), 1279
 * (89) and 1369 (83). Each start equals the previous start plus its length plus one.
 */
private val features_tasks_details_price_check__filter_all_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__filter_all", "features_tasks_details_price_check__filter_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1056, 62),
      )) }

private val features_tasks_details_price_check__filter_correct_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__filter_correct", "features_tasks_details_price_check__filter_correct", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1119, 74),
      )) }

private val features_tasks_details_price_check__filter_incorrect_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__filter_incorrect", "features_tasks_details_price_check__filter_incorrect", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1194, 84),
      )) }

private val features_tasks_details_price_check__filter_no_product_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__filter_no_product", "features_tasks_details_price_check__filter_no_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1279, 89),
      )) }

private val features_tasks_details_price_check__filter_scan_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__filter_scan", "features_tasks_details_price_check__filter_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1369, 83),
      )) }

/**
 * Declaration order does not match file order here. This entry is declared before
 * load_error_action and load_error_task_busy_provisional, yet its offset 1716 comes after both.
 * The two later-declared entries occupy 1453 to 1537 and 1539 to 1714. Code must use each item's
 * stated offset and never infer a position from where a property sits in this file.
 */
private val features_tasks_details_price_check__load_error_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__load_error", "features_tasks_details_price_check__load_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1716, 130),
      )) }

/**
 * Starts at 1453, directly after filter_scan (1369 + 83 + 1). It ends at 1537, and the busy entry
 * follows at 1539.
 */
private val features_tasks_details_price_check__load_error_action_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__load_error_action", "features_tasks_details_price_check__load_error_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1453, 85),
      )) }

/**
 * 1539 + 176 = 1715, so load_error, declared above, begins at 1716. Together these three entries
 * fill 1453 to 1845 with no overlap, even though they are declared out of file order.
 */
private val features_tasks_details_price_check__load_error_task_busy_provisional_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__load_error_task_busy_provisional", "features_tasks_details_price_check__load_error_task_busy_provisional", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1539, 176),
      )) }

/**
 * Follows load_error at 1716 + 130 + 1 = 1847. From here the file order again matches declaration
 * order until the progress pair.
 */
private val features_tasks_details_price_check__manual_enter_placeholder_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__manual_enter_placeholder", "features_tasks_details_price_check__manual_enter_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1847, 112),
      )) }

/**
 * The three measure_unit_* entries each span 67 bytes and sit back to back at 1960, 2028 and 2096.
 * Each start is 68 bytes after the one before it.
 */
private val features_tasks_details_price_check__measure_unit_kg_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__measure_unit_kg", "features_tasks_details_price_check__measure_unit_kg", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1960, 67),
      )) }

private val features_tasks_details_price_check__measure_unit_st_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__measure_unit_st", "features_tasks_details_price_check__measure_unit_st", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2028, 67),
      )) }

private val features_tasks_details_price_check__measure_unit_up_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__measure_unit_up", "features_tasks_details_price_check__measure_unit_up", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2096, 67),
      )) }

/**
 * The mobile_print_* group runs from 2164 through 3026. The last entry in the group,
 * mobile_print_success, starts at 2915 and covers 112 bytes.
 */
private val features_tasks_details_price_check__mobile_print_failed_description_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__mobile_print_failed_description", "features_tasks_details_price_check__mobile_print_failed_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2164, 163),
      )) }

private val features_tasks_details_price_check__mobile_print_failed_title_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__mobile_print_failed_title", "features_tasks_details_price_check__mobile_print_failed_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2328, 137),
      )) }

private val features_tasks_details_price_check__mobile_print_forbidden_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__mobile_print_forbidden", "features_tasks_details_price_check__mobile_print_forbidden", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2466, 130),
      )) }

private val features_tasks_details_price_check__mobile_print_queued_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__mobile_print_queued", "features_tasks_details_price_check__mobile_print_queued", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2597, 151),
      )) }

private val features_tasks_details_price_check__mobile_print_status_not_saved_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__mobile_print_status_not_saved", "features_tasks_details_price_check__mobile_print_status_not_saved", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2749, 165),
      )) }

private val features_tasks_details_price_check__mobile_print_success_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__mobile_print_success", "features_tasks_details_price_check__mobile_print_success", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2915, 112),
      )) }

private val features_tasks_details_price_check__no_product_action_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__no_product_action", "features_tasks_details_price_check__no_product_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3028, 93),
      )) }

private val features_tasks_details_price_check__not_in_task_ok_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__not_in_task_ok", "features_tasks_details_price_check__not_in_task_ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3122, 74),
      )) }

private val features_tasks_details_price_check__not_in_task_title_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__not_in_task_title", "features_tasks_details_price_check__not_in_task_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3197, 125),
      )) }

/**
 * The printer_* entries occupy 3323 (88), 3412 (104), 3517 (97) and 3615 (98). The last one ends
 * at 3712, which puts progress_percent at 3714.
 */
private val features_tasks_details_price_check__printer_disabled_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__printer_disabled", "features_tasks_details_price_check__printer_disabled", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3323, 88),
      )) }

private val features_tasks_details_price_check__printer_no_paper_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__printer_no_paper", "features_tasks_details_price_check__printer_no_paper", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3412, 104),
      )) }

private val features_tasks_details_price_check__printer_white_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__printer_white", "features_tasks_details_price_check__printer_white", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3517, 97),
      )) }

private val features_tasks_details_price_check__printer_yellow_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__printer_yellow", "features_tasks_details_price_check__printer_yellow", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3615, 98),
      )) }

/**
 * A second case of declaration order differing from file order. This entry is declared first but
 * starts at 3783, after progress_percent at 3714 + 68 + 1.
 */
private val features_tasks_details_price_check__progress_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__progress", "features_tasks_details_price_check__progress", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3783, 84),
      )) }

/**
 * Occupies 3714 to 3781, placed in the file before the progress entry declared just above it.
 * Swapping these two declarations would change nothing, since each item carries its own offset.
 */
private val features_tasks_details_price_check__progress_percent_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__progress_percent", "features_tasks_details_price_check__progress_percent", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3714, 68),
      )) }

private val features_tasks_details_price_check__queue_action_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__queue_action", "features_tasks_details_price_check__queue_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3868, 80),
      )) }

/**
 * The four reassign_confirm_* entries are contiguous at 3949, 4033, 4110 and 4251. The title entry
 * ends at 4396, so scan_button starts at 4398.
 */
private val features_tasks_details_price_check__reassign_confirm_cancel_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__reassign_confirm_cancel", "features_tasks_details_price_check__reassign_confirm_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3949, 83),
      )) }

private val features_tasks_details_price_check__reassign_confirm_confirm_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__reassign_confirm_confirm", "features_tasks_details_price_check__reassign_confirm_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4033, 76),
      )) }

private val features_tasks_details_price_check__reassign_confirm_message_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__reassign_confirm_message", "features_tasks_details_price_check__reassign_confirm_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4110, 140),
      )) }

private val features_tasks_details_price_check__reassign_confirm_title_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__reassign_confirm_title", "features_tasks_details_price_check__reassign_confirm_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4251, 146),
      )) }

private val features_tasks_details_price_check__scan_button_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__scan_button", "features_tasks_details_price_check__scan_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4398, 71),
      )) }

private val features_tasks_details_price_check__scanner_hint_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__scanner_hint", "features_tasks_details_price_check__scanner_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4470, 152),
      )) }

private val features_tasks_details_price_check__select_all_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__select_all", "features_tasks_details_price_check__select_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4623, 82),
      )) }

/**
 * The status_* entries run from 4706 to 5269 in declaration order. Lengths range from 78 bytes
 * (correct_tag) to 117 bytes (change_tag).
 */
private val features_tasks_details_price_check__status_change_tag_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__status_change_tag", "features_tasks_details_price_check__status_change_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4706, 117),
      )) }

private val features_tasks_details_price_check__status_correct_tag_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__status_correct_tag", "features_tasks_details_price_check__status_correct_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4824, 78),
      )) }

private val features_tasks_details_price_check__status_no_product_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__status_no_product", "features_tasks_details_price_check__status_no_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4903, 89),
      )) }

private val features_tasks_details_price_check__status_printed_tag_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__status_printed_tag", "features_tasks_details_price_check__status_printed_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4993, 86),
      )) }

private val features_tasks_details_price_check__status_product_without_tag_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__status_product_without_tag", "features_tasks_details_price_check__status_product_without_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5080, 102),
      )) }

private val features_tasks_details_price_check__status_scan_tag_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__status_scan_tag", "features_tasks_details_price_check__status_scan_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5183, 87),
      )) }

private val features_tasks_details_price_check__top_bar_title_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__top_bar_title", "features_tasks_details_price_check__top_bar_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5271, 73),
      )) }

private val features_tasks_details_price_check__volume_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__volume", "features_tasks_details_price_check__volume", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5345, 62),
      )) }

/**
 * At 255 bytes, this is the longest range in the file. It starts at 5408, which is 5345 + 62 + 1,
 * and ends at 5662.
 */
private val features_tasks_details_price_check__write_forbidden_provisional_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__write_forbidden_provisional", "features_tasks_details_price_check__write_forbidden_provisional", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5408, 255),
      )) }

/**
 * 5664 + 141 = 5805, so the first entry of the later block, action_remove_item, starts at 5806.
 * The byte layout therefore continues unbroken across the change in how the declarations are
 * grouped.
 */
private val features_tasks_details_price_check__write_invalid_request_provisional_delegate: StringResource by 
    lazy { StringResource("string:features_tasks_details_price_check__write_invalid_request_provisional", "features_tasks_details_price_check__write_invalid_request_provisional", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5664, 141),
      )) }

/**
 * Each public getter only returns its private delegate. A first read through any getter triggers
 * that delegate's lazy construction, and every later read returns the same StringResource, so
 * identity comparisons between two reads succeed. Extension properties on Res.string cannot hold a
 * backing field, which is why the state lives in the private top-level delegates.
 */
public val Res.string.features_tasks_details_price_check__archived_subtitle: StringResource
  get() = features_tasks_details_price_check__archived_subtitle_delegate

public val Res.string.features_tasks_details_price_check__currency_symbol: StringResource
  get() = features_tasks_details_price_check__currency_symbol_delegate

public val Res.string.features_tasks_details_price_check__deselect_all: StringResource
  get() = features_tasks_details_price_check__deselect_all_delegate

public val Res.string.features_tasks_details_price_check__empty_action: StringResource
  get() = features_tasks_details_price_check__empty_action_delegate

public val Res.string.features_tasks_details_price_check__empty_correct: StringResource
  get() = features_tasks_details_price_check__empty_correct_delegate

public val Res.string.features_tasks_details_price_check__empty_incorrect: StringResource
  get() = features_tasks_details_price_check__empty_incorrect_delegate

public val Res.string.features_tasks_details_price_check__empty_no_product: StringResource
  get() = features_tasks_details_price_check__empty_no_product_delegate

public val Res.string.features_tasks_details_price_check__empty_scan: StringResource
  get() = features_tasks_details_price_check__empty_scan_delegate

public val Res.string.features_tasks_details_price_check__filter_all: StringResource
  get() = features_tasks_details_price_check__filter_all_delegate

public val Res.string.features_tasks_details_price_check__filter_correct: StringResource
  get() = features_tasks_details_price_check__filter_correct_delegate

public val Res.string.features_tasks_details_price_check__filter_incorrect: StringResource
  get() = features_tasks_details_price_check__filter_incorrect_delegate

public val Res.string.features_tasks_details_price_check__filter_no_product: StringResource
  get() = features_tasks_details_price_check__filter_no_product_delegate

public val Res.string.features_tasks_details_price_check__filter_scan: StringResource
  get() = features_tasks_details_price_check__filter_scan_delegate

public val Res.string.features_tasks_details_price_check__load_error: StringResource
  get() = features_tasks_details_price_check__load_error_delegate

public val Res.string.features_tasks_details_price_check__load_error_action: StringResource
  get() = features_tasks_details_price_check__load_error_action_delegate

public val Res.string.features_tasks_details_price_check__load_error_task_busy_provisional: StringResource
  get() = features_tasks_details_price_check__load_error_task_busy_provisional_delegate

public val Res.string.features_tasks_details_price_check__manual_enter_placeholder: StringResource
  get() = features_tasks_details_price_check__manual_enter_placeholder_delegate

public val Res.string.features_tasks_details_price_check__measure_unit_kg: StringResource
  get() = features_tasks_details_price_check__measure_unit_kg_delegate

public val Res.string.features_tasks_details_price_check__measure_unit_st: StringResource
  get() = features_tasks_details_price_check__measure_unit_st_delegate

public val Res.string.features_tasks_details_price_check__measure_unit_up: StringResource
  get() = features_tasks_details_price_check__measure_unit_up_delegate

/**
 * Only the declaration wraps onto a second line here. The getter behaves exactly like the
 * single-line ones and returns its delegate.
 */
public val Res.string.features_tasks_details_price_check__mobile_print_failed_description:
    StringResource
  get() = features_tasks_details_price_check__mobile_print_failed_description_delegate

public val Res.string.features_tasks_details_price_check__mobile_print_failed_title: StringResource
  get() = features_tasks_details_price_check__mobile_print_failed_title_delegate

public val Res.string.features_tasks_details_price_check__mobile_print_forbidden: StringResource
  get() = features_tasks_details_price_check__mobile_print_forbidden_delegate

public val Res.string.features_tasks_details_price_check__mobile_print_queued: StringResource
  get() = features_tasks_details_price_check__mobile_print_queued_delegate

/**
 * Another wrapped declaration, with the same delegate-returning getter as the rest.
 */
public val Res.string.features_tasks_details_price_check__mobile_print_status_not_saved:
    StringResource
  get() = features_tasks_details_price_check__mobile_print_status_not_saved_delegate

public val Res.string.features_tasks_details_price_check__mobile_print_success: StringResource
  get() = features_tasks_details_price_check__mobile_print_success_delegate

public val Res.string.features_tasks_details_price_check__no_product_action: StringResource
  get() = features_tasks_details_price_check__no_product_action_delegate

public val Res.string.features_tasks_details_price_check__not_in_task_ok: StringResource
  get() = features_tasks_details_price_check__not_in_task_ok_delegate

public val Res.string.features_tasks_details_price_check__not_in_task_title: StringResource
  get() = features_tasks_details_price_check__not_in_task_title_delegate

public val Res.string.features_tasks_details_price_check__printer_disabled: StringResource
  get() = features_tasks_details_price_check__printer_disabled_delegate

public val Res.string.features_tasks_details_price_check__printer_no_paper: StringResource
  get() = features_tasks_details_price_check__printer_no_paper_delegate

public val Res.string.features_tasks_details_price_check__printer_white: StringResource
  get() = features_tasks_details_price_check__printer_white_delegate

public val Res.string.features_tasks_details_price_check__printer_yellow: StringResource
  get() = features_tasks_details_price_check__printer_yellow_delegate

/**
 * Reading this getter builds only the progress entry. The progress_percent delegate below stays
 * unbuilt until its own getter is read.
 */
public val Res.string.features_tasks_details_price_check__progress: StringResource
  get() = features_tasks_details_price_check__progress_delegate

public val Res.string.features_tasks_details_price_check__progress_percent: StringResource
  get() = features_tasks_details_price_check__progress_percent_delegate

public val Res.string.features_tasks_details_price_check__queue_action: StringResource
  get() = features_tasks_details_price_check__queue_action_delegate

public val Res.string.features_tasks_details_price_check__reassign_confirm_cancel: StringResource
  get() = features_tasks_details_price_check__reassign_confirm_cancel_delegate

public val Res.string.features_tasks_details_price_check__reassign_confirm_confirm: StringResource
  get() = features_tasks_details_price_check__reassign_confirm_confirm_delegate

public val Res.string.features_tasks_details_price_check__reassign_confirm_message: StringResource
  get() = features_tasks_details_price_check__reassign_confirm_message_delegate

public val Res.string.features_tasks_details_price_check__reassign_confirm_title: StringResource
  get() = features_tasks_details_price_check__reassign_confirm_title_delegate

public val Res.string.features_tasks_details_price_check__scan_button: StringResource
  get() = features_tasks_details_price_check__scan_button_delegate

public val Res.string.features_tasks_details_price_check__scanner_hint: StringResource
  get() = features_tasks_details_price_check__scanner_hint_delegate

public val Res.string.features_tasks_details_price_check__select_all: StringResource
  get() = features_tasks_details_price_check__select_all_delegate

public val Res.string.features_tasks_details_price_check__status_change_tag: StringResource
  get() = features_tasks_details_price_check__status_change_tag_delegate

public val Res.string.features_tasks_details_price_check__status_correct_tag: StringResource
  get() = features_tasks_details_price_check__status_correct_tag_delegate

public val Res.string.features_tasks_details_price_check__status_no_product: StringResource
  get() = features_tasks_details_price_check__status_no_product_delegate

public val Res.string.features_tasks_details_price_check__status_printed_tag: StringResource
  get() = features_tasks_details_price_check__status_printed_tag_delegate

/**
 * The long property name forces the type onto its own line. Behavior is unchanged.
 */
public val Res.string.features_tasks_details_price_check__status_product_without_tag:
    StringResource
  get() = features_tasks_details_price_check__status_product_without_tag_delegate

public val Res.string.features_tasks_details_price_check__status_scan_tag: StringResource
  get() = features_tasks_details_price_check__status_scan_tag_delegate

public val Res.string.features_tasks_details_price_check__top_bar_title: StringResource
  get() = features_tasks_details_price_check__top_bar_title_delegate

public val Res.string.features_tasks_details_price_check__volume: StringResource
  get() = features_tasks_details_price_check__volume_delegate

/**
 * Returns the delegate for the 255-byte range at 5408.
 */
public val Res.string.features_tasks_details_price_check__write_forbidden_provisional:
    StringResource
  get() = features_tasks_details_price_check__write_forbidden_provisional_delegate

public val Res.string.features_tasks_details_price_check__write_invalid_request_provisional:
    StringResource
  get() = features_tasks_details_price_check__write_invalid_request_provisional_delegate

/**
 * From here on, each private delegate is followed at once by its public getter, instead of all
 * delegates being listed before all getters. Placement in the file does not affect behavior,
 * because top-level lazy delegates are independent. This range starts at 5806 and runs 86 bytes.
 */
private val features_tasks_details_price_check__action_remove_item_delegate: StringResource by
    lazy { StringResource("string:features_tasks_details_price_check__action_remove_item", "features_tasks_details_price_check__action_remove_item", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5806, 86),
      )) }

/**
 * Getter for the entry above. Like every getter in the file, it has no logic beyond returning the
 * lazily built instance.
 */
public val Res.string.features_tasks_details_price_check__action_remove_item:
    StringResource
  get() = features_tasks_details_price_check__action_remove_item_delegate

/**
 * Starts at 5893, which is 5806 + 86 + 1. The layout rule holds through this appended block as
 * well.
 */
private val features_tasks_details_price_check__bottom_cancel_delegate: StringResource by
    lazy { StringResource("string:features_tasks_details_price_check__bottom_cancel", "features_tasks_details_price_check__bottom_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5893, 77),
      )) }

public val Res.string.features_tasks_details_price_check__bottom_cancel:
    StringResource
  get() = features_tasks_details_price_check__bottom_cancel_delegate

/**
 * 5893 + 77 + 1 = 5971. This 72-byte range ends at 6042.
 */
private val features_tasks_details_price_check__bottom_queue_delegate: StringResource by
    lazy { StringResource("string:features_tasks_details_price_check__bottom_queue", "features_tasks_details_price_check__bottom_queue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5971, 72),
      )) }

public val Res.string.features_tasks_details_price_check__bottom_queue:
    StringResource
  get() = features_tasks_details_price_check__bottom_queue_delegate

/**
 * Starts at 6044 and spans 78 bytes, ending at 6121.
 */
private val features_tasks_details_price_check__bottom_scanner_delegate: StringResource by
    lazy { StringResource("string:features_tasks_details_price_check__bottom_scanner", "features_tasks_details_price_check__bottom_scanner", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6044, 78),
      )) }

public val Res.string.features_tasks_details_price_check__bottom_scanner:
    StringResource
  get() = features_tasks_details_price_check__bottom_scanner_delegate

/**
 * Starts at 6123, which is 6044 + 78 + 1, and covers 84 bytes.
 */
private val features_tasks_details_price_check__load_error_retry_delegate: StringResource by
    lazy { StringResource("string:features_tasks_details_price_check__load_error_retry", "features_tasks_details_price_check__load_error_retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6123, 84),
      )) }

public val Res.string.features_tasks_details_price_check__load_error_retry:
    StringResource
  get() = features_tasks_details_price_check__load_error_retry_delegate

/**
 * Starts at 6208 and is 72 bytes long, placing the final entry at 6281.
 */
private val features_tasks_details_price_check__top_bar_back_delegate: StringResource by
    lazy { StringResource("string:features_tasks_details_price_check__top_bar_back", "features_tasks_details_price_check__top_bar_back", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6208, 72),
      )) }

public val Res.string.features_tasks_details_price_check__top_bar_back:
    StringResource
  get() = features_tasks_details_price_check__top_bar_back_delegate

/**
 * The final range, 6281 + 91 = 6372, is the furthest byte reach of any item here. Any entry added
 * later would follow the same rule and start at 6373.
 */
private val features_tasks_details_price_check__top_bar_instruction_delegate: StringResource by
    lazy { StringResource("string:features_tasks_details_price_check__top_bar_instruction", "features_tasks_details_price_check__top_bar_instruction", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6281, 91),
      )) }

public val Res.string.features_tasks_details_price_check__top_bar_instruction:
    StringResource
  get() = features_tasks_details_price_check__top_bar_instruction_delegate

/**
 * Fills the caller's map with every handle declared in this file, keyed by the bare key rather
 * than the "string:" id. The opt-in annotation means callers must opt in to InternalResourceApi,
 * and internal visibility limits it to this module. Each value is read through its public getter,
 * so one call builds all the lazy instances. The function never clears the map or reads it back.
 * Entries already present under the same keys are overwritten, and other keys are left alone, so
 * it can share one map with other collectors.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key passed to put matches the key argument given to that resource's StringResource
  // constructor. A lookup in the filled map therefore returns the same object that the Res.string
  // getter returns.
  map.put("features_tasks_details_price_check__archived_subtitle",
      Res.string.features_tasks_details_price_check__archived_subtitle)
  map.put("features_tasks_details_price_check__currency_symbol",
      Res.string.features_tasks_details_price_check__currency_symbol)
  map.put("features_tasks_details_price_check__deselect_all",
      Res.string.features_tasks_details_price_check__deselect_all)
  map.put("features_tasks_details_price_check__empty_action",
      Res.string.features_tasks_details_price_check__empty_action)
  map.put("features_tasks_details_price_check__empty_correct",
      Res.string.features_tasks_details_price_check__empty_correct)
  map.put("features_tasks_details_price_check__empty_incorrect",
      Res.string.features_tasks_details_price_check__empty_incorrect)
  map.put("features_tasks_details_price_check__empty_no_product",
      Res.string.features_tasks_details_price_check__empty_no_product)
  map.put("features_tasks_details_price_check__empty_scan",
      Res.string.features_tasks_details_price_check__empty_scan)
  map.put("features_tasks_details_price_check__filter_all",
      Res.string.features_tasks_details_price_check__filter_all)
  map.put("features_tasks_details_price_check__filter_correct",
      Res.string.features_tasks_details_price_check__filter_correct)
  map.put("features_tasks_details_price_check__filter_incorrect",
      Res.string.features_tasks_details_price_check__filter_incorrect)
  map.put("features_tasks_details_price_check__filter_no_product",
      Res.string.features_tasks_details_price_check__filter_no_product)
  map.put("features_tasks_details_price_check__filter_scan",
      Res.string.features_tasks_details_price_check__filter_scan)
  map.put("features_tasks_details_price_check__load_error",
      Res.string.features_tasks_details_price_check__load_error)
  map.put("features_tasks_details_price_check__load_error_action",
      Res.string.features_tasks_details_price_check__load_error_action)
  // The key and property name must stay in step. If a key here were misspelled, the map would hold
  // the right resource under the wrong key, and lookups by the correct key would find nothing.
  map.put("features_tasks_details_price_check__load_error_task_busy_provisional",
      Res.string.features_tasks_details_price_check__load_error_task_busy_provisional)
  map.put("features_tasks_details_price_check__manual_enter_placeholder",
      Res.string.features_tasks_details_price_check__manual_enter_placeholder)
  map.put("features_tasks_details_price_check__measure_unit_kg",
      Res.string.features_tasks_details_price_check__measure_unit_kg)
  map.put("features_tasks_details_price_check__measure_unit_st",
      Res.string.features_tasks_details_price_check__measure_unit_st)
  map.put("features_tasks_details_price_check__measure_unit_up",
      Res.string.features_tasks_details_price_check__measure_unit_up)
  map.put("features_tasks_details_price_check__mobile_print_failed_description",
      Res.string.features_tasks_details_price_check__mobile_print_failed_description)
  map.put("features_tasks_details_price_check__mobile_print_failed_title",
      Res.string.features_tasks_details_price_check__mobile_print_failed_title)
  map.put("features_tasks_details_price_check__mobile_print_forbidden",
      Res.string.features_tasks_details_price_check__mobile_print_forbidden)
  map.put("features_tasks_details_price_check__mobile_print_queued",
      Res.string.features_tasks_details_price_check__mobile_print_queued)
  map.put("features_tasks_details_price_check__mobile_print_status_not_saved",
      Res.string.features_tasks_details_price_check__mobile_print_status_not_saved)
  map.put("features_tasks_details_price_check__mobile_print_success",
      Res.string.features_tasks_details_price_check__mobile_print_success)
  map.put("features_tasks_details_price_check__no_product_action",
      Res.string.features_tasks_details_price_check__no_product_action)
  map.put("features_tasks_details_price_check__not_in_task_ok",
      Res.string.features_tasks_details_price_check__not_in_task_ok)
  map.put("features_tasks_details_price_check__not_in_task_title",
      Res.string.features_tasks_details_price_check__not_in_task_title)
  map.put("features_tasks_details_price_check__printer_disabled",
      Res.string.features_tasks_details_price_check__printer_disabled)
  map.put("features_tasks_details_price_check__printer_no_paper",
      Res.string.features_tasks_details_price_check__printer_no_paper)
  map.put("features_tasks_details_price_check__printer_white",
      Res.string.features_tasks_details_price_check__printer_white)
  map.put("features_tasks_details_price_check__printer_yellow",
      Res.string.features_tasks_details_price_check__printer_yellow)
  // Puts happen in declaration order, with progress before progress_percent, not in byte-offset
  // order. Only a map that keeps insertion order would reflect this sequence.
  map.put("features_tasks_details_price_check__progress",
      Res.string.features_tasks_details_price_check__progress)
  map.put("features_tasks_details_price_check__progress_percent",
      Res.string.features_tasks_details_price_check__progress_percent)
  map.put("features_tasks_details_price_check__queue_action",
      Res.string.features_tasks_details_price_check__queue_action)
  map.put("features_tasks_details_price_check__reassign_confirm_cancel",
      Res.string.features_tasks_details_price_check__reassign_confirm_cancel)
  map.put("features_tasks_details_price_check__reassign_confirm_confirm",
      Res.string.features_tasks_details_price_check__reassign_confirm_confirm)
  map.put("features_tasks_details_price_check__reassign_confirm_message",
      Res.string.features_tasks_details_price_check__reassign_confirm_message)
  map.put("features_tasks_details_price_check__reassign_confirm_title",
      Res.string.features_tasks_details_price_check__reassign_confirm_title)
  map.put("features_tasks_details_price_check__scan_button",
      Res.string.features_tasks_details_price_check__scan_button)
  map.put("features_tasks_details_price_check__scanner_hint",
      Res.string.features_tasks_details_price_check__scanner_hint)
  map.put("features_tasks_details_price_check__select_all",
      Res.string.features_tasks_details_price_check__select_all)
  map.put("features_tasks_details_price_check__status_change_tag",
      Res.string.features_tasks_details_price_check__status_change_tag)
  map.put("features_tasks_details_price_check__status_correct_tag",
      Res.string.features_tasks_details_price_check__status_correct_tag)
  map.put("features_tasks_details_price_check__status_no_product",
      Res.string.features_tasks_details_price_check__status_no_product)
  map.put("features_tasks_details_price_check__status_printed_tag",
      Res.string.features_tasks_details_price_check__status_printed_tag)
  map.put("features_tasks_details_price_check__status_product_without_tag",
      Res.string.features_tasks_details_price_check__status_product_without_tag)
  map.put("features_tasks_details_price_check__status_scan_tag",
      Res.string.features_tasks_details_price_check__status_scan_tag)
  map.put("features_tasks_details_price_check__top_bar_title",
      Res.string.features_tasks_details_price_check__top_bar_title)
  map.put("features_tasks_details_price_check__volume",
      Res.string.features_tasks_details_price_check__volume)
  map.put("features_tasks_details_price_check__write_forbidden_provisional",
      Res.string.features_tasks_details_price_check__write_forbidden_provisional)
  // Last put for the first declaration block. The appended block follows, in the order its pairs
  // were declared.
  map.put("features_tasks_details_price_check__write_invalid_request_provisional",
      Res.string.features_tasks_details_price_check__write_invalid_request_provisional)
  // The seven later-declared resources are added here, so the map holds all 61 handles defined in
  // this file. A new resource needs both a delegate-and-getter pair and a put line. Without the
  // put, it is still usable through its getter but cannot be found in the map.
  map.put("features_tasks_details_price_check__action_remove_item",
      Res.string.features_tasks_details_price_check__action_remove_item)
  map.put("features_tasks_details_price_check__bottom_cancel",
      Res.string.features_tasks_details_price_check__bottom_cancel)
  map.put("features_tasks_details_price_check__bottom_queue",
      Res.string.features_tasks_details_price_check__bottom_queue)
  map.put("features_tasks_details_price_check__bottom_scanner",
      Res.string.features_tasks_details_price_check__bottom_scanner)
  map.put("features_tasks_details_price_check__load_error_retry",
      Res.string.features_tasks_details_price_check__load_error_retry)
  map.put("features_tasks_details_price_check__top_bar_back",
      Res.string.features_tasks_details_price_check__top_bar_back)
  // The final put. After it returns, every delegate in the file has been built, and the map holds
  // one entry per key declared here.
  map.put("features_tasks_details_price_check__top_bar_instruction",
      Res.string.features_tasks_details_price_check__top_bar_instruction)
}
