/*
 * Declares one lazily built string resource handle per key and a routine that registers every
 * handle in a map supplied by the caller, keyed by resource name. Each handle holds an id of the
 * form "string:<key>", the key itself, and a single ResourceItem that points into the shared
 * strings.commonMain.cvr file by byte offset and length. No text is read here; the resource
 * library reads it later through the offset and length. Each handle is created on first access and
 * then reused, and the collector reads every handle, so one call to it creates all 70.
 */
package evmebex.features.tasks.details.ict.presentation.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Matches the directory prefix that begins every ResourceItem path in this file, where the full
 * path is written out each time.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/"

/**
 * Each property like this is a lazy extension on Res.string: the first read builds the
 * StringResource under Kotlin's default synchronized lazy mode, and every later read returns that
 * same instance. The empty qualifier set and single ResourceItem give this key one candidate
 * entry, here offset 10 with length 33, which covers bytes 10 through 42 of the .cvr file.
 */
internal val Res.string.ict__task: StringResource by lazy { StringResource("string:ict__task", "ict__task", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 10, 33) )) }

/**
 * Starts at 44, one byte past the previous entry's end (10 + 33 = 43). That one-byte spacing holds
 * between every pair of neighbouring entries in file order, up to the last byte at 6179.
 */
internal val Res.string.ict_attach_photo: StringResource by lazy { StringResource("string:ict_attach_photo", "ict_attach_photo", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 44, 80) )) }

/**
 * Entry lengths vary by key (78 here, 80 above), so an offset cannot be derived from the position
 * of a declaration alone; it equals the previous stored entry's offset plus its length plus one:
 * 44 + 80 + 1 = 125.
 */
internal val Res.string.ict_attached_files_bottom_sheet_button: StringResource by lazy { StringResource("string:ict_attached_files_bottom_sheet_button", "ict_attached_files_bottom_sheet_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 125, 78) )) }

/**
 * The id passed first is the key with a "string:" prefix, and the collector below uses the same
 * key text as its map key; every entry in this file spells the property name, key and id suffix
 * the same way.
 */
internal val Res.string.ict_attached_files_bottom_sheet_file_size: StringResource by lazy { StringResource("string:ict_attached_files_bottom_sheet_file_size", "ict_attached_files_bottom_sheet_file_size", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 204, 61) )) }

/**
 * Covers bytes 266 to 334, directly before the preview-unavailable group, which is stored in a
 * different order from how it is declared.
 */
internal val Res.string.ict_attached_files_bottom_sheet_title: StringResource by lazy { StringResource("string:ict_attached_files_bottom_sheet_title", "ict_attached_files_bottom_sheet_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 266, 69) )) }

/**
 * Declared before its _description and _short siblings but stored after them: 624 = 507 + 116 + 1.
 * From this group on, offsets have to be read per entry and cannot be assumed to rise in
 * declaration order.
 */
internal val Res.string.ict_attached_files_preview_unavailable: StringResource by lazy { StringResource("string:ict_attached_files_preview_unavailable", "ict_attached_files_preview_unavailable", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 624, 114) )) }

/**
 * First of the three preview-unavailable entries in the file, at 336 = 266 + 69 + 1; its 170 bytes
 * run to 505.
 */
internal val Res.string.ict_attached_files_preview_unavailable_description: StringResource by lazy { StringResource("string:ict_attached_files_preview_unavailable_description", "ict_attached_files_preview_unavailable_description", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 336, 170) )) }

/**
 * Fills bytes 507 to 622, between the description entry and the plain preview_unavailable entry at
 * 624.
 */
internal val Res.string.ict_attached_files_preview_unavailable_short: StringResource by lazy { StringResource("string:ict_attached_files_preview_unavailable_short", "ict_attached_files_preview_unavailable_short", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 507, 116) )) }

/**
 * File order follows declaration order again from here: 739 = 624 + 114 + 1.
 */
internal val Res.string.ict_attached_files_retry_later: StringResource by lazy { StringResource("string:ict_attached_files_retry_later", "ict_attached_files_retry_later", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 739, 98) )) }

/**
 * Bytes 838 to 942; its length of 105 is the distance to the next offset, 944, minus one.
 */
internal val Res.string.ict_attached_files_send_error: StringResource by lazy { StringResource("string:ict_attached_files_send_error", "ict_attached_files_send_error", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 838, 105) )) }

