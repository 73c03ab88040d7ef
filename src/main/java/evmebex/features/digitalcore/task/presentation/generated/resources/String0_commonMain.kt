/*
 * Declares lazily built StringResource values for the string keys of this resource package, plus a
 * function that registers them all in a map by key. Every property points at a byte range inside
 * one shared strings.commonMain.cvr file under the MD prefix. It records an offset and a length
 * rather than the text itself, so reading the text is left to the resources library when the
 * string is looked up. The collector function at the end reads each property, which builds it on
 * first use, and stores it under its key. Callers of that function must opt in to
 * InternalResourceApi.
 */
package evmebex.features.digitalcore.task.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below. Each path is this prefix followed by
 * values/strings.commonMain.cvr, so moving the resource directory means changing only this
 * constant, and every entry in this file depends on it. It is private, so nothing outside this
 * file reads it.
 */
private const val MD: String = "composeResources/evmebex.features.digitalcore.task.presentation.generated.resources/"
/**
 * OptIn lets this declaration call the internal StringResource and ResourceItem constructors
 * without passing the opt-in requirement on to code that reads the property, unlike the marker on
 * the collector at the end. The delegate builds the object on the first read only and returns that
 * same instance afterwards. Kotlin's default lazy is synchronized, so concurrent first reads still
 * get one instance.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_accept_failed: StringResource by lazy {
      // The arguments are the id (string: plus the key), the key itself, and the set of items to
      // choose from. The single item has an empty qualifier set, so it is the only candidate
      // whatever the language or other environment. Its two numbers are the byte offset and byte
      // length of this entry inside the cvr file, here bytes 10 through 159.
      StringResource("string:digital_core_accept_failed", "digital_core_accept_failed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 150),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_acceptance_title: StringResource by lazy {
      // Offsets follow one another with a one-byte gap. The previous entry ends at 10 + 150 = 160,
      // and this one starts at 161 and runs 85 bytes to 245; the next starts at 247. Changing one
      // length without shifting every later offset would make lookups read parts of neighbouring
      // entries.
      StringResource("string:digital_core_acceptance_title", "digital_core_acceptance_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 161, 85),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_checking_status: StringResource by lazy {
      // 247 = 161 + 85 + 1, the same gap rule. No two ranges in this file overlap: each ends one
      // byte before the gap that precedes the next.
      StringResource("string:digital_core_checking_status", "digital_core_checking_status", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 247, 96),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_deadline_hurry: StringResource by lazy {
      StringResource("string:digital_core_deadline_hurry", "digital_core_deadline_hurry", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 344, 87),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_deadline_overdue: StringResource by lazy {
      StringResource("string:digital_core_deadline_overdue", "digital_core_deadline_overdue", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 432, 97),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_error_subtitle: StringResource by lazy {
      StringResource("string:digital_core_error_subtitle", "digital_core_error_subtitle", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 530, 103),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_find_process: StringResource by lazy {
      // Covers bytes 634 through 702. The entry stored right after it in the file is
      // finish_confirm_cancel at 704, not digital_core_finish, even though digital_core_finish is
      // declared next.
      StringResource("string:digital_core_find_process", "digital_core_find_process", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 634, 69),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finish: StringResource by lazy {
      // Although it is declared between find_process and finish_confirm_cancel, this entry sits
      // later in the file. It starts at 1442, just after finished_snackbar's 1359 + 82 = 1441 plus
      // the gap, and ends at 1492, with idle_subtitle at 1494. Declaration order therefore does
      // not follow byte order, so an offset must be checked against its neighbours in the file,
      // not against the property above.
      StringResource("string:digital_core_finish", "digital_core_finish", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1442, 51),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finish_confirm_cancel: StringResource by lazy {
      // 704 = 634 + 69 + 1, which picks up the byte sequence that digital_core_finish interrupts
      // in the declaration order.
      StringResource("string:digital_core_finish_confirm_cancel", "digital_core_finish_confirm_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 704, 58),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finish_confirm_text: StringResource by lazy {
      StringResource("string:digital_core_finish_confirm_text", "digital_core_finish_confirm_text", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 763, 200),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finish_confirm_title: StringResource by lazy {
      StringResource("string:digital_core_finish_confirm_title", "digital_core_finish_confirm_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 964, 149),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finish_confirm_yes: StringResource by lazy {
      StringResource("string:digital_core_finish_confirm_yes", "digital_core_finish_confirm_yes", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1114, 63),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finished_faster: StringResource by lazy {
      // Bytes 1178 through 1357. finished_snackbar starts at 1359, and after it comes
      // digital_core_finish at 1442, the entry declared further up.
      StringResource("string:digital_core_finished_faster", "digital_core_finished_faster", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1178, 180),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finished_snackbar: StringResource by lazy {
      StringResource("string:digital_core_finished_snackbar", "digital_core_finished_snackbar", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1359, 82),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_idle_subtitle: StringResource by lazy {
      StringResource("string:digital_core_idle_subtitle", "digital_core_idle_subtitle", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1494, 142),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_idle_title: StringResource by lazy {
      StringResource("string:digital_core_idle_title", "digital_core_idle_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1637, 159),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_item_bound_to_shelf: StringResource by lazy {
      // At 236 bytes this is the longest range among these entries, covering 1797 through 2032;
      // mutation_failed starts at 2034.
      StringResource("string:digital_core_item_bound_to_shelf", "digital_core_item_bound_to_shelf", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1797, 236),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_mutation_failed: StringResource by lazy {
      StringResource("string:digital_core_mutation_failed", "digital_core_mutation_failed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2034, 160),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_on_pause: StringResource by lazy {
      StringResource("string:digital_core_on_pause", "digital_core_on_pause", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2195, 49),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_retry: StringResource by lazy {
      StringResource("string:digital_core_retry", "digital_core_retry", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2245, 50),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_screen_title: StringResource by lazy {
      StringResource("string:digital_core_screen_title", "digital_core_screen_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2296, 89),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_searching_caption: StringResource by lazy {
      StringResource("string:digital_core_searching_caption", "digital_core_searching_caption", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2386, 110),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_searching_title: StringResource by lazy {
      StringResource("string:digital_core_searching_title", "digital_core_searching_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2497, 96),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_start: StringResource by lazy {
      // Declared before start_search but stored after it. start_search occupies 2594 through 2658,
      // and this entry begins at 2660 after the one-byte gap and runs to 2729; stop_search then
      // begins at 2731.
      StringResource("string:digital_core_start", "digital_core_start", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2660, 70),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_start_search: StringResource by lazy {
      StringResource("string:digital_core_start_search", "digital_core_start_search", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2594, 65),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_stop_search: StringResource by lazy {
      StringResource("string:digital_core_stop_search", "digital_core_stop_search", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2731, 76),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_unit_minutes: StringResource by lazy {
      // This entry and unit_seconds are both 37 bytes long, so unit_seconds starts 38 bytes later,
      // at 2846 = 2808 + 38. Equal lengths are still separate ranges, and each needs its own
      // offset.
      StringResource("string:digital_core_unit_minutes", "digital_core_unit_minutes", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2808, 37),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_unit_seconds: StringResource by lazy {
      StringResource("string:digital_core_unit_seconds", "digital_core_unit_seconds", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2846, 37),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_default_sort: StringResource by lazy {
      // The item_storages keys continue in the same file and the same sequence: 2884 = 2846 + 37 +
      // 1. One cvr file backs both key groups, so an entry inserted into the file between them
      // would move every later offset.
      StringResource("string:item_storages_default_sort", "item_storages_default_sort", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2884, 66),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_empty: StringResource by lazy {
      StringResource("string:item_storages_empty", "item_storages_empty", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2951, 91),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_filter: StringResource by lazy {
      StringResource("string:item_storages_filter", "item_storages_filter", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3043, 44),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_grouping: StringResource by lazy {
      StringResource("string:item_storages_grouping", "item_storages_grouping", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3088, 62),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_location_unknown: StringResource by lazy {
      StringResource("string:item_storages_location_unknown", "item_storages_location_unknown", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3151, 82),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_missing_place: StringResource by lazy {
      StringResource("string:item_storages_missing_place", "item_storages_missing_place", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3234, 83),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_place_header: StringResource by lazy {
      StringResource("string:item_storages_place_header", "item_storages_place_header", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3318, 62),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_positions_title: StringResource by lazy {
      StringResource("string:item_storages_positions_title", "item_storages_positions_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3381, 53),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_price: StringResource by lazy {
      StringResource("string:item_storages_price", "item_storages_price", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3435, 39),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_scanner_prompt: StringResource by lazy {
      StringResource("string:item_storages_scanner_prompt", "item_storages_scanner_prompt", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3475, 108),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_selector_title: StringResource by lazy {
      StringResource("string:item_storages_selector_title", "item_storages_selector_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3584, 72),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_unit_kg: StringResource by lazy {
      // The three unit entries for item_storages sit back to back at 3657, 3695 and 3733. Each is
      // 37 bytes, so each begins 38 bytes after the previous one.
      StringResource("string:item_storages_unit_kg", "item_storages_unit_kg", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3657, 37),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_unit_st: StringResource by lazy {
      StringResource("string:item_storages_unit_st", "item_storages_unit_st", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3695, 37),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.item_storages_unit_up: StringResource by lazy {
      StringResource("string:item_storages_unit_up", "item_storages_unit_up", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3733, 37),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_amount_with_unit: StringResource by lazy {
      // The double underscore is part of the key as written. The id, the key and the map key in
      // the collector all repeat this text exactly, so renaming it means changing all three
      // places. The range covers bytes 3771 through 3852.
      StringResource("string:task_manager_digital_core_task__item_storages_amount_with_unit", "task_manager_digital_core_task__item_storages_amount_with_unit", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3771, 82),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_article_plu: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_article_plu", "task_manager_digital_core_task__item_storages_article_plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3854, 77),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_empty_completed_subtitle: StringResource by lazy {
      // The four empty-state entries from here are stored in declaration order: completed
      // subtitle, completed title, filtered subtitle, filtered title. They start at 3932, 4071 =
      // 3932 + 138 + 1, 4183 = 4071 + 111 + 1, and 4381 = 4183 + 197 + 1.
      StringResource("string:task_manager_digital_core_task__item_storages_empty_completed_subtitle", "task_manager_digital_core_task__item_storages_empty_completed_subtitle", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3932, 138),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_empty_completed_title: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_empty_completed_title", "task_manager_digital_core_task__item_storages_empty_completed_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4071, 111),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_empty_filtered_subtitle: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_empty_filtered_subtitle", "task_manager_digital_core_task__item_storages_empty_filtered_subtitle", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4183, 197),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_empty_filtered_title: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_empty_filtered_title", "task_manager_digital_core_task__item_storages_empty_filtered_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4381, 90),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_manual_enter_placeholder: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_manual_enter_placeholder", "task_manager_digital_core_task__item_storages_manual_enter_placeholder", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4472, 134),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_print_cancel: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_print_cancel", "task_manager_digital_core_task__item_storages_print_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4607, 82),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_print_confirm: StringResource by lazy {
      // Stored after print_confirmation rather than before it. print_confirmation spans 4690
      // through 4845; this entry starts at 4847 and ends at 4921, and print_queued follows at
      // 4923.
      StringResource("string:task_manager_digital_core_task__item_storages_print_confirm", "task_manager_digital_core_task__item_storages_print_confirm", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4847, 75),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_print_confirmation: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_print_confirmation", "task_manager_digital_core_task__item_storages_print_confirmation", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4690, 156),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.task_manager_digital_core_task__item_storages_print_queued: StringResource by lazy {
      StringResource("string:task_manager_digital_core_task__item_storages_print_queued", "task_manager_digital_core_task__item_storages_print_queued", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4923, 146),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_active_search_state_stop: StringResource by lazy {
      // The six keys declared from here on break the alphabetical run above them but continue the
      // byte sequence: 5070 = 4923 + 146 + 1, right after print_queued.
      StringResource("string:digital_core_active_search_state_stop", "digital_core_active_search_state_stop", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5070, 97),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_error_message: StringResource by lazy {
      StringResource("string:digital_core_error_message", "digital_core_error_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5168, 70),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_error_title: StringResource by lazy {
      StringResource("string:digital_core_error_title", "digital_core_error_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5239, 64),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_find_task: StringResource by lazy {
      StringResource("string:digital_core_find_task", "digital_core_find_task", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5304, 62),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_finish_task: StringResource by lazy {
      StringResource("string:digital_core_finish_task", "digital_core_finish_task", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5367, 64),
    ))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.digital_core_start_task: StringResource by lazy {
      // This is the last range declared here, bytes 5432 through 5494. Under the same gap rule, an
      // entry placed after it in the file would start at 5496.
      StringResource("string:digital_core_start_task", "digital_core_start_task", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5432, 63),
    ))
}

/**
 * Marking the function itself with the opt-in marker, unlike OptIn on the properties, makes every
 * caller opt in to InternalResourceApi as well. The function fills the caller's map and returns
 * nothing, and it does not clear the map first. put replaces any value already held under one of
 * these keys, so when several collectors share a map, the last one to run wins for a duplicated
 * key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here triggers its lazy initializer, so after one call all 59 resources
  // exist and later reads return the same instances. Each map key is the same text as the property
  // name and as the key argument inside its resource. A key left out of this list would still be
  // reachable through its property but not through the map.
  map.put("digital_core_accept_failed", Res.string.digital_core_accept_failed)
  map.put("digital_core_acceptance_title", Res.string.digital_core_acceptance_title)
  map.put("digital_core_checking_status", Res.string.digital_core_checking_status)
  map.put("digital_core_deadline_hurry", Res.string.digital_core_deadline_hurry)
  map.put("digital_core_deadline_overdue", Res.string.digital_core_deadline_overdue)
  map.put("digital_core_error_subtitle", Res.string.digital_core_error_subtitle)
  map.put("digital_core_find_process", Res.string.digital_core_find_process)
  map.put("digital_core_finish", Res.string.digital_core_finish)
  map.put("digital_core_finish_confirm_cancel", Res.string.digital_core_finish_confirm_cancel)
  map.put("digital_core_finish_confirm_text", Res.string.digital_core_finish_confirm_text)
  map.put("digital_core_finish_confirm_title", Res.string.digital_core_finish_confirm_title)
  map.put("digital_core_finish_confirm_yes", Res.string.digital_core_finish_confirm_yes)
  map.put("digital_core_finished_faster", Res.string.digital_core_finished_faster)
  map.put("digital_core_finished_snackbar", Res.string.digital_core_finished_snackbar)
  map.put("digital_core_idle_subtitle", Res.string.digital_core_idle_subtitle)
  map.put("digital_core_idle_title", Res.string.digital_core_idle_title)
  map.put("digital_core_item_bound_to_shelf", Res.string.digital_core_item_bound_to_shelf)
  map.put("digital_core_mutation_failed", Res.string.digital_core_mutation_failed)
  map.put("digital_core_on_pause", Res.string.digital_core_on_pause)
  map.put("digital_core_retry", Res.string.digital_core_retry)
  map.put("digital_core_screen_title", Res.string.digital_core_screen_title)
  map.put("digital_core_searching_caption", Res.string.digital_core_searching_caption)
  map.put("digital_core_searching_title", Res.string.digital_core_searching_title)
  map.put("digital_core_start", Res.string.digital_core_start)
  map.put("digital_core_start_search", Res.string.digital_core_start_search)
  map.put("digital_core_stop_search", Res.string.digital_core_stop_search)
  map.put("digital_core_unit_minutes", Res.string.digital_core_unit_minutes)
  map.put("digital_core_unit_seconds", Res.string.digital_core_unit_seconds)
  map.put("item_storages_default_sort", Res.string.item_storages_default_sort)
  map.put("item_storages_empty", Res.string.item_storages_empty)
  map.put("item_storages_filter", Res.string.item_storages_filter)
  map.put("item_storages_grouping", Res.string.item_storages_grouping)
  map.put("item_storages_location_unknown", Res.string.item_storages_location_unknown)
  map.put("item_storages_missing_place", Res.string.item_storages_missing_place)
  map.put("item_storages_place_header", Res.string.item_storages_place_header)
  map.put("item_storages_positions_title", Res.string.item_storages_positions_title)
  map.put("item_storages_price", Res.string.item_storages_price)
  map.put("item_storages_scanner_prompt", Res.string.item_storages_scanner_prompt)
  map.put("item_storages_selector_title", Res.string.item_storages_selector_title)
  map.put("item_storages_unit_kg", Res.string.item_storages_unit_kg)
  map.put("item_storages_unit_st", Res.string.item_storages_unit_st)
  map.put("item_storages_unit_up", Res.string.item_storages_unit_up)
  map.put("task_manager_digital_core_task__item_storages_amount_with_unit", Res.string.task_manager_digital_core_task__item_storages_amount_with_unit)
  map.put("task_manager_digital_core_task__item_storages_article_plu", Res.string.task_manager_digital_core_task__item_storages_article_plu)
  map.put("task_manager_digital_core_task__item_storages_empty_completed_subtitle", Res.string.task_manager_digital_core_task__item_storages_empty_completed_subtitle)
  map.put("task_manager_digital_core_task__item_storages_empty_completed_title", Res.string.task_manager_digital_core_task__item_storages_empty_completed_title)
  map.put("task_manager_digital_core_task__item_storages_empty_filtered_subtitle", Res.string.task_manager_digital_core_task__item_storages_empty_filtered_subtitle)
  map.put("task_manager_digital_core_task__item_storages_empty_filtered_title", Res.string.task_manager_digital_core_task__item_storages_empty_filtered_title)
  map.put("task_manager_digital_core_task__item_storages_manual_enter_placeholder", Res.string.task_manager_digital_core_task__item_storages_manual_enter_placeholder)
  map.put("task_manager_digital_core_task__item_storages_print_cancel", Res.string.task_manager_digital_core_task__item_storages_print_cancel)
  map.put("task_manager_digital_core_task__item_storages_print_confirm", Res.string.task_manager_digital_core_task__item_storages_print_confirm)
  map.put("task_manager_digital_core_task__item_storages_print_confirmation", Res.string.task_manager_digital_core_task__item_storages_print_confirmation)
  map.put("task_manager_digital_core_task__item_storages_print_queued", Res.string.task_manager_digital_core_task__item_storages_print_queued)
  // If the caller passes an insertion-ordered map such as LinkedHashMap, iteration follows this
  // listing, so these six keys come last. A plain hash map gives no such order.
  map.put("digital_core_active_search_state_stop", Res.string.digital_core_active_search_state_stop)
  map.put("digital_core_error_message", Res.string.digital_core_error_message)
  map.put("digital_core_error_title", Res.string.digital_core_error_title)
  map.put("digital_core_find_task", Res.string.digital_core_find_task)
  map.put("digital_core_finish_task", Res.string.digital_core_finish_task)
  map.put("digital_core_start_task", Res.string.digital_core_start_task)
}
