/*
 * Declares the local inventory schedule screen's strings as lazily built StringResource values,
 * each pointing at one byte range of the shared strings.commonMain.cvr file under the MD prefix.
 * Each property carries an id of the form "string:" plus its key, the key itself, and a single
 * ResourceItem with no qualifiers, so one byte range serves every environment. The byte ranges sit
 * one after another with a one-byte gap between them. Their file order differs from declaration
 * order in a few places, so offsets and sizes must stay in step with the file. The collect
 * function at the end puts all 72 resources into a caller's map by key, which forces every lazy
 * initializer to run.
 */
package evmebex.features.processes.localinventoryschedule.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends
 * "values/strings.commonMain.cvr", so all 72 entries read from the same file. Changing this prefix
 * moves every lookup at once, and the offsets below then have to match whatever file the new path
 * names.
 */
private const val MD: String = "composeResources/evmebex.features.processes.localinventoryschedule.presentation.generated.resources/"

/**
 * The first argument is the id ("string:" plus the key), the second is the key used by the collect
 * function, and the set holds one ResourceItem whose last two numbers are a byte offset and a
 * length. This entry covers bytes 10 through 107 (10 + 98 − 1). The lazy delegate builds the
 * object on first read, and Kotlin's default lazy mode runs the initializer once, even under
 * concurrent access.
 */
internal val Res.string.features_local_inventory_schedule__activate_bottom_sheet_create_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__activate_bottom_sheet_create_button", "features_local_inventory_schedule__activate_bottom_sheet_create_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 98),
    )) }

/**
 * Starts at 109, one byte past the end of the previous range (10 + 98 = 108 is the first byte not
 * covered). The same one-byte gap separates every consecutive pair of ranges in this declaration.
 */
internal val Res.string.features_local_inventory_schedule__activate_bottom_sheet_decline_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__activate_bottom_sheet_decline_button", "features_local_inventory_schedule__activate_bottom_sheet_decline_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 109, 95),
    )) }

/**
 * Bytes 205 to 356 (205 + 152 − 1). At 152 bytes this range is longer than the two button entries
 * before it, so editing one entry's bytes in the file shifts the offsets of every entry stored
 * after it.
 */
internal val Res.string.features_local_inventory_schedule__activate_bottom_sheet_description: StringResource by lazy { StringResource("string:features_local_inventory_schedule__activate_bottom_sheet_description", "features_local_inventory_schedule__activate_bottom_sheet_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 205, 152),
    )) }

/**
 * Covers 358 to 547. At 190 bytes it is the second-longest range declared. Only the list-option
 * description, at 205 bytes, is longer.
 */
internal val Res.string.features_local_inventory_schedule__activate_bottom_sheet_fail_creation: StringResource by lazy { StringResource("string:features_local_inventory_schedule__activate_bottom_sheet_fail_creation", "features_local_inventory_schedule__activate_bottom_sheet_fail_creation", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 358, 190),
    )) }

/**
 * Offset 549 follows 358 + 190 = 548 plus the one-byte gap. A wrong length here would make this
 * lookup read into the neighbouring entry's bytes or stop short of its own.
 */
internal val Res.string.features_local_inventory_schedule__activate_bottom_sheet_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__activate_bottom_sheet_title", "features_local_inventory_schedule__activate_bottom_sheet_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 549, 134),
    )) }

/**
 * Bytes 684 to 774. The previous range ends at 683 (549 + 134 − 1), and 684 is the byte after it.
 */
internal val Res.string.features_local_inventory_schedule__all_category: StringResource by lazy { StringResource("string:features_local_inventory_schedule__all_category", "features_local_inventory_schedule__all_category", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 684, 91),
    )) }

/**
 * Begins at 776, since 684 + 91 = 775 is where the gap byte falls. Spans 163 bytes, ending at 938.
 */
internal val Res.string.features_local_inventory_schedule__cant_load_categories: StringResource by lazy { StringResource("string:features_local_inventory_schedule__cant_load_categories", "features_local_inventory_schedule__cant_load_categories", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 776, 163),
    )) }

/**
 * Offset 940 = 776 + 163 + 1. This key differs from the one above only by its "_groups" suffix,
 * and the two point at separate byte ranges.
 */