/**
 * Bytes 944 to 1034; the entry after it starts at 1036.
 */
internal val Res.string.ict_attached_files_send_success: StringResource by lazy { StringResource("string:ict_attached_files_send_success", "ict_attached_files_send_success", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 944, 91) )) }

/**
 * Bytes 1036 to 1119. Changing any length here without shifting every later offset would make
 * neighbouring entries overlap or leave unread bytes.
 */
internal val Res.string.ict_attached_files_send_to_pc_button: StringResource by lazy { StringResource("string:ict_attached_files_send_to_pc_button", "ict_attached_files_send_to_pc_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1036, 84) )) }

/**
 * Bytes 1121 to 1190, following 1036 + 84 + 1.
 */
internal val Res.string.ict_cannot_perform: StringResource by lazy { StringResource("string:ict_cannot_perform", "ict_cannot_perform", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1121, 70) )) }

/**
 * At 121 bytes this is one of the longer entries; it spans 1192 to 1312.
 */
internal val Res.string.ict_change_task_status_failed: StringResource by lazy { StringResource("string:ict_change_task_status_failed", "ict_change_task_status_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1192, 121) )) }

internal val Res.string.ict_collapse_button: StringResource by lazy { StringResource("string:ict_collapse_button", "ict_collapse_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1314, 51) )) }

/**
 * The two comment-type entries are stored back to back: this one covers 1366 to 1429, and the
 * excuse entry starts at 1431.
 */
internal val Res.string.ict_comment_type_comment: StringResource by lazy { StringResource("string:ict_comment_type_comment", "ict_comment_type_comment", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1366, 64) )) }

internal val Res.string.ict_comment_type_excuse: StringResource by lazy { StringResource("string:ict_comment_type_excuse", "ict_comment_type_excuse", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1431, 83) )) }

/**
 * Bytes 1515 to 1627; the printer-queue entry follows at 1629.
 */
internal val Res.string.ict_default_printer_not_found: StringResource by lazy { StringResource("string:ict_default_printer_not_found", "ict_default_printer_not_found", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1515, 113) )) }

internal val Res.string.ict_document_queued_to_printer: StringResource by lazy { StringResource("string:ict_document_queued_to_printer", "ict_document_queued_to_printer", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1629, 98) )) }

/**
 * With 177 bytes, the second-longest entry among the first thirty stored; it spans 1728 to 1904.
 */
internal val Res.string.ict_error_loading_description: StringResource by lazy { StringResource("string:ict_error_loading_description", "ict_error_loading_description", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1728, 177) )) }

