/*
 * Defines a typed handle for each of 31 UI strings and a function that registers them all by plain
 * key. Each handle is a StringResource built lazily. Its one ResourceItem has no qualifiers and
 * points at a byte span, given as offset and length, inside the single shared
 * strings.commonMain.cvr file. The Compose resources runtime reads that span when the string is
 * resolved. _collectCommonMainString0Resources puts every handle into a map supplied by the
 * caller, and reading each handle there creates any that did not yet exist.
 */
package evmebex.features.tasks.details.commonv2.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix under which this module's compose resources are packaged. Every .cvr path below
 * starts with this same text, followed by values/strings.commonMain.cvr.
 */
private const val MD = "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/"

/**
 * Each handle passes three things: an id made of "string:" plus the key, the bare key, and one
 * ResourceItem. That item has an empty qualifier set, so it is the only variant and applies under
 * every locale or theme. The last two numbers are a byte offset and a length in the .cvr file;
 * here bytes 10 through 85. The lazy delegate builds the object on first read and returns the same
 * instance afterwards.
 */
internal val Res.string.features_task_manager_tasks_common_v2__apply: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__apply", "features_task_manager_tasks_common_v2__apply", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 10, 76))) }

/**
 * Spans are laid out with a one-byte gap between entries. This one starts at 87 because the
 * previous entry ends at 10 + 76 = 86. It runs to 87 + 69 - 1 = 155, and the next entry starts at
 * 157.
 */
internal val Res.string.features_task_manager_tasks_common_v2__cancel: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__cancel", "features_task_manager_tasks_common_v2__cancel", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 87, 69))) }

internal val Res.string.features_task_manager_tasks_common_v2__error_text: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__error_text", "features_task_manager_tasks_common_v2__error_text", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 157, 73))) }

/**
 * 231 + 87 = 318, and the next span begins at 319. If the .cvr file changes, every offset after
 * the edit must be updated to match, or lookups will read the wrong bytes.
 */
internal val Res.string.features_task_manager_tasks_common_v2__executor: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__executor", "features_task_manager_tasks_common_v2__executor", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 231, 87))) }

internal val Res.string.features_task_manager_tasks_common_v2__instruction_ok_button: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__instruction_ok_button", "features_task_manager_tasks_common_v2__instruction_ok_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 319, 88))) }

internal val Res.string.features_task_manager_tasks_common_v2__instruction_title: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__instruction_title", "features_task_manager_tasks_common_v2__instruction_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 408, 92))) }

/**
 * Offsets follow the order of entries in the .cvr file, not the order of declarations here. This
 * span at 625 comes right after the next declaration's span, since 501 + 123 = 624.
 */
internal val Res.string.features_task_manager_tasks_common_v2__no_executor: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__no_executor", "features_task_manager_tasks_common_v2__no_executor", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 625, 98))) }

/**
 * Declared after no_executor but stored before it in the file, at bytes 501 through 623. This key
 * has a double underscore and is a separate entry from the single-underscore key at 1807.
 */
internal val Res.string.features_task_manager_tasks_common_v2__no_executor_position: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__no_executor_position", "features_task_manager_tasks_common_v2__no_executor_position", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 501, 123))) }

/**
 * The shortest span in this file, 57 bytes from 724. The following entry starts at 724 + 57 + 1 =
 * 782.
 */
internal val Res.string.features_task_manager_tasks_common_v2__ok: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__ok", "features_task_manager_tasks_common_v2__ok", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 724, 57))) }

internal val Res.string.features_task_manager_tasks_common_v2__on_shift: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__on_shift", "features_task_manager_tasks_common_v2__on_shift", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 782, 75))) }

internal val Res.string.features_task_manager_tasks_common_v2__reassign_empty_list: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_empty_list", "features_task_manager_tasks_common_v2__reassign_empty_list", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 858, 102))) }

/**
 * The longest span here, 169 bytes. It begins at 858 + 102 + 1 = 961, and the search placeholder
 * follows at 961 + 169 + 1 = 1131.
 */
internal val Res.string.features_task_manager_tasks_common_v2__reassign_loading_error: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_loading_error", "features_task_manager_tasks_common_v2__reassign_loading_error", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 961, 169))) }

internal val Res.string.features_task_manager_tasks_common_v2__reassign_search_placeholder: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_search_placeholder", "features_task_manager_tasks_common_v2__reassign_search_placeholder", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1131, 130))) }

internal val Res.string.features_task_manager_tasks_common_v2__reassign_title: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_title", "features_task_manager_tasks_common_v2__reassign_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1262, 117))) }