internal val Res.string.features_local_inventory_schedule__cant_load_category_groups: StringResource by lazy { StringResource("string:features_local_inventory_schedule__cant_load_category_groups", "features_local_inventory_schedule__cant_load_category_groups", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 940, 144),
    )) }

/**
 * Runs from 1085 to 1262 (178 bytes). The next range begins at 1264, after the one-byte gap at
 * 1263.
 */
internal val Res.string.features_local_inventory_schedule__change_date_description: StringResource by lazy { StringResource("string:features_local_inventory_schedule__change_date_description", "features_local_inventory_schedule__change_date_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1085, 178),
    )) }

/**
 * At 68 bytes, bytes 1264 to 1331, this is one of the shorter ranges. It is still followed by the
 * same single-byte gap before 1333.
 */
internal val Res.string.features_local_inventory_schedule__close: StringResource by lazy { StringResource("string:features_local_inventory_schedule__close", "features_local_inventory_schedule__close", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1264, 68),
    )) }

/**
 * 1333 + 76 = 1409, which is the gap byte, so the following entry starts at 1410.
 */
internal val Res.string.features_local_inventory_schedule__create_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_button", "features_local_inventory_schedule__create_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1333, 76),
    )) }

/**
 * Bytes 1410 to 1522. This is the first of the create_by_list keys. Four more follow it
 * contiguously, up to the symbol_limit entry ending at 1935.
 */
internal val Res.string.features_local_inventory_schedule__create_by_list_placeholder: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_by_list_placeholder", "features_local_inventory_schedule__create_by_list_placeholder", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1410, 113),
    )) }

internal val Res.string.features_local_inventory_schedule__create_by_list_select_placeholder: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_by_list_select_placeholder", "features_local_inventory_schedule__create_by_list_select_placeholder", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1524, 120),
    )) }

/**
 * Offset 1645 equals 1524 + 120 + 1, continuing the packed layout from the select_placeholder
 * range above.
 */
internal val Res.string.features_local_inventory_schedule__create_by_list_select_reason_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_by_list_select_reason_title", "features_local_inventory_schedule__create_by_list_select_reason_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1645, 101),
    )) }

internal val Res.string.features_local_inventory_schedule__create_by_list_subtitle: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_by_list_subtitle", "features_local_inventory_schedule__create_by_list_subtitle", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1747, 106),
    )) }

/**
 * Covers 1854 to 1935 (82 bytes). The next range, 1937, leaves byte 1936 as the gap.
 */
internal val Res.string.features_local_inventory_schedule__create_by_list_symbol_limit: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_by_list_symbol_limit", "features_local_inventory_schedule__create_by_list_symbol_limit", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1854, 82),
    )) }

/**
 * Starts at 1937. This key is distinct from create_button at 1333 and from button_create_inventory
 * at 6697, so each of the three reads its own bytes.
 */
internal val Res.string.features_local_inventory_schedule__create_inventory_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_inventory_button", "features_local_inventory_schedule__create_inventory_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1937, 86),
    )) }

internal val Res.string.features_local_inventory_schedule__create_subtitle: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_subtitle", "features_local_inventory_schedule__create_subtitle", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2024, 106),
    )) }

/**
 * Opens the create_task group at 2131, right after create_subtitle ends at 2129 (2024 + 106 − 1).
 * The group's five ranges run in declaration order up to 2661.
 */
internal val Res.string.features_local_inventory_schedule__create_task_accept_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_task_accept_button", "features_local_inventory_schedule__create_task_accept_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2131, 88),
    )) }

internal val Res.string.features_local_inventory_schedule__create_task_decline_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_task_decline_button", "features_local_inventory_schedule__create_task_decline_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2220, 85),
    )) }

/**
 * Bytes 2306 to 2447. Its 142-byte length is the largest in the create_task group.
 */
internal val Res.string.features_local_inventory_schedule__create_task_description: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_task_description", "features_local_inventory_schedule__create_task_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2306, 142),
    )) }

internal val Res.string.features_local_inventory_schedule__create_task_select_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_task_select_button", "features_local_inventory_schedule__create_task_select_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2449, 88),
    )) }

