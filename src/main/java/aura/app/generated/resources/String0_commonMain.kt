/*
 * Each value below is a string resource that is created only once, on first access, and reads its
 * text from a byte range inside a shared resource file. Every resource pairs an id of the form
 * "string:<key>" with its key and one ResourceItem giving the file path, a byte offset and a byte
 * length. None of the items carries qualifiers, so each stays the single default variant. The
 * collector function at the end reads every property, building each resource, and registers it in
 * a caller's map under its plain key.
 */
package aura.app.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix joined onto each file name, so "${MD}values/strings.commonMain.cvr" becomes
 * "composeResources/aura.app.generated.resources/values/strings.commonMain.cvr".
 */
private const val MD: String = "composeResources/aura.app.generated.resources/"

/**
 * Offsets are counted separately within each file: this entry starts at byte 10 of
 * strings_tasks.commonMain.cvr, while asuz also starts at byte 10 but in strings.commonMain.cvr.
 */
internal val Res.string.assign: StringResource by lazy { StringResource("string:assign", "assign", setOf(
      ResourceItem(setOf(), "${MD}values/strings_tasks.commonMain.cvr", 10, 38),
    )) }

/**
 * Entries in one file sit one byte apart: asuz covers bytes 10 to 33 (10 + 24 = 34), and aura
 * begins at 35.
 */
internal val Res.string.asuz: StringResource by lazy { StringResource("string:asuz", "asuz", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 24),
    )) }

internal val Res.string.aura: StringResource by lazy { StringResource("string:aura", "aura", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35, 20),
    )) }

internal val Res.string.create: StringResource by lazy { StringResource("string:create", "create", setOf(
      ResourceItem(setOf(), "${MD}values/strings_tasks.commonMain.cvr", 49, 34),
    )) }

internal val Res.string.dont_show_any_more: StringResource by lazy { StringResource("string:dont_show_any_more", "dont_show_any_more", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56, 78),
    )) }

/**
 * Lengths vary widely, from 15 bytes for run to 343 for push_permission_explanation_message, so
 * each entry's offset depends on the length of the one before it.
 */
internal val Res.string.features_not_available_when_taking_inventory: StringResource by lazy { StringResource("string:features_not_available_when_taking_inventory", "features_not_available_when_taking_inventory", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 135, 268),
    )) }

internal val Res.string.go_to_settings: StringResource by lazy { StringResource("string:go_to_settings", "go_to_settings", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 404, 70),
    )) }

internal val Res.string.more_features_in_the_future: StringResource by lazy { StringResource("string:more_features_in_the_future", "more_features_in_the_future", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 475, 135),
    )) }

internal val Res.string.notifications_denied: StringResource by lazy { StringResource("string:notifications_denied", "notifications_denied", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 611, 84),
    )) }

internal val Res.string.open_gitlab: StringResource by lazy { StringResource("string:open_gitlab", "open_gitlab", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 696, 35),
    )) }

internal val Res.string.push_notification_denied: StringResource by lazy { StringResource("string:push_notification_denied", "push_notification_denied", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 732, 176),
    )) }

internal val Res.string.push_permission_explanation_message: StringResource by lazy { StringResource("string:push_permission_explanation_message", "push_permission_explanation_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 909, 343),
    )) }

internal val Res.string.run: StringResource by lazy { StringResource("string:run", "run", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1253, 15),
    )) }

internal val Res.string.setup: StringResource by lazy { StringResource("string:setup", "setup", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1269, 37),
    )) }

internal val Res.string.stop: StringResource by lazy { StringResource("string:stop", "stop", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1307, 20),
    )) }

/**
 * Declaration order does not follow position in the file: tasks starts at byte 202, right after
 * tasks_new ends (160 + 41 = 201, plus one). Editing a string's text therefore shifts every later
 * offset in the same file.
 */
internal val Res.string.tasks: StringResource by lazy { StringResource("string:tasks", "tasks", setOf(
      ResourceItem(setOf(), "${MD}values/strings_tasks.commonMain.cvr", 202, 29),
    )) }

internal val Res.string.tasks_all: StringResource by lazy { StringResource("string:tasks_all", "tasks_all", setOf(
      ResourceItem(setOf(), "${MD}values/strings_tasks.commonMain.cvr", 84, 41),
    )) }

internal val Res.string.tasks_burning: StringResource by lazy { StringResource("string:tasks_burning", "tasks_burning", setOf(
      ResourceItem(setOf(), "${MD}values/strings_tasks.commonMain.cvr", 126, 33),
    )) }

internal val Res.string.tasks_new: StringResource by lazy { StringResource("string:tasks_new", "tasks_new", setOf(
      ResourceItem(setOf(), "${MD}values/strings_tasks.commonMain.cvr", 160, 41),
    )) }

internal val Res.string.temporary_store_context_refresh_error_confirm: StringResource by lazy { StringResource("string:temporary_store_context_refresh_error_confirm", "temporary_store_context_refresh_error_confirm", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1328, 73),
    )) }

internal val Res.string.temporary_store_context_refresh_error_description: StringResource by lazy { StringResource("string:temporary_store_context_refresh_error_description", "temporary_store_context_refresh_error_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1402, 189),
    )) }

/**
 * Last entry in strings.commonMain.cvr before back_str: 1592 + 123 = 1715, and back_str begins at
 * 1716.
 */
internal val Res.string.temporary_store_context_refresh_error_title: StringResource by lazy { StringResource("string:temporary_store_context_refresh_error_title", "temporary_store_context_refresh_error_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1592, 123),
    )) }

// The tokens-info screen's back button (declared nowhere; its content reads it).
internal val Res.string.back_str: StringResource by lazy { StringResource("string:back_str", "back_str", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1716, 28),
    )) }

/**
 * Callers must opt in to InternalResourceApi before they can call this. The map is filled in place
 * and nothing is returned. A key that is already present is overwritten through put.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here starts its lazy initializer. After this function runs, all 23
  // resources exist, even if nothing else ever displays them.
  map.put("assign", Res.string.assign)
  map.put("asuz", Res.string.asuz)
  map.put("aura", Res.string.aura)
  // Keys are registered alphabetically, so back_str goes between aura and create, even though it
  // is declared last above.
  map.put("back_str", Res.string.back_str)
  map.put("create", Res.string.create)
  map.put("dont_show_any_more", Res.string.dont_show_any_more)
  map.put("features_not_available_when_taking_inventory", Res.string.features_not_available_when_taking_inventory)
  map.put("go_to_settings", Res.string.go_to_settings)
  map.put("more_features_in_the_future", Res.string.more_features_in_the_future)
  map.put("notifications_denied", Res.string.notifications_denied)
  map.put("open_gitlab", Res.string.open_gitlab)
  map.put("push_notification_denied", Res.string.push_notification_denied)
  map.put("push_permission_explanation_message", Res.string.push_permission_explanation_message)
  map.put("run", Res.string.run)
  map.put("setup", Res.string.setup)
  map.put("stop", Res.string.stop)
  map.put("tasks", Res.string.tasks)
  map.put("tasks_all", Res.string.tasks_all)
  map.put("tasks_burning", Res.string.tasks_burning)
  map.put("tasks_new", Res.string.tasks_new)
  map.put("temporary_store_context_refresh_error_confirm", Res.string.temporary_store_context_refresh_error_confirm)
  map.put("temporary_store_context_refresh_error_description", Res.string.temporary_store_context_refresh_error_description)
  // A property left out of this list still works by direct access, but it cannot be found by key
  // in the map.
  map.put("temporary_store_context_refresh_error_title", Res.string.temporary_store_context_refresh_error_title)
}