internal val Res.string.ict_error_loading_title: StringResource by lazy { StringResource("string:ict_error_loading_title", "ict_error_loading_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1906, 71) )) }

internal val Res.string.ict_error_retry_button: StringResource by lazy { StringResource("string:ict_error_retry_button", "ict_error_retry_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 1978, 54) )) }

/**
 * One of the shortest entries at 46 bytes, covering 2033 to 2078.
 */
internal val Res.string.ict_error_screen_title: StringResource by lazy { StringResource("string:ict_error_screen_title", "ict_error_screen_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2033, 46) )) }

internal val Res.string.ict_expand_button: StringResource by lazy { StringResource("string:ict_expand_button", "ict_expand_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2080, 53) )) }

internal val Res.string.ict_file_load_error_description: StringResource by lazy { StringResource("string:ict_file_load_error_description", "ict_file_load_error_description", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2134, 99) )) }

internal val Res.string.ict_file_load_error_title: StringResource by lazy { StringResource("string:ict_file_load_error_title", "ict_file_load_error_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2234, 89) )) }

/**
 * Bytes 2324 to 2409; the finish-task entry follows at 2411.
 */
internal val Res.string.ict_file_upload_failed: StringResource by lazy { StringResource("string:ict_file_upload_failed", "ict_file_upload_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2324, 86) )) }

internal val Res.string.ict_finish_task: StringResource by lazy { StringResource("string:ict_finish_task", "ict_finish_task", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2411, 67) )) }

internal val Res.string.ict_image_deletion_failed: StringResource by lazy { StringResource("string:ict_image_deletion_failed", "ict_image_deletion_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2479, 101) )) }

internal val Res.string.ict_image_uploading_failed: StringResource by lazy { StringResource("string:ict_image_uploading_failed", "ict_image_uploading_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2581, 102) )) }

/**
 * Stored after its _description sibling even though it is declared first: 2833 = 2684 + 148 + 1.
 * This is the same inversion seen in the preview-unavailable group.
 */
internal val Res.string.ict_link_unavailable: StringResource by lazy { StringResource("string:ict_link_unavailable", "ict_link_unavailable", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2833, 72) )) }

/**
 * Sits at 2684, right after the image-upload entry (2581 + 102 + 1), and runs to 2831.
 */
internal val Res.string.ict_link_unavailable_description: StringResource by lazy { StringResource("string:ict_link_unavailable_description", "ict_link_unavailable_description", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2684, 148) )) }

/**
 * The shortest entry apart from the OK button, at 45 bytes (2906 to 2950).
 */
internal val Res.string.ict_link_viewer_title: StringResource by lazy { StringResource("string:ict_link_viewer_title", "ict_link_viewer_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2906, 45) )) }

internal val Res.string.ict_mark_as_completed: StringResource by lazy { StringResource("string:ict_mark_as_completed", "ict_mark_as_completed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 2952, 85) )) }

internal val Res.string.ict_max_file_size: StringResource by lazy { StringResource("string:ict_max_file_size", "ict_max_file_size", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3038, 69) )) }

internal val Res.string.ict_minutes_to_complete: StringResource by lazy { StringResource("string:ict_minutes_to_complete", "ict_minutes_to_complete", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3108, 87) )) }

internal val Res.string.ict_number_of_task: StringResource by lazy { StringResource("string:ict_number_of_task", "ict_number_of_task", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3196, 62) )) }

/**
 * The shortest entry in the file: 29 bytes, covering 3259 to 3287.
 */
internal val Res.string.ict_ok_button: StringResource by lazy { StringResource("string:ict_ok_button", "ict_ok_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3259, 29) )) }

internal val Res.string.ict_photo_hint_description: StringResource by lazy { StringResource("string:ict_photo_hint_description", "ict_photo_hint_description", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3289, 70) )) }

internal val Res.string.ict_photo_hints_title: StringResource by lazy { StringResource("string:ict_photo_hints_title", "ict_photo_hints_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3360, 65) )) }

internal val Res.string.ict_posm_bottom_sheet_button: StringResource by lazy { StringResource("string:ict_posm_bottom_sheet_button", "ict_posm_bottom_sheet_button", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3426, 56) )) }

/**
 * 190 bytes, from 3483 to 3672. Only the 202-byte subtask-rejection entry is longer.
 */
internal val Res.string.ict_posm_bottom_sheet_subtitle: StringResource by lazy { StringResource("string:ict_posm_bottom_sheet_subtitle", "ict_posm_bottom_sheet_subtitle", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3483, 190) )) }

internal val Res.string.ict_posm_bottom_sheet_title: StringResource by lazy { StringResource("string:ict_posm_bottom_sheet_title", "ict_posm_bottom_sheet_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3674, 63) )) }

internal val Res.string.ict_print_failed: StringResource by lazy { StringResource("string:ict_print_failed", "ict_print_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3738, 108) )) }

/**
 * Declared ahead of its dialog subtitle and title but stored after both: 4024 = 3927 + 96 + 1.
 */
internal val Res.string.ict_reject_task: StringResource by lazy { StringResource("string:ict_reject_task", "ict_reject_task", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4024, 47) )) }

/**
 * Stored first of the three reject-task entries, at 3847 = 3738 + 108 + 1.
 */
internal val Res.string.ict_reject_task_dialog_subtitle: StringResource by lazy { StringResource("string:ict_reject_task_dialog_subtitle", "ict_reject_task_dialog_subtitle", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3847, 79) )) }

/**
 * Bytes 3927 to 4022; the plain reject-task entry fills the next slot at 4024.
 */
internal val Res.string.ict_reject_task_dialog_title: StringResource by lazy { StringResource("string:ict_reject_task_dialog_title", "ict_reject_task_dialog_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 3927, 96) )) }

/**
 * Bytes 4072 to 4109, continuing after the plain reject-task entry (4024 + 47 + 1).
 */
internal val Res.string.ict_start_task: StringResource by lazy { StringResource("string:ict_start_task", "ict_start_task", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4072, 38) )) }

internal val Res.string.ict_subtask_reject_dialog_subtitle: StringResource by lazy { StringResource("string:ict_subtask_reject_dialog_subtitle", "ict_subtask_reject_dialog_subtitle", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4111, 82) )) }

internal val Res.string.ict_subtask_reject_dialog_title: StringResource by lazy { StringResource("string:ict_subtask_reject_dialog_title", "ict_subtask_reject_dialog_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4194, 107) )) }

/**
 * Declared before its _commend_added sibling but stored after it: 4505 = 4302 + 202 + 1.
 */
internal val Res.string.ict_subtask_rejection_failed: StringResource by lazy { StringResource("string:ict_subtask_rejection_failed", "ict_subtask_rejection_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4505, 112) )) }

/**
 * The longest entry in the file at 202 bytes, covering 4302 to 4503, just after the subtask
 * reject-dialog title (4194 + 107 + 1).
 */
internal val Res.string.ict_subtask_rejection_failed_commend_added: StringResource by lazy { StringResource("string:ict_subtask_rejection_failed_commend_added", "ict_subtask_rejection_failed_commend_added", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4302, 202) )) }

internal val Res.string.ict_subtask_reopen_failed: StringResource by lazy { StringResource("string:ict_subtask_reopen_failed", "ict_subtask_reopen_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4618, 117) )) }

/**
 * The subtask-status entries that follow are stored consecutively from 4736 to 5063 in declaration
 * order.
 */
internal val Res.string.ict_subtask_status_cannot_complete: StringResource by lazy { StringResource("string:ict_subtask_status_cannot_complete", "ict_subtask_status_cannot_complete", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4736, 74) )) }

internal val Res.string.ict_subtask_status_completed: StringResource by lazy { StringResource("string:ict_subtask_status_completed", "ict_subtask_status_completed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4811, 60) )) }

internal val Res.string.ict_subtask_status_expired: StringResource by lazy { StringResource("string:ict_subtask_status_expired", "ict_subtask_status_expired", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4872, 62) )) }

internal val Res.string.ict_subtask_status_in_progress: StringResource by lazy { StringResource("string:ict_subtask_status_in_progress", "ict_subtask_status_in_progress", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 4935, 74) )) }

/**
 * Bytes 5010 to 5063, the last of the subtask-status run.
 */
internal val Res.string.ict_subtask_status_pending: StringResource by lazy { StringResource("string:ict_subtask_status_pending", "ict_subtask_status_pending", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5010, 54) )) }