/**
 * 2538 + 124 = 2662 is the gap byte, so create_title, declared next, starts at 2663.
 */
internal val Res.string.features_local_inventory_schedule__create_task_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_task_title", "features_local_inventory_schedule__create_task_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2538, 124),
    )) }

internal val Res.string.features_local_inventory_schedule__create_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_title", "features_local_inventory_schedule__create_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2663, 95),
    )) }

/**
 * The short weekday names are declared in alphabetical order (Friday, Monday, Saturday, Sunday,
 * Thursday, Tuesday, Wednesday), and the byte ranges follow that same order from 2759 upward.
 * Position in this file therefore gives no calendar order.
 */
internal val Res.string.features_local_inventory_schedule__day_friday_short_name: StringResource by lazy { StringResource("string:features_local_inventory_schedule__day_friday_short_name", "features_local_inventory_schedule__day_friday_short_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2759, 72),
    )) }

/**
 * Starts at 2832 = 2759 + 72 + 1. Friday and Monday both use 72 bytes. Saturday and Thursday use
 * 74, and Tuesday and Wednesday use 73 and 75.
 */
internal val Res.string.features_local_inventory_schedule__day_monday_short_name: StringResource by lazy { StringResource("string:features_local_inventory_schedule__day_monday_short_name", "features_local_inventory_schedule__day_monday_short_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2832, 72),
    )) }

internal val Res.string.features_local_inventory_schedule__day_saturday_short_name: StringResource by lazy { StringResource("string:features_local_inventory_schedule__day_saturday_short_name", "features_local_inventory_schedule__day_saturday_short_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2905, 74),
    )) }

/**
 * Sunday sits at 2980, between Saturday (ending 2978) and Thursday (starting 3053), matching the
 * alphabetical declaration order.
 */
internal val Res.string.features_local_inventory_schedule__day_sunday_short_name: StringResource by lazy { StringResource("string:features_local_inventory_schedule__day_sunday_short_name", "features_local_inventory_schedule__day_sunday_short_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2980, 72),
    )) }

internal val Res.string.features_local_inventory_schedule__day_thursday_short_name: StringResource by lazy { StringResource("string:features_local_inventory_schedule__day_thursday_short_name", "features_local_inventory_schedule__day_thursday_short_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3053, 74),
    )) }

internal val Res.string.features_local_inventory_schedule__day_tuesday_short_name: StringResource by lazy { StringResource("string:features_local_inventory_schedule__day_tuesday_short_name", "features_local_inventory_schedule__day_tuesday_short_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3128, 73),
    )) }

/**
 * The last weekday range runs from 3202 to 3276. The next entry, default_error_title, starts at
 * 3278.
 */
internal val Res.string.features_local_inventory_schedule__day_wednesday_short_name: StringResource by lazy { StringResource("string:features_local_inventory_schedule__day_wednesday_short_name", "features_local_inventory_schedule__day_wednesday_short_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3202, 75),
    )) }

/**
 * Bytes 3278 to 3355. The unknown_error_text entry near the end of the file, at 6244, is a
 * separate resource.
 */
internal val Res.string.features_local_inventory_schedule__default_error_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__default_error_title", "features_local_inventory_schedule__default_error_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3278, 78),
    )) }

internal val Res.string.features_local_inventory_schedule__empty_search_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__empty_search_button", "features_local_inventory_schedule__empty_search_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3357, 98),
    )) }

/**
 * Covers 3456 to 3560. It follows empty_search_button (3357 + 98 = 3455, the gap byte).
 */
internal val Res.string.features_local_inventory_schedule__empty_search_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__empty_search_title", "features_local_inventory_schedule__empty_search_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3456, 105),
    )) }

internal val Res.string.features_local_inventory_schedule__go_task: StringResource by lazy { StringResource("string:features_local_inventory_schedule__go_task", "features_local_inventory_schedule__go_task", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3562, 70),
    )) }

/**
 * A 161-byte range, 3633 to 3793. The today_ variant of this key is stored much later, at 5980.
 */
internal val Res.string.features_local_inventory_schedule__no_scheduled_local_inventory_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__no_scheduled_local_inventory_title", "features_local_inventory_schedule__no_scheduled_local_inventory_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3633, 161),
    )) }