internal val Res.string.features_task_manager_tasks_common_v2__retry_button: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__retry_button", "features_task_manager_tasks_common_v2__retry_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1380, 83))) }

internal val Res.string.features_task_manager_tasks_common_v2__screen_loading_error: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__screen_loading_error", "features_task_manager_tasks_common_v2__screen_loading_error", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1464, 143))) }

/**
 * Keys in this group use a single underscore after v2 where the entries above use two. The key
 * text, the id suffix and the map key must match character for character, so the names stay
 * exactly as written.
 */
internal val Res.string.features_task_manager_tasks_common_v2_executor_position: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2_executor_position", "features_task_manager_tasks_common_v2_executor_position", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1608, 95))) }

internal val Res.string.features_task_manager_tasks_common_v2_no_executor_name: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2_no_executor_name", "features_task_manager_tasks_common_v2_no_executor_name", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1704, 102))) }

/**
 * A distinct resource from features_task_manager_tasks_common_v2__no_executor_position at offset
 * 501. Only the underscore count differs, and each has its own bytes in the file.
 */
internal val Res.string.features_task_manager_tasks_common_v2_no_executor_position: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2_no_executor_position", "features_task_manager_tasks_common_v2_no_executor_position", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1807, 122))) }

internal val Res.string.features_task_manager_tasks_common_v2_plu: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2_plu", "features_task_manager_tasks_common_v2_plu", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1930, 53))) }

internal val Res.string.features_tasks_list_v2_tasks_before: StringResource by lazy { StringResource("string:features_tasks_list_v2_tasks_before", "features_tasks_list_v2_tasks_before", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 1984, 51))) }

internal val Res.string.features_tasks_list_v2_tasks_day: StringResource by lazy { StringResource("string:features_tasks_list_v2_tasks_day", "features_tasks_list_v2_tasks_day", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2036, 44))) }

internal val Res.string.features_tasks_list_v2_tasks_left: StringResource by lazy { StringResource("string:features_tasks_list_v2_tasks_left", "features_tasks_list_v2_tasks_left", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2081, 65))) }

/**
 * Stored after the overdue_day_more entry declared next. That entry spans 2147 through 2243, so
 * this one starts at 2245 and ends at 2316.
 */
internal val Res.string.features_tasks_list_v2_tasks_overdue: StringResource by lazy { StringResource("string:features_tasks_list_v2_tasks_overdue", "features_tasks_list_v2_tasks_overdue", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2245, 72))) }

/**
 * Placed between tasks_left, which ends at 2081 + 65 - 1 = 2145, and tasks_overdue at 2245.
 */
internal val Res.string.features_tasks_list_v2_tasks_overdue_day_more: StringResource by lazy { StringResource("string:features_tasks_list_v2_tasks_overdue_day_more", "features_tasks_list_v2_tasks_overdue_day_more", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2147, 97))) }

/**
 * The offsets continue from the tasks_overdue span, 2245 + 72 + 1 = 2318, so this group of
 * reassign entries sits at the end of the file.
 */
internal val Res.string.features_task_manager_tasks_common_v2__reassign_apply: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_apply", "features_task_manager_tasks_common_v2__reassign_apply", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2318, 81))) }

internal val Res.string.features_task_manager_tasks_common_v2__reassign_apply_button: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_apply_button", "features_task_manager_tasks_common_v2__reassign_apply_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2400, 96))) }

internal val Res.string.features_task_manager_tasks_common_v2__reassign_cancel: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_cancel", "features_task_manager_tasks_common_v2__reassign_cancel", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2497, 82))) }

internal val Res.string.features_task_manager_tasks_common_v2__reassign_cancel_button: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_cancel_button", "features_task_manager_tasks_common_v2__reassign_cancel_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2580, 101))) }

internal val Res.string.features_task_manager_tasks_common_v2__reassign_only_active: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_only_active", "features_task_manager_tasks_common_v2__reassign_only_active", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2682, 95))) }

/**
 * The last span in the file runs from 2778 to 2778 + 81 - 1 = 2858. An entry added after it would
 * start at 2860.
 */
