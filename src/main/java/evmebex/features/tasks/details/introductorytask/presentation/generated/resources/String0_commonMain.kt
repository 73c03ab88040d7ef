/*
 * Declares text entries for one feature's presentation layer as lazily built StringResource
 * values, each pointing to a byte range inside one shared string file under the common values
 * directory. Every entry carries exactly one ResourceItem with an empty qualifier set, so that
 * single range is the only candidate the resource library can pick for it, whatever the active
 * configuration. The collector function at the end puts every entry into a caller-supplied map
 * keyed by its plain name, so lookups by string key reach the same objects as the typed
 * properties. The properties can be read in any order, and none depends on another.
 */
package evmebex.features.tasks.details.introductorytask.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix. Each ResourceItem appends "values/strings.commonMain.cvr" to it, so every
 * entry reads from the same file, and moving that directory means changing only this constant.
 */
private const val MD = "composeResources/evmebex.features.tasks.details.introductorytask.presentation.generated.resources/"

/**
 * Built on first access and cached by lazy, so every read returns the same StringResource
 * instance. The id is the key prefixed with "string:", and the key must match the one used for
 * this entry in the collector below.
 */
internal val Res.string.introductoryTask__task: StringResource by lazy {
      // The two numbers are the byte offset and length inside the file: here bytes 10 through 55
      // (10 + 46 = 56, exclusive). The next entry starts at 57, and across all entries each range
      // ends one byte before the next one begins.
      StringResource("string:introductoryTask__task", "introductoryTask__task", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 46),
      ))
    }

/**
 * Reads bytes 57 to 131 (57 + 75 = 132, exclusive). Entries differ only in key and range, so a new
 * string needs a property with a unique key, a range that overlaps no other, and a matching put in
 * the collector.
 */
internal val Res.string.introductoryTask_acknowledge_button: StringResource by lazy {
      StringResource("string:introductoryTask_acknowledge_button", "introductoryTask_acknowledge_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57, 75),
      ))
    }

internal val Res.string.introductoryTask_acknowledge_failed: StringResource by lazy {
      StringResource("string:introductoryTask_acknowledge_failed", "introductoryTask_acknowledge_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 133, 127),
      ))
    }

internal val Res.string.introductoryTask_acknowledged_button: StringResource by lazy {
      StringResource("string:introductoryTask_acknowledged_button", "introductoryTask_acknowledged_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 261, 72),
      ))
    }

internal val Res.string.introductoryTask_acknowledged_label: StringResource by lazy {
      StringResource("string:introductoryTask_acknowledged_label", "introductoryTask_acknowledged_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 334, 71),
      ))
    }

/**
 * This key sorts before its _description and _short variants, yet its range (714, length 124) sits
 * after theirs (406 and 587). The properties follow key order while the offsets follow the file's
 * own layout. An offset that no longer matches that layout makes the read return bytes belonging
 * to a neighbouring entry.
 */
internal val Res.string.introductoryTask_attachments_preview_unavailable: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_preview_unavailable", "introductoryTask_attachments_preview_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 714, 124),
      ))
    }

/**
 * Covers 406 to 585. The _short variant starts at 587 and ends at 712, just before the 714 used by
 * the entry above.
 */
internal val Res.string.introductoryTask_attachments_preview_unavailable_description: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_preview_unavailable_description", "introductoryTask_attachments_preview_unavailable_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 406, 180),
      ))
    }

internal val Res.string.introductoryTask_attachments_preview_unavailable_short: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_preview_unavailable_short", "introductoryTask_attachments_preview_unavailable_short", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 587, 126),
      ))
    }

internal val Res.string.introductoryTask_attachments_print_button: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_print_button", "introductoryTask_attachments_print_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 839, 97),
      ))
    }

internal val Res.string.introductoryTask_attachments_retry_later: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_retry_later", "introductoryTask_attachments_retry_later", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 937, 108),
      ))
    }

internal val Res.string.introductoryTask_attachments_send_error: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_send_error", "introductoryTask_attachments_send_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1046, 115),
      ))
    }

internal val Res.string.introductoryTask_attachments_send_success: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_send_success", "introductoryTask_attachments_send_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1162, 101),
      ))
    }

internal val Res.string.introductoryTask_attachments_send_to_pc_button: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_send_to_pc_button", "introductoryTask_attachments_send_to_pc_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1264, 94),
      ))
    }

internal val Res.string.introductoryTask_attachments_title: StringResource by lazy {
      StringResource("string:introductoryTask_attachments_title", "introductoryTask_attachments_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1359, 66),
      ))
    }

internal val Res.string.introductoryTask_deadline_label: StringResource by lazy {
      StringResource("string:introductoryTask_deadline_label", "introductoryTask_deadline_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1426, 87),
      ))
    }

internal val Res.string.introductoryTask_default_printer_not_found: StringResource by lazy {
      StringResource("string:introductoryTask_default_printer_not_found", "introductoryTask_default_printer_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1514, 126),
      ))
    }

internal val Res.string.introductoryTask_document_queued_to_printer: StringResource by lazy {
      StringResource("string:introductoryTask_document_queued_to_printer", "introductoryTask_document_queued_to_printer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1641, 111),
      ))
    }

internal val Res.string.introductoryTask_event_title: StringResource by lazy {
      StringResource("string:introductoryTask_event_title", "introductoryTask_event_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1753, 56),
      ))
    }

internal val Res.string.introductoryTask_file_load_error: StringResource by lazy {
      StringResource("string:introductoryTask_file_load_error", "introductoryTask_file_load_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1810, 96),
      ))
    }

internal val Res.string.introductoryTask_important_label: StringResource by lazy {
      StringResource("string:introductoryTask_important_label", "introductoryTask_important_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1907, 56),
      ))
    }