/**
 * Bytes 3795 to 3852. At 58 bytes it is one longer than the 57-byte update entry at the very end.
 */
internal val Res.string.features_local_inventory_schedule__plu: StringResource by lazy { StringResource("string:features_local_inventory_schedule__plu", "features_local_inventory_schedule__plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3795, 58),
    )) }

/**
 * Starts at 3854 = 3795 + 58 + 1 and spans 124 bytes, ending at 3977.
 */
internal val Res.string.features_local_inventory_schedule__reason_select_sheet_custom_option_description: StringResource by lazy { StringResource("string:features_local_inventory_schedule__reason_select_sheet_custom_option_description", "features_local_inventory_schedule__reason_select_sheet_custom_option_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3854, 124),
    )) }

/**
 * Bytes 3979 to 4064. The separate return_today key near the end points at 7164, so the two keys
 * share no bytes.
 */
internal val Res.string.features_local_inventory_schedule__return_today_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__return_today_button", "features_local_inventory_schedule__return_today_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3979, 86),
    )) }

internal val Res.string.features_local_inventory_schedule__search_hint: StringResource by lazy { StringResource("string:features_local_inventory_schedule__search_hint", "features_local_inventory_schedule__search_hint", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4066, 78),
    )) }

/**
 * search_title ends at 4243 (4145 + 99 − 1), and the next byte range in the file, at 4245, belongs
 * to the category option description declared below, not to the option itself.
 */
internal val Res.string.features_local_inventory_schedule__search_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__search_title", "features_local_inventory_schedule__search_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4145, 99),
    )) }

/**
 * File order and declaration order disagree here. This entry is declared first, yet its bytes
 * (4407 to 4519) come after its description's range, which ends at 4406. Code that rebuilds
 * offsets by walking the declarations in order would get these two wrong.
 */
internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_category_option: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_category_option", "features_local_inventory_schedule__selection_bottom_sheet_category_option", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4407, 113),
    )) }

/**
 * Declared second but stored first, at 4245. 4245 + 161 = 4406 is the gap byte, and the category
 * option begins at 4407.
 */
internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_category_option_description: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_category_option_description", "features_local_inventory_schedule__selection_bottom_sheet_category_option_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4245, 161),
    )) }

/**
 * Offset 4521 = 4407 + 113 + 1. From here the ranges follow declaration order again, until the
 * list option pair below.
 */
internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_continue_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_continue_button", "features_local_inventory_schedule__selection_bottom_sheet_continue_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4521, 109),
    )) }

internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_decline_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_decline_button", "features_local_inventory_schedule__selection_bottom_sheet_decline_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4631, 96),
    )) }

/**
 * Stored after its description again. The description occupies 4728 to 4932, and this range starts
 * at 4934 with 101 bytes.
 */
internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_list_option: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_list_option", "features_local_inventory_schedule__selection_bottom_sheet_list_option", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4934, 101),
    )) }

/**
 * At 205 bytes, 4728 to 4932, this is the longest range here. It starts at 4728 because the
 * decline button ends at 4726 (4631 + 96 − 1).
 */
internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_list_option_description: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_list_option_description", "features_local_inventory_schedule__selection_bottom_sheet_list_option_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4728, 205),
    )) }

/**
 * Starts at 5036 = 4934 + 101 + 1, back in step with declaration order after the list option.
 */
internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_title", "features_local_inventory_schedule__selection_bottom_sheet_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5036, 111),
    )) }

/**
 * The three status entries are packed from 5148 to 5375 in declaration order: done, then in_work
 * at 5219, then scheduled at 5297.
 */
internal val Res.string.features_local_inventory_schedule__status_done: StringResource by lazy { StringResource("string:features_local_inventory_schedule__status_done", "features_local_inventory_schedule__status_done", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5148, 70),
    )) }

internal val Res.string.features_local_inventory_schedule__status_in_work: StringResource by lazy { StringResource("string:features_local_inventory_schedule__status_in_work", "features_local_inventory_schedule__status_in_work", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5219, 77),
    )) }

internal val Res.string.features_local_inventory_schedule__status_scheduled: StringResource by lazy { StringResource("string:features_local_inventory_schedule__status_scheduled", "features_local_inventory_schedule__status_scheduled", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5297, 79),
    )) }