internal val Res.string.features_task_manager_tasks_common_v2__reassign_retry: StringResource by lazy { StringResource("string:features_task_manager_tasks_common_v2__reassign_retry", "features_task_manager_tasks_common_v2__reassign_retry", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.commonv2.presentation.generated.resources/values/strings.commonMain.cvr", 2778, 81))) }

/**
 * Needs opt-in to InternalResourceApi at each call site. It fills the caller's map with 31 entries
 * keyed by the bare key, without the "string:" prefix. Because put replaces an existing value, a
 * key already in the map ends up bound to the handle from this file. Reading each handle triggers
 * its lazy initialisation, so after one call every StringResource here exists.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal the second constructor argument of the handle it maps to. A mismatch
  // would leave the string unreachable by name even though the typed accessor still works.
  map.put("features_task_manager_tasks_common_v2__apply", Res.string.features_task_manager_tasks_common_v2__apply)
  map.put("features_task_manager_tasks_common_v2__cancel", Res.string.features_task_manager_tasks_common_v2__cancel)
  map.put("features_task_manager_tasks_common_v2__error_text", Res.string.features_task_manager_tasks_common_v2__error_text)
  map.put("features_task_manager_tasks_common_v2__executor", Res.string.features_task_manager_tasks_common_v2__executor)
  map.put("features_task_manager_tasks_common_v2__instruction_ok_button", Res.string.features_task_manager_tasks_common_v2__instruction_ok_button)
  map.put("features_task_manager_tasks_common_v2__instruction_title", Res.string.features_task_manager_tasks_common_v2__instruction_title)
  map.put("features_task_manager_tasks_common_v2__no_executor", Res.string.features_task_manager_tasks_common_v2__no_executor)
  map.put("features_task_manager_tasks_common_v2__no_executor_position", Res.string.features_task_manager_tasks_common_v2__no_executor_position)
  map.put("features_task_manager_tasks_common_v2__ok", Res.string.features_task_manager_tasks_common_v2__ok)
  map.put("features_task_manager_tasks_common_v2__on_shift", Res.string.features_task_manager_tasks_common_v2__on_shift)
  map.put("features_task_manager_tasks_common_v2__reassign_empty_list", Res.string.features_task_manager_tasks_common_v2__reassign_empty_list)
  map.put("features_task_manager_tasks_common_v2__reassign_loading_error", Res.string.features_task_manager_tasks_common_v2__reassign_loading_error)
  map.put("features_task_manager_tasks_common_v2__reassign_search_placeholder", Res.string.features_task_manager_tasks_common_v2__reassign_search_placeholder)
  map.put("features_task_manager_tasks_common_v2__reassign_title", Res.string.features_task_manager_tasks_common_v2__reassign_title)
  map.put("features_task_manager_tasks_common_v2__retry_button", Res.string.features_task_manager_tasks_common_v2__retry_button)
  map.put("features_task_manager_tasks_common_v2__screen_loading_error", Res.string.features_task_manager_tasks_common_v2__screen_loading_error)
  map.put("features_task_manager_tasks_common_v2_executor_position", Res.string.features_task_manager_tasks_common_v2_executor_position)
  map.put("features_task_manager_tasks_common_v2_no_executor_name", Res.string.features_task_manager_tasks_common_v2_no_executor_name)
  map.put("features_task_manager_tasks_common_v2_no_executor_position", Res.string.features_task_manager_tasks_common_v2_no_executor_position)
  map.put("features_task_manager_tasks_common_v2_plu", Res.string.features_task_manager_tasks_common_v2_plu)
  map.put("features_tasks_list_v2_tasks_before", Res.string.features_tasks_list_v2_tasks_before)
  map.put("features_tasks_list_v2_tasks_day", Res.string.features_tasks_list_v2_tasks_day)
  map.put("features_tasks_list_v2_tasks_left", Res.string.features_tasks_list_v2_tasks_left)
  map.put("features_tasks_list_v2_tasks_overdue", Res.string.features_tasks_list_v2_tasks_overdue)
  map.put("features_tasks_list_v2_tasks_overdue_day_more", Res.string.features_tasks_list_v2_tasks_overdue_day_more)
  // Registration keeps the declaration order, with the reassign entries last. Order has no effect
  // on lookup because the map is keyed by string.
  map.put("features_task_manager_tasks_common_v2__reassign_apply", Res.string.features_task_manager_tasks_common_v2__reassign_apply)
  map.put("features_task_manager_tasks_common_v2__reassign_apply_button", Res.string.features_task_manager_tasks_common_v2__reassign_apply_button)
  map.put("features_task_manager_tasks_common_v2__reassign_cancel", Res.string.features_task_manager_tasks_common_v2__reassign_cancel)
  map.put("features_task_manager_tasks_common_v2__reassign_cancel_button", Res.string.features_task_manager_tasks_common_v2__reassign_cancel_button)
  map.put("features_task_manager_tasks_common_v2__reassign_only_active", Res.string.features_task_manager_tasks_common_v2__reassign_only_active)
  // Last of the 31 registrations. A handle declared above but not added here would exist only as a
  // typed accessor and could not be found by key in the collected map.
  map.put("features_task_manager_tasks_common_v2__reassign_retry", Res.string.features_task_manager_tasks_common_v2__reassign_retry)
}