/**
 * Bytes 5065 to 5145.
 */
internal val Res.string.ict_subtasks_progress: StringResource by lazy { StringResource("string:ict_subtasks_progress", "ict_subtasks_progress", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5065, 81) )) }

internal val Res.string.ict_task_completion_confirmation: StringResource by lazy { StringResource("string:ict_task_completion_confirmation", "ict_task_completion_confirmation", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5147, 104) )) }

internal val Res.string.ict_task_description_title: StringResource by lazy { StringResource("string:ict_task_description_title", "ict_task_description_title", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5252, 74) )) }

internal val Res.string.ict_task_finished: StringResource by lazy { StringResource("string:ict_task_finished", "ict_task_finished", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5327, 69) )) }

internal val Res.string.ict_task_finishing_failed: StringResource by lazy { StringResource("string:ict_task_finishing_failed", "ict_task_finishing_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5397, 109) )) }

/**
 * 175 bytes, spanning 5507 to 5681.
 */
internal val Res.string.ict_task_rejected_comment_added: StringResource by lazy { StringResource("string:ict_task_rejected_comment_added", "ict_task_rejected_comment_added", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5507, 175) )) }

internal val Res.string.ict_task_rejection_failed: StringResource by lazy { StringResource("string:ict_task_rejection_failed", "ict_task_rejection_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5683, 101) )) }

internal val Res.string.ict_task_start_failed: StringResource by lazy { StringResource("string:ict_task_start_failed", "ict_task_start_failed", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5785, 97) )) }

/**
 * Bytes 5883 to 5930. This is the last entry declared in name order before the three reject-task
 * dialog keys.
 */
internal val Res.string.ict_type_of_task: StringResource by lazy { StringResource("string:ict_type_of_task", "ict_type_of_task", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5883, 48) )) }

/**
 * Declared after ict_type_of_task instead of next to the other reject-task keys, and stored there
 * too: 5932 = 5883 + 48 + 1.
 */