/**
 * A third ordering swap. This range (5530 to 5648) follows the dialog title's bytes, although this
 * property is declared first.
 */
internal val Res.string.features_local_inventory_schedule__task_created: StringResource by lazy { StringResource("string:features_local_inventory_schedule__task_created", "features_local_inventory_schedule__task_created", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5530, 119),
    )) }

/**
 * Stored before task_created, at 5377. 5297 + 79 = 5376 is the gap byte after status_scheduled,
 * and 5377 + 152 = 5529 leaves the gap before 5530.
 */
internal val Res.string.features_local_inventory_schedule__task_created_dialog_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__task_created_dialog_title", "features_local_inventory_schedule__task_created_dialog_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5377, 152),
    )) }

/**
 * Offset 5650 = 5530 + 119 + 1. The following task_in_process range starts at 5776.
 */
internal val Res.string.features_local_inventory_schedule__task_error: StringResource by lazy { StringResource("string:features_local_inventory_schedule__task_error", "features_local_inventory_schedule__task_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5650, 125),
    )) }

internal val Res.string.features_local_inventory_schedule__task_in_process: StringResource by lazy { StringResource("string:features_local_inventory_schedule__task_in_process", "features_local_inventory_schedule__task_in_process", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5776, 130),
    )) }

/**
 * Bytes 5907 to 5978. The key is the bare feature title, distinct from the many *_title keys
 * above.
 */
internal val Res.string.features_local_inventory_schedule__title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__title", "features_local_inventory_schedule__title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5907, 72),
    )) }

/**
 * Covers 5980 to 6138. The longest key name in the file, its put call below is the one written
 * across two lines.
 */
internal val Res.string.features_local_inventory_schedule__today_no_scheduled_local_inventory_title: StringResource by lazy { StringResource("string:features_local_inventory_schedule__today_no_scheduled_local_inventory_title", "features_local_inventory_schedule__today_no_scheduled_local_inventory_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5980, 159),
    )) }

internal val Res.string.features_local_inventory_schedule__today_return: StringResource by lazy { StringResource("string:features_local_inventory_schedule__today_return", "features_local_inventory_schedule__today_return", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6140, 103),
    )) }

/**
 * Starts at 6244 = 6140 + 103 + 1 and ends at 6352.
 */
internal val Res.string.features_local_inventory_schedule__unknown_error_text: StringResource by lazy { StringResource("string:features_local_inventory_schedule__unknown_error_text", "features_local_inventory_schedule__unknown_error_text", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6244, 109),
    )) }

internal val Res.string.features_local_inventory_schedule__update_button: StringResource by lazy { StringResource("string:features_local_inventory_schedule__update_button", "features_local_inventory_schedule__update_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6354, 80),
    )) }

/**
 * week_number ends at 6512 (6435 + 78 − 1). The non-alphabetical group that follows continues the
 * packed layout from 6514.
 */
internal val Res.string.features_local_inventory_schedule__week_number: StringResource by lazy { StringResource("string:features_local_inventory_schedule__week_number", "features_local_inventory_schedule__week_number", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6435, 78),
    )) }

/**
 * The declarations from here to the end are not in alphabetical order with the ones above. Keys
 * such as bottom_sheet_create would otherwise sort near the top. Their bytes still continue
 * contiguously from 6514 in declaration order.
 */
internal val Res.string.features_local_inventory_schedule__bottom_sheet_create: StringResource by lazy { StringResource("string:features_local_inventory_schedule__bottom_sheet_create", "features_local_inventory_schedule__bottom_sheet_create", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6514, 90),
    )) }

internal val Res.string.features_local_inventory_schedule__bottom_sheet_decline: StringResource by lazy { StringResource("string:features_local_inventory_schedule__bottom_sheet_decline", "features_local_inventory_schedule__bottom_sheet_decline", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6605, 91),
    )) }

/**
 * Bytes 6697 to 6794. This entry is distinct from create_inventory_button at 1937, though the two
 * names use the same words.
 */
internal val Res.string.features_local_inventory_schedule__button_create_inventory: StringResource by lazy { StringResource("string:features_local_inventory_schedule__button_create_inventory", "features_local_inventory_schedule__button_create_inventory", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6697, 98),
    )) }