/**
 * Same inversion as the preview entries. This key reads from 2126, while its _description variant,
 * declared next, reads from the earlier range 1964 to 2124 (1964 + 161 = 2125, exclusive).
 */
internal val Res.string.introductoryTask_link_unavailable: StringResource by lazy {
      StringResource("string:introductoryTask_link_unavailable", "introductoryTask_link_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2126, 85),
      ))
    }

internal val Res.string.introductoryTask_link_unavailable_description: StringResource by lazy {
      StringResource("string:introductoryTask_link_unavailable_description", "introductoryTask_link_unavailable_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1964, 161),
      ))
    }

internal val Res.string.introductoryTask_link_viewer_title: StringResource by lazy {
      StringResource("string:introductoryTask_link_viewer_title", "introductoryTask_link_viewer_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2212, 58),
      ))
    }

internal val Res.string.introductoryTask_minutes_to_complete: StringResource by lazy {
      StringResource("string:introductoryTask_minutes_to_complete", "introductoryTask_minutes_to_complete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2271, 100),
      ))
    }

internal val Res.string.introductoryTask_new_label: StringResource by lazy {
      StringResource("string:introductoryTask_new_label", "introductoryTask_new_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2372, 50),
      ))
    }

internal val Res.string.introductoryTask_number_of_task: StringResource by lazy {
      StringResource("string:introductoryTask_number_of_task", "introductoryTask_number_of_task", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2423, 75),
      ))
    }

internal val Res.string.introductoryTask_ok_button: StringResource by lazy {
      StringResource("string:introductoryTask_ok_button", "introductoryTask_ok_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2499, 42),
      ))
    }

internal val Res.string.introductoryTask_print_failed: StringResource by lazy {
      StringResource("string:introductoryTask_print_failed", "introductoryTask_print_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2542, 121),
      ))
    }

/**
 * Highest range in the file: 2664 + 73 = 2737, so the file must hold at least 2737 bytes for this
 * read to stay within it.
 */
internal val Res.string.introductoryTask_type_of_task: StringResource by lazy {
      StringResource("string:introductoryTask_type_of_task", "introductoryTask_type_of_task", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2664, 73),
      ))
    }

/**
 * Fills the given map with all 29 entries, keyed by the same names each StringResource uses as its
 * key. Reading each property here runs its lazy initializer, so after one call every entry has
 * been built. Because put replaces any value already under a key, calling this twice, or on a map
 * that already holds these keys, still leaves one entry per key. Callers must opt in to
 * InternalResourceApi to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key appears once in this list, so no put here overwrites another made by this function.
  map.put("introductoryTask__task", Res.string.introductoryTask__task)
  map.put("introductoryTask_acknowledge_button", Res.string.introductoryTask_acknowledge_button)
  map.put("introductoryTask_acknowledge_failed", Res.string.introductoryTask_acknowledge_failed)
  map.put("introductoryTask_acknowledged_button", Res.string.introductoryTask_acknowledged_button)
  map.put("introductoryTask_acknowledged_label", Res.string.introductoryTask_acknowledged_label)
  map.put("introductoryTask_attachments_preview_unavailable", Res.string.introductoryTask_attachments_preview_unavailable)
  map.put("introductoryTask_attachments_preview_unavailable_description", Res.string.introductoryTask_attachments_preview_unavailable_description)
  map.put("introductoryTask_attachments_preview_unavailable_short", Res.string.introductoryTask_attachments_preview_unavailable_short)
  map.put("introductoryTask_attachments_print_button", Res.string.introductoryTask_attachments_print_button)
  map.put("introductoryTask_attachments_retry_later", Res.string.introductoryTask_attachments_retry_later)
  map.put("introductoryTask_attachments_send_error", Res.string.introductoryTask_attachments_send_error)
  map.put("introductoryTask_attachments_send_success", Res.string.introductoryTask_attachments_send_success)
  map.put("introductoryTask_attachments_send_to_pc_button", Res.string.introductoryTask_attachments_send_to_pc_button)
  map.put("introductoryTask_attachments_title", Res.string.introductoryTask_attachments_title)
  map.put("introductoryTask_deadline_label", Res.string.introductoryTask_deadline_label)
  map.put("introductoryTask_default_printer_not_found", Res.string.introductoryTask_default_printer_not_found)
  map.put("introductoryTask_document_queued_to_printer", Res.string.introductoryTask_document_queued_to_printer)
  map.put("introductoryTask_event_title", Res.string.introductoryTask_event_title)
  map.put("introductoryTask_file_load_error", Res.string.introductoryTask_file_load_error)
  map.put("introductoryTask_important_label", Res.string.introductoryTask_important_label)
  map.put("introductoryTask_link_unavailable", Res.string.introductoryTask_link_unavailable)
  map.put("introductoryTask_link_unavailable_description", Res.string.introductoryTask_link_unavailable_description)
  map.put("introductoryTask_link_viewer_title", Res.string.introductoryTask_link_viewer_title)
  map.put("introductoryTask_minutes_to_complete", Res.string.introductoryTask_minutes_to_complete)
  map.put("introductoryTask_new_label", Res.string.introductoryTask_new_label)
  map.put("introductoryTask_number_of_task", Res.string.introductoryTask_number_of_task)
  map.put("introductoryTask_ok_button", Res.string.introductoryTask_ok_button)
  map.put("introductoryTask_print_failed", Res.string.introductoryTask_print_failed)
  // Last of the 29 puts. A property declared above but missing here would still work through
  // Res.string, yet it would be absent from any map this function fills.
  map.put("introductoryTask_type_of_task", Res.string.introductoryTask_type_of_task)
}