internal val Res.string.ict_reject_task_comment_placeholder: StringResource by lazy { StringResource("string:ict_reject_task_comment_placeholder", "ict_reject_task_comment_placeholder", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 5932, 91) )) }

/**
 * Bytes 6024 to 6100.
 */
internal val Res.string.ict_reject_task_dialog_cancel: StringResource by lazy { StringResource("string:ict_reject_task_dialog_cancel", "ict_reject_task_dialog_cancel", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 6024, 77) )) }

/**
 * The final stored entry: 6102 + 78 = 6180, so the last byte any entry here points to is 6179.
 */
internal val Res.string.ict_reject_task_dialog_confirm: StringResource by lazy { StringResource("string:ict_reject_task_dialog_confirm", "ict_reject_task_dialog_confirm", setOf(ResourceItem(setOf(), "composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/values/strings.commonMain.cvr", 6102, 78) )) }

/**
 * Callers have to opt in to InternalResourceApi before calling this. The function only writes into
 * the map it is given; it leaves other keys alone and returns nothing. Since map.put replaces any
 * existing value for the same key, calling it twice leaves the same 70 pairs in place.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.ict__task here runs that property's lazy initializer, so one call to this
  // function creates every handle in the file; a repeat call gets the cached instances.
  map.put("ict__task", Res.string.ict__task)
  // The puts run in declaration order. If the caller passes an insertion-ordered map such as
  // LinkedHashMap, iteration follows this order, not the byte order of the .cvr file.
  map.put("ict_attach_photo", Res.string.ict_attach_photo)
  map.put("ict_attached_files_bottom_sheet_button", Res.string.ict_attached_files_bottom_sheet_button)
  map.put("ict_attached_files_bottom_sheet_file_size", Res.string.ict_attached_files_bottom_sheet_file_size)
  map.put("ict_attached_files_bottom_sheet_title", Res.string.ict_attached_files_bottom_sheet_title)
  // The key is inserted before its _description and _short siblings even though its bytes come
  // after theirs. The map holds only handles, so the offsets have no effect on it.
  map.put("ict_attached_files_preview_unavailable", Res.string.ict_attached_files_preview_unavailable)
  map.put("ict_attached_files_preview_unavailable_description", Res.string.ict_attached_files_preview_unavailable_description)
  map.put("ict_attached_files_preview_unavailable_short", Res.string.ict_attached_files_preview_unavailable_short)
  map.put("ict_attached_files_retry_later", Res.string.ict_attached_files_retry_later)
  map.put("ict_attached_files_send_error", Res.string.ict_attached_files_send_error)
  map.put("ict_attached_files_send_success", Res.string.ict_attached_files_send_success)
  map.put("ict_attached_files_send_to_pc_button", Res.string.ict_attached_files_send_to_pc_button)
  map.put("ict_cannot_perform", Res.string.ict_cannot_perform)
  map.put("ict_change_task_status_failed", Res.string.ict_change_task_status_failed)
  map.put("ict_collapse_button", Res.string.ict_collapse_button)
  map.put("ict_comment_type_comment", Res.string.ict_comment_type_comment)
  map.put("ict_comment_type_excuse", Res.string.ict_comment_type_excuse)
  // Each value is the same object the matching property returns, so a handle fetched from the map
  // equals one read directly from Res.string.
  map.put("ict_default_printer_not_found", Res.string.ict_default_printer_not_found)
  map.put("ict_document_queued_to_printer", Res.string.ict_document_queued_to_printer)
  map.put("ict_error_loading_description", Res.string.ict_error_loading_description)
  map.put("ict_error_loading_title", Res.string.ict_error_loading_title)
  map.put("ict_error_retry_button", Res.string.ict_error_retry_button)
  map.put("ict_error_screen_title", Res.string.ict_error_screen_title)
  map.put("ict_expand_button", Res.string.ict_expand_button)
  map.put("ict_file_load_error_description", Res.string.ict_file_load_error_description)
  map.put("ict_file_load_error_title", Res.string.ict_file_load_error_title)
  map.put("ict_file_upload_failed", Res.string.ict_file_upload_failed)
  map.put("ict_finish_task", Res.string.ict_finish_task)
  map.put("ict_image_deletion_failed", Res.string.ict_image_deletion_failed)
  map.put("ict_image_uploading_failed", Res.string.ict_image_uploading_failed)
  // Inserted before ict_link_unavailable_description, the reverse of their byte order, which the
  // map does not depend on.
  map.put("ict_link_unavailable", Res.string.ict_link_unavailable)
  map.put("ict_link_unavailable_description", Res.string.ict_link_unavailable_description)
  map.put("ict_link_viewer_title", Res.string.ict_link_viewer_title)
  map.put("ict_mark_as_completed", Res.string.ict_mark_as_completed)
  map.put("ict_max_file_size", Res.string.ict_max_file_size)
  map.put("ict_minutes_to_complete", Res.string.ict_minutes_to_complete)
  map.put("ict_number_of_task", Res.string.ict_number_of_task)
  map.put("ict_ok_button", Res.string.ict_ok_button)
  map.put("ict_photo_hint_description", Res.string.ict_photo_hint_description)
  map.put("ict_photo_hints_title", Res.string.ict_photo_hints_title)
  map.put("ict_posm_bottom_sheet_button", Res.string.ict_posm_bottom_sheet_button)
  map.put("ict_posm_bottom_sheet_subtitle", Res.string.ict_posm_bottom_sheet_subtitle)
  map.put("ict_posm_bottom_sheet_title", Res.string.ict_posm_bottom_sheet_title)
  map.put("ict_print_failed", Res.string.ict_print_failed)
  // The plain reject-task key goes in before its dialog subtitle and title, matching declaration
  // order rather than storage order.
  map.put("ict_reject_task", Res.string.ict_reject_task)
  map.put("ict_reject_task_dialog_subtitle", Res.string.ict_reject_task_dialog_subtitle)
  map.put("ict_reject_task_dialog_title", Res.string.ict_reject_task_dialog_title)
  map.put("ict_start_task", Res.string.ict_start_task)
  map.put("ict_subtask_reject_dialog_subtitle", Res.string.ict_subtask_reject_dialog_subtitle)
  map.put("ict_subtask_reject_dialog_title", Res.string.ict_subtask_reject_dialog_title)
  map.put("ict_subtask_rejection_failed", Res.string.ict_subtask_rejection_failed)
  // The key keeps the property's exact spelling, commend_added included; a lookup by name must use
  // this text to find it.
  map.put("ict_subtask_rejection_failed_commend_added", Res.string.ict_subtask_rejection_failed_commend_added)
  map.put("ict_subtask_reopen_failed", Res.string.ict_subtask_reopen_failed)
  map.put("ict_subtask_status_cannot_complete", Res.string.ict_subtask_status_cannot_complete)
  map.put("ict_subtask_status_completed", Res.string.ict_subtask_status_completed)
  map.put("ict_subtask_status_expired", Res.string.ict_subtask_status_expired)
  map.put("ict_subtask_status_in_progress", Res.string.ict_subtask_status_in_progress)
  map.put("ict_subtask_status_pending", Res.string.ict_subtask_status_pending)
  map.put("ict_subtasks_progress", Res.string.ict_subtasks_progress)
  map.put("ict_task_completion_confirmation", Res.string.ict_task_completion_confirmation)
  map.put("ict_task_description_title", Res.string.ict_task_description_title)
  map.put("ict_task_finished", Res.string.ict_task_finished)
  map.put("ict_task_finishing_failed", Res.string.ict_task_finishing_failed)
  map.put("ict_task_rejected_comment_added", Res.string.ict_task_rejected_comment_added)
  map.put("ict_task_rejection_failed", Res.string.ict_task_rejection_failed)
  // Every key from ict__task through here is inserted in name order. The three that follow are
  // added afterwards.
  map.put("ict_task_start_failed", Res.string.ict_task_start_failed)
  map.put("ict_type_of_task", Res.string.ict_type_of_task)
  // The last three keys are inserted after ict_type_of_task, matching where they are declared. An
  // ordered map will list them at the end.
  map.put("ict_reject_task_comment_placeholder", Res.string.ict_reject_task_comment_placeholder)
  map.put("ict_reject_task_dialog_cancel", Res.string.ict_reject_task_dialog_cancel)
  // Final insertion. After this line the map holds all 70 keys from this file alongside whatever
  // the caller had already put in it.
  map.put("ict_reject_task_dialog_confirm", Res.string.ict_reject_task_dialog_confirm)
}