internal val Res.string.features_local_inventory_schedule__create_by_reason_name_label: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_by_reason_name_label", "features_local_inventory_schedule__create_by_reason_name_label", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6796, 106),
    )) }

/**
 * Starts at 6903 = 6796 + 106 + 1, after the name_label range of the create_by_reason pair.
 */
internal val Res.string.features_local_inventory_schedule__create_by_reason_reason_label: StringResource by lazy { StringResource("string:features_local_inventory_schedule__create_by_reason_reason_label", "features_local_inventory_schedule__create_by_reason_reason_label", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6903, 112),
    )) }

internal val Res.string.features_local_inventory_schedule__empty_on_date: StringResource by lazy { StringResource("string:features_local_inventory_schedule__empty_on_date", "features_local_inventory_schedule__empty_on_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7016, 76),
    )) }

/**
 * empty_on_date ends at 7091 (7016 + 76 − 1), so this range begins at 7093 and runs 70 bytes to
 * 7162.
 */
internal val Res.string.features_local_inventory_schedule__empty_today: StringResource by lazy { StringResource("string:features_local_inventory_schedule__empty_today", "features_local_inventory_schedule__empty_today", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7093, 70),
    )) }

internal val Res.string.features_local_inventory_schedule__return_today: StringResource by lazy { StringResource("string:features_local_inventory_schedule__return_today", "features_local_inventory_schedule__return_today", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7164, 71),
    )) }

/**
 * Bytes 7236 to 7347. These cancel and confirm keys coexist with the selection sheet's decline and
 * continue buttons above, and each key has its own range.
 */
internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_cancel: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_cancel", "features_local_inventory_schedule__selection_bottom_sheet_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7236, 112),
    )) }

internal val Res.string.features_local_inventory_schedule__selection_bottom_sheet_confirm: StringResource by lazy { StringResource("string:features_local_inventory_schedule__selection_bottom_sheet_confirm", "features_local_inventory_schedule__selection_bottom_sheet_confirm", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7349, 113),
    )) }

/**
 * The final range, 7463 to 7519. With all 72 entries packed, the declared ranges cover bytes 10
 * through 7519 with one-byte gaps. Any change to the file's contents must be mirrored in every
 * offset after the changed entry.
 */
internal val Res.string.features_local_inventory_schedule__update: StringResource by lazy { StringResource("string:features_local_inventory_schedule__update", "features_local_inventory_schedule__update", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7463, 57),
    )) }

/**
 * Marked with the library's internal opt-in annotation, so any caller must opt in to
 * InternalResourceApi before it can call this function.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer, so one call to this function builds
  // every StringResource in the file. The map key equals the second StringResource argument, not
  // the "string:"-prefixed id.
  map.put("features_local_inventory_schedule__activate_bottom_sheet_create_button", Res.string.features_local_inventory_schedule__activate_bottom_sheet_create_button)
  map.put("features_local_inventory_schedule__activate_bottom_sheet_decline_button", Res.string.features_local_inventory_schedule__activate_bottom_sheet_decline_button)
  map.put("features_local_inventory_schedule__activate_bottom_sheet_description", Res.string.features_local_inventory_schedule__activate_bottom_sheet_description)
  map.put("features_local_inventory_schedule__activate_bottom_sheet_fail_creation", Res.string.features_local_inventory_schedule__activate_bottom_sheet_fail_creation)
  map.put("features_local_inventory_schedule__activate_bottom_sheet_title", Res.string.features_local_inventory_schedule__activate_bottom_sheet_title)
  map.put("features_local_inventory_schedule__all_category", Res.string.features_local_inventory_schedule__all_category)
  map.put("features_local_inventory_schedule__cant_load_categories", Res.string.features_local_inventory_schedule__cant_load_categories)
  map.put("features_local_inventory_schedule__cant_load_category_groups", Res.string.features_local_inventory_schedule__cant_load_category_groups)
  map.put("features_local_inventory_schedule__change_date_description", Res.string.features_local_inventory_schedule__change_date_description)
  map.put("features_local_inventory_schedule__close", Res.string.features_local_inventory_schedule__close)
  map.put("features_local_inventory_schedule__create_button", Res.string.features_local_inventory_schedule__create_button)
  map.put("features_local_inventory_schedule__create_by_list_placeholder", Res.string.features_local_inventory_schedule__create_by_list_placeholder)
  map.put("features_local_inventory_schedule__create_by_list_select_placeholder", Res.string.features_local_inventory_schedule__create_by_list_select_placeholder)
  map.put("features_local_inventory_schedule__create_by_list_select_reason_title", Res.string.features_local_inventory_schedule__create_by_list_select_reason_title)
  map.put("features_local_inventory_schedule__create_by_list_subtitle", Res.string.features_local_inventory_schedule__create_by_list_subtitle)
  map.put("features_local_inventory_schedule__create_by_list_symbol_limit", Res.string.features_local_inventory_schedule__create_by_list_symbol_limit)
  map.put("features_local_inventory_schedule__create_inventory_button", Res.string.features_local_inventory_schedule__create_inventory_button)
  map.put("features_local_inventory_schedule__create_subtitle", Res.string.features_local_inventory_schedule__create_subtitle)
  map.put("features_local_inventory_schedule__create_task_accept_button", Res.string.features_local_inventory_schedule__create_task_accept_button)
  map.put("features_local_inventory_schedule__create_task_decline_button", Res.string.features_local_inventory_schedule__create_task_decline_button)
  map.put("features_local_inventory_schedule__create_task_description", Res.string.features_local_inventory_schedule__create_task_description)
  map.put("features_local_inventory_schedule__create_task_select_button", Res.string.features_local_inventory_schedule__create_task_select_button)
  map.put("features_local_inventory_schedule__create_task_title", Res.string.features_local_inventory_schedule__create_task_title)
  map.put("features_local_inventory_schedule__create_title", Res.string.features_local_inventory_schedule__create_title)
  map.put("features_local_inventory_schedule__day_friday_short_name", Res.string.features_local_inventory_schedule__day_friday_short_name)
  map.put("features_local_inventory_schedule__day_monday_short_name", Res.string.features_local_inventory_schedule__day_monday_short_name)
  map.put("features_local_inventory_schedule__day_saturday_short_name", Res.string.features_local_inventory_schedule__day_saturday_short_name)
  map.put("features_local_inventory_schedule__day_sunday_short_name", Res.string.features_local_inventory_schedule__day_sunday_short_name)
  map.put("features_local_inventory_schedule__day_thursday_short_name", Res.string.features_local_inventory_schedule__day_thursday_short_name)
  map.put("features_local_inventory_schedule__day_tuesday_short_name", Res.string.features_local_inventory_schedule__day_tuesday_short_name)
  map.put("features_local_inventory_schedule__day_wednesday_short_name", Res.string.features_local_inventory_schedule__day_wednesday_short_name)
  map.put("features_local_inventory_schedule__default_error_title", Res.string.features_local_inventory_schedule__default_error_title)
  map.put("features_local_inventory_schedule__empty_search_button", Res.string.features_local_inventory_schedule__empty_search_button)
  map.put("features_local_inventory_schedule__empty_search_title", Res.string.features_local_inventory_schedule__empty_search_title)
  map.put("features_local_inventory_schedule__go_task", Res.string.features_local_inventory_schedule__go_task)
  map.put("features_local_inventory_schedule__no_scheduled_local_inventory_title", Res.string.features_local_inventory_schedule__no_scheduled_local_inventory_title)
  map.put("features_local_inventory_schedule__plu", Res.string.features_local_inventory_schedule__plu)
  map.put("features_local_inventory_schedule__reason_select_sheet_custom_option_description", Res.string.features_local_inventory_schedule__reason_select_sheet_custom_option_description)
  map.put("features_local_inventory_schedule__return_today_button", Res.string.features_local_inventory_schedule__return_today_button)
  map.put("features_local_inventory_schedule__search_hint", Res.string.features_local_inventory_schedule__search_hint)
  map.put("features_local_inventory_schedule__search_title", Res.string.features_local_inventory_schedule__search_title)
  // The puts follow declaration order, not byte order. The category option is added before its
  // description, though the description's bytes come first in the file.
  map.put("features_local_inventory_schedule__selection_bottom_sheet_category_option", Res.string.features_local_inventory_schedule__selection_bottom_sheet_category_option)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_category_option_description", Res.string.features_local_inventory_schedule__selection_bottom_sheet_category_option_description)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_continue_button", Res.string.features_local_inventory_schedule__selection_bottom_sheet_continue_button)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_decline_button", Res.string.features_local_inventory_schedule__selection_bottom_sheet_decline_button)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_list_option", Res.string.features_local_inventory_schedule__selection_bottom_sheet_list_option)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_list_option_description", Res.string.features_local_inventory_schedule__selection_bottom_sheet_list_option_description)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_title", Res.string.features_local_inventory_schedule__selection_bottom_sheet_title)
  map.put("features_local_inventory_schedule__status_done", Res.string.features_local_inventory_schedule__status_done)
  map.put("features_local_inventory_schedule__status_in_work", Res.string.features_local_inventory_schedule__status_in_work)
  map.put("features_local_inventory_schedule__status_scheduled", Res.string.features_local_inventory_schedule__status_scheduled)
  // As above, the put order is independent of the byte layout. task_created goes in before the
  // dialog title that precedes it in the file.
  map.put("features_local_inventory_schedule__task_created", Res.string.features_local_inventory_schedule__task_created)
  map.put("features_local_inventory_schedule__task_created_dialog_title", Res.string.features_local_inventory_schedule__task_created_dialog_title)
  map.put("features_local_inventory_schedule__task_error", Res.string.features_local_inventory_schedule__task_error)
  map.put("features_local_inventory_schedule__task_in_process", Res.string.features_local_inventory_schedule__task_in_process)
  map.put("features_local_inventory_schedule__title", Res.string.features_local_inventory_schedule__title)
  // The only call split across two lines. The key string must still match the property's key
  // exactly, or lookups by key would miss this resource.
  map.put("features_local_inventory_schedule__today_no_scheduled_local_inventory_title",
      Res.string.features_local_inventory_schedule__today_no_scheduled_local_inventory_title)
  map.put("features_local_inventory_schedule__today_return", Res.string.features_local_inventory_schedule__today_return)
  map.put("features_local_inventory_schedule__unknown_error_text", Res.string.features_local_inventory_schedule__unknown_error_text)
  map.put("features_local_inventory_schedule__update_button", Res.string.features_local_inventory_schedule__update_button)
  map.put("features_local_inventory_schedule__week_number", Res.string.features_local_inventory_schedule__week_number)
  // Begins the last eleven puts, mirroring the non-alphabetical tail of the declarations. A new
  // resource needs both a property above and a put here, or a lookup through the map will not find
  // it.
  map.put("features_local_inventory_schedule__bottom_sheet_create", Res.string.features_local_inventory_schedule__bottom_sheet_create)
  map.put("features_local_inventory_schedule__bottom_sheet_decline", Res.string.features_local_inventory_schedule__bottom_sheet_decline)
  map.put("features_local_inventory_schedule__button_create_inventory", Res.string.features_local_inventory_schedule__button_create_inventory)
  map.put("features_local_inventory_schedule__create_by_reason_name_label", Res.string.features_local_inventory_schedule__create_by_reason_name_label)
  map.put("features_local_inventory_schedule__create_by_reason_reason_label", Res.string.features_local_inventory_schedule__create_by_reason_reason_label)
  map.put("features_local_inventory_schedule__empty_on_date", Res.string.features_local_inventory_schedule__empty_on_date)
  map.put("features_local_inventory_schedule__empty_today", Res.string.features_local_inventory_schedule__empty_today)
  map.put("features_local_inventory_schedule__return_today", Res.string.features_local_inventory_schedule__return_today)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_cancel", Res.string.features_local_inventory_schedule__selection_bottom_sheet_cancel)
  map.put("features_local_inventory_schedule__selection_bottom_sheet_confirm", Res.string.features_local_inventory_schedule__selection_bottom_sheet_confirm)
  // The seventy-second and last put, keyed like the others by the string passed as the property's
  // key.
  map.put("features_local_inventory_schedule__update", Res.string.features_local_inventory_schedule__update)
}
