/*
 * Defines each text string this package can show as a Compose Multiplatform StringResource, each
 * one a byte slice of the single file strings.commonMain.cvr under the MD folder. Each private
 * Lazy holds the recipe for one resource and builds it on first read, so nothing is built until a
 * screen or the collector asks for it. Other code reaches these values only through the internal
 * extension properties on Res.string, which delegate to those Lazy values.
 * _collectCommonMainString0Resources reads every property and so builds all of them into a map
 * that the caller supplies.
 */
package evmebex.features.tasks.details.icq.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Folder prefix inside the packaged resources. Every ResourceItem below adds
 * values/strings.commonMain.cvr to it, so all strings in this file are read from that one file,
 * and changing this value moves every lookup at once.
 */
@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/evmebex.features.tasks.details.icq.presentation.generated.resources/"
/**
 * Each delegate has this shape: an id made of "string:" plus the key, the bare key, and a set with
 * one ResourceItem. That item's qualifier set is empty, so no language or other qualifier limits
 * it. The two numbers are the item's byte offset and length in the file, so this slice covers
 * bytes 10 through 74. Kotlin's lazy uses synchronized mode by default, so this block runs at most
 * once and every later read returns the same instance.
 */
@OptIn(InternalResourceApi::class)
private val icq_archive_attachments_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_archive_attachments_title", "icq_archive_attachments_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 65),
))
}
/**
 * Starts at 76, which is the previous slice's end (10 + 65 = 75) plus one. Every entry below keeps
 * this spacing in file order. If a text earlier in the file changes length, every later offset
 * must shift by the same amount, or reads will return the wrong bytes.
 */
@OptIn(InternalResourceApi::class)
private val icq_archive_load_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_archive_load_error", "icq_archive_load_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76, 110),
))
}
/**
 * Here 76 + 110 = 186, so this slice begins at 187, one byte past where the earlier slice ends.
 */
@OptIn(InternalResourceApi::class)
private val icq_archive_no_answer_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_archive_no_answer", "icq_archive_no_answer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 187, 57),
))
}
/**
 * Spans 96 bytes from 245, ending before 341. The next key starts at 342.
 */
@OptIn(InternalResourceApi::class)
private val icq_archive_photo_open_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_archive_photo_open_error", "icq_archive_photo_open_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 245, 96),
))
}
/**
 * The offsets are fixed literals and are not worked out at run time. Nothing here checks them
 * against the file, so a slice that does not match the file's layout is only noticed when the
 * string is read.
 */
@OptIn(InternalResourceApi::class)
private val icq_archive_question_number_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_archive_question_number", "icq_archive_question_number", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 342, 59),
))
}
/**
 * From 402 to 402 + 92 = 494. The retry entry that follows starts at 495.
 */
@OptIn(InternalResourceApi::class)
private val icq_archive_rejection_reason_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_archive_rejection_reason", "icq_archive_rejection_reason", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 402, 92),
))
}
/**
 * A short slice of 49 bytes, from 495 to 544, followed by the print entry at 545.
 */
@OptIn(InternalResourceApi::class)
private val icq_archive_retry_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_archive_retry", "icq_archive_retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 495, 49),
))
}
/**
 * 545 + 87 = 632, so the next slice, the sheet title, starts at 633.
 */
@OptIn(InternalResourceApi::class)
private val icq_attachments_sheet_print_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_attachments_sheet_print", "icq_attachments_sheet_print", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 545, 87),
))
}
/**
 * Ends at 692 (633 + 59). The autosave description, the longest slice so far, starts right after
 * the one-byte gap.
 */
@OptIn(InternalResourceApi::class)
private val icq_attachments_sheet_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_attachments_sheet_title", "icq_attachments_sheet_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 633, 59),
))
}
/**
 * At 330 bytes this slice covers 693 through 1022, so the exit label begins at 1024. A longer text
 * here would push back every offset from 1024 on.
 */
@OptIn(InternalResourceApi::class)
private val icq_autosave_error_description_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_autosave_error_description", "icq_autosave_error_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 693, 330),
))
}
/**
 * 1024 + 71 = 1095, so the retry label follows at 1096.
 */
@OptIn(InternalResourceApi::class)
private val icq_autosave_error_exit_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_autosave_error_exit", "icq_autosave_error_exit", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1024, 71),
))
}
/**
 * Covers 1096 to 1151, and the title follows at 1153.
 */
@OptIn(InternalResourceApi::class)
private val icq_autosave_error_retry_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_autosave_error_retry", "icq_autosave_error_retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1096, 56),
))
}
/**
 * The last of the four autosave keys. It ends at 1241 (1153 + 88), and the custom input counter
 * starts at 1242.
 */
@OptIn(InternalResourceApi::class)
private val icq_autosave_error_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_autosave_error_title", "icq_autosave_error_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1153, 88),
))
}
/**
 * A 48-byte slice from 1242, so the placeholder starts at 1291.
 */
@OptIn(InternalResourceApi::class)
private val icq_custom_input_counter_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_custom_input_counter", "icq_custom_input_counter", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1242, 48),
))
}
/**
 * 1291 + 92 = 1383. The date picker keys continue at 1384.
 */
@OptIn(InternalResourceApi::class)
private val icq_custom_input_placeholder_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_custom_input_placeholder", "icq_custom_input_placeholder", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1291, 92),
))
}
/**
 * The cancel label for the date picker is 46 bytes from 1384. The shared common_cancel further
 * down is a separate slice at 6254.
 */
@OptIn(InternalResourceApi::class)
private val icq_date_picker_cancel_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_date_picker_cancel", "icq_date_picker_cancel", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1384, 46),
))
}
/**
 * 1431 + 55 = 1486, so the date placeholder starts at 1487.
 */
@OptIn(InternalResourceApi::class)
private val icq_date_picker_confirm_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_date_picker_confirm", "icq_date_picker_confirm", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1431, 55),
))
}
/**
 * Ends at 1539. The detail keys begin at 1540.
 */
@OptIn(InternalResourceApi::class)
private val icq_date_placeholder_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_date_placeholder", "icq_date_placeholder", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1487, 52),
))
}
/**
 * 55 bytes from 1540, so the load error follows at 1596.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_continue_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_continue", "icq_detail_continue", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1540, 55),
))
}
/**
 * 1596 + 97 = 1693, so the print error starts at 1694.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_load_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_load_error", "icq_detail_load_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1596, 97),
))
}
/**
 * 86 bytes, ending before 1780. The no-printer text follows at 1781.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_print_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_print_error", "icq_detail_print_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1694, 86),
))
}
/**
 * 1781 + 111 = 1892, so the success text starts at 1893.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_print_no_printer_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_print_no_printer", "icq_detail_print_no_printer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1781, 111),
))
}
/**
 * Ends at 1997 (1893 + 104). The reject label follows at 1998.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_print_success_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_print_success", "icq_detail_print_success", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1893, 104),
))
}
/**
 * 49 bytes from 1998. The retry label begins at 2048.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_reject_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_reject", "icq_detail_reject", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1998, 49),
))
}
/**
 * 2048 + 48 = 2096, so the next slice in the file starts at 2097. That slice belongs to
 * icq_detail_start_error, not to the entry declared just below.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_retry_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_retry", "icq_detail_retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2048, 48),
))
}
/**
 * Declared before the error entry, but this slice comes after it in the file. It starts at 2232,
 * which is 2097 + 134 + 1, so declaration order and file order differ here. Each lookup depends
 * only on its own offset, so the order in which entries are declared has no effect.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_start_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_start", "icq_detail_start", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2232, 40),
))
}
/**
 * Occupies 2097 through 2230. Moving this text or icq_detail_start in the file means updating both
 * offsets, because each one depends on the other's length.
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_start_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_detail_start_error", "icq_detail_start_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2097, 134),
))
}
/**
 * The same shape as the others, only wrapped over more lines. The slice starts at 2273, one past
 * the end of icq_detail_start (2232 + 40 = 2272).
 */
@OptIn(InternalResourceApi::class)
private val icq_detail_unsupported_attachment_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_detail_unsupported_attachment", "icq_detail_unsupported_attachment", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2273, 113),
))
}
/**
 * 2273 + 113 = 2386, so this exit dialog label starts at 2387.
 */
@OptIn(InternalResourceApi::class)
private val icq_exit_dialog_confirm_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_exit_dialog_confirm", "icq_exit_dialog_confirm", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2387, 51),
))
}
/**
 * 51 bytes before it end at 2438, so the description starts at 2439 and runs 103 bytes.
 */
@OptIn(InternalResourceApi::class)
private val icq_exit_dialog_description_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_exit_dialog_description", "icq_exit_dialog_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2439, 103),
))
}
/**
 * 2439 + 103 = 2542, so the title starts at 2543 and ends before 2640.
 */
@OptIn(InternalResourceApi::class)
private val icq_exit_dialog_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_exit_dialog_title", "icq_exit_dialog_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2543, 97),
))
}
/**
 * The number keys begin at 2641. This slice and the next are both 92 bytes long.
 */
@OptIn(InternalResourceApi::class)
private val icq_number_above_max_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_number_above_max", "icq_number_above_max", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2641, 92),
))
}
/**
 * 2641 + 92 = 2733, so this slice starts at 2734 and ends before 2826.
 */
@OptIn(InternalResourceApi::class)
private val icq_number_below_min_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_number_below_min", "icq_number_below_min", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2734, 92),
))
}
/**
 * Starts at 2827 and runs 102 bytes, to 2928.
 */
@OptIn(InternalResourceApi::class)
private val icq_number_decimal_placeholder_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_number_decimal_placeholder", "icq_number_decimal_placeholder", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2827, 102),
))
}
/**
 * 2827 + 102 = 2929, so the integer placeholder starts at 2930.
 */
@OptIn(InternalResourceApi::class)
private val icq_number_integer_placeholder_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_number_integer_placeholder", "icq_number_integer_placeholder", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2930, 86),
))
}
/**
 * 2930 + 86 = 3016, so this entry starts at 3017.
 */
@OptIn(InternalResourceApi::class)
private val icq_number_max_value_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_number_max_value", "icq_number_max_value", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3017, 92),
))
}
/**
 * 3017 + 92 = 3109, so the min value text starts at 3110.
 */
@OptIn(InternalResourceApi::class)
private val icq_number_min_value_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_number_min_value", "icq_number_min_value", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3110, 88),
))
}
/**
 * 3110 + 88 = 3198, so this slice starts at 3199 and ends before 3290.
 */
@OptIn(InternalResourceApi::class)
private val icq_number_out_of_range_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_number_out_of_range", "icq_number_out_of_range", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3199, 91),
))
}
/**
 * The photo keys begin at 3291, right after the out-of-range text's 91 bytes.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_add_hint_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_add_hint", "icq_photo_add_hint", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3291, 66),
))
}
/**
 * 3291 + 66 = 3357, so the title starts at 3358.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_add_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_add_title", "icq_photo_add_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3358, 83),
))
}
/**
 * 3358 + 83 = 3441, so the counter starts at 3442.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_counter_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_counter", "icq_photo_counter", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3442, 69),
))
}
/**
 * The three size unit slices are among the shortest in the file, at 37, 38 and 38 bytes. This one
 * starts at 3512, which is 3442 + 69 + 1.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_size_unit_bytes_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_size_unit_bytes", "icq_photo_size_unit_bytes", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3512, 37),
))
}
/**
 * 3512 + 37 = 3549, so this slice starts at 3550.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_size_unit_kb_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_size_unit_kb", "icq_photo_size_unit_kb", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3550, 38),
))
}
/**
 * 3550 + 38 = 3588, so this slice starts at 3589. The status texts follow at 3628.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_size_unit_mb_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_size_unit_mb", "icq_photo_size_unit_mb", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3589, 38),
))
}
/**
 * 3589 + 38 = 3627, so the error status starts at 3628 and runs 70 bytes.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_status_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_status_error", "icq_photo_status_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3628, 70),
))
}
/**
 * 3628 + 70 = 3698, so the uploaded status starts at 3699.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_status_uploaded_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_status_uploaded", "icq_photo_status_uploaded", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3699, 57),
))
}
/**
 * 3699 + 57 = 3756, so the uploading status starts at 3757.
 */
@OptIn(InternalResourceApi::class)
private val icq_photo_status_uploading_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_photo_status_uploading", "icq_photo_status_uploading", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3757, 62),
))
}
/**
 * At 36 bytes this is the shortest slice here, starting at 3820 (3757 + 62 + 1).
 */
@OptIn(InternalResourceApi::class)
private val icq_progress_percent_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_progress_percent", "icq_progress_percent", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3820, 36),
))
}
/**
 * The question keys begin at 3857, one past 3820 + 36.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_back_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_question_back", "icq_question_back", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3857, 41),
))
}
/**
 * 3857 + 41 = 3898, so this slice starts at 3899.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_error_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_question_error_title", "icq_question_error_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3899, 48),
))
}
/**
 * 3899 + 48 = 3947, so the instruction for multiple choice starts at 3948.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_instruction_multiple_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_question_instruction_multiple", "icq_question_instruction_multiple", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3948, 105),
))
}
/**
 * 3948 + 105 = 4053, so this instruction starts at 4054 and runs 111 bytes.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_instruction_single_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_question_instruction_single", "icq_question_instruction_single", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4054, 111),
))
}
/**
 * 4054 + 111 = 4165, so the text instruction starts at 4166.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_instruction_text_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_question_instruction_text", "icq_question_instruction_text", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4166, 93),
))
}
/**
 * 4166 + 93 = 4259, so the load error starts at 4260.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_load_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_question_load_error", "icq_question_load_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4260, 99),
))
}
/**
 * 4260 + 99 = 4359, so the next label starts at 4360.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_next_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_question_next", "icq_question_next", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4360, 41),
))
}
/**
 * 4360 + 41 = 4401, so the photo upload error starts at 4402.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_photo_upload_error_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_question_photo_upload_error", "icq_question_photo_upload_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4402, 103),
))
}
/**
 * 4402 + 103 = 4505, so the required hint starts at 4506.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_required_hint_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_question_required_hint", "icq_question_required_hint", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4506, 94),
))
}
/**
 * 4506 + 94 = 4600, so the retry label starts at 4601.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_retry_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_question_retry", "icq_question_retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4601, 50),
))
}
/**
 * 4601 + 50 = 4651, so the submit label starts at 4652.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_submit_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_question_submit", "icq_question_submit", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4652, 51),
))
}
/**
 * 4652 + 51 = 4703, so the validation description starts at 4704 and runs 139 bytes.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_validation_description_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_question_validation_description", "icq_question_validation_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4704, 139),
))
}
/**
 * 4704 + 139 = 4843, so the validation title starts at 4844.
 */
@OptIn(InternalResourceApi::class)
private val icq_question_validation_title_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_question_validation_title", "icq_question_validation_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4844, 85),
))
}
/**
 * The reject keys begin at 4930 (4844 + 85 + 1).
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_cancel_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_reject_cancel", "icq_reject_cancel", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4930, 41),
))
}
/**
 * 4930 + 41 = 4971, so the confirm label starts at 4972. icq_reject_confirm_cta is a different
 * slice, at 6397.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_confirm_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_reject_confirm", "icq_reject_confirm", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4972, 58),
))
}
/**
 * 4972 + 58 = 5030, so this 155-byte text starts at 5031.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_no_reasons_error_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_reject_no_reasons_error", "icq_reject_no_reasons_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5031, 155),
))
}
/**
 * 5031 + 155 = 5186, so the submit error starts at 5187.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_submit_error_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_reject_submit_error", "icq_reject_submit_error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5187, 143),
))
}
/**
 * 5187 + 143 = 5330, so the subtitle starts at 5331.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_reject_subtitle", "icq_reject_subtitle", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5331, 67),
))
}
/**
 * 5331 + 67 = 5398, so this placeholder starts at 5399. icq_reject_reason_placeholder is a
 * different slice, at 6460.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_text_placeholder_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_reject_text_placeholder", "icq_reject_text_placeholder", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5399, 79),
))
}
/**
 * 5399 + 79 = 5478, so the reject title starts at 5479.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_reject_title", "icq_reject_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5479, 84),
))
}
/**
 * 5479 + 84 = 5563, so the submit error description starts at 5564.
 */
@OptIn(InternalResourceApi::class)
private val icq_submit_error_description_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_submit_error_description", "icq_submit_error_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5564, 84),
))
}
/**
 * 5564 + 84 = 5648, so the retry label starts at 5649.
 */
@OptIn(InternalResourceApi::class)
private val icq_submit_error_retry_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_submit_error_retry", "icq_submit_error_retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5649, 74),
))
}
/**
 * 5649 + 74 = 5723, so the title starts at 5724.
 */
@OptIn(InternalResourceApi::class)
private val icq_submit_error_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_submit_error_title", "icq_submit_error_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5724, 98),
))
}
/**
 * 5724 + 98 = 5822, so the success message starts at 5823.
 */
@OptIn(InternalResourceApi::class)
private val icq_submit_success_message_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_submit_success_message", "icq_submit_success_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5823, 106),
))
}
/**
 * 5823 + 106 = 5929, so the text placeholder starts at 5930.
 */
@OptIn(InternalResourceApi::class)
private val icq_text_placeholder_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_text_placeholder", "icq_text_placeholder", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5930, 92),
))
}
/**
 * 5930 + 92 = 6022, so the top bar title starts at 6023.
 */
@OptIn(InternalResourceApi::class)
private val icq_top_bar_title_delegate: Lazy<StringResource> = lazy { StringResource("string:icq_top_bar_title", "icq_top_bar_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6023, 41),
))
}
/**
 * The last of the alphabetical icq block, and at 188 bytes its second-longest slice. It ends at
 * 6252 (6065 + 188 − 1), and common_cancel starts at 6254.
 */
@OptIn(InternalResourceApi::class)
private val icq_unknown_question_message_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_unknown_question_message", "icq_unknown_question_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6065, 188),
))
}

/**
 * A property delegated with "by" to a Lazy reads Lazy's value, so the first access runs that
 * delegate's block and later accesses return the same cached StringResource. Internal visibility
 * keeps these properties inside the module, and the private delegates cannot be reached from
 * anywhere else.
 */
internal val Res.string.icq_archive_attachments_title: StringResource by icq_archive_attachments_title_delegate

/**
 * Every property in this run uses the same pattern: one private delegate to one property, with the
 * property named exactly as the key passed to its StringResource.
 */
internal val Res.string.icq_archive_load_error: StringResource by icq_archive_load_error_delegate

internal val Res.string.icq_archive_no_answer: StringResource by icq_archive_no_answer_delegate

internal val Res.string.icq_archive_photo_open_error: StringResource by icq_archive_photo_open_error_delegate

internal val Res.string.icq_archive_question_number: StringResource by icq_archive_question_number_delegate

internal val Res.string.icq_archive_rejection_reason: StringResource by icq_archive_rejection_reason_delegate

internal val Res.string.icq_archive_retry: StringResource by icq_archive_retry_delegate

internal val Res.string.icq_attachments_sheet_print: StringResource by icq_attachments_sheet_print_delegate

internal val Res.string.icq_attachments_sheet_title: StringResource by icq_attachments_sheet_title_delegate

/**
 * Wrapped over two lines; it works the same way as the one-line properties.
 */
internal val Res.string.icq_autosave_error_description: StringResource by
        icq_autosave_error_description_delegate

internal val Res.string.icq_autosave_error_exit: StringResource by icq_autosave_error_exit_delegate

internal val Res.string.icq_autosave_error_retry: StringResource by icq_autosave_error_retry_delegate

internal val Res.string.icq_autosave_error_title: StringResource by icq_autosave_error_title_delegate

internal val Res.string.icq_custom_input_counter: StringResource by icq_custom_input_counter_delegate

internal val Res.string.icq_custom_input_placeholder: StringResource by icq_custom_input_placeholder_delegate

internal val Res.string.icq_date_picker_cancel: StringResource by icq_date_picker_cancel_delegate

internal val Res.string.icq_date_picker_confirm: StringResource by icq_date_picker_confirm_delegate

internal val Res.string.icq_date_placeholder: StringResource by icq_date_placeholder_delegate

internal val Res.string.icq_detail_continue: StringResource by icq_detail_continue_delegate

internal val Res.string.icq_detail_load_error: StringResource by icq_detail_load_error_delegate

internal val Res.string.icq_detail_print_error: StringResource by icq_detail_print_error_delegate

internal val Res.string.icq_detail_print_no_printer: StringResource by icq_detail_print_no_printer_delegate

internal val Res.string.icq_detail_print_success: StringResource by icq_detail_print_success_delegate

internal val Res.string.icq_detail_reject: StringResource by icq_detail_reject_delegate

internal val Res.string.icq_detail_retry: StringResource by icq_detail_retry_delegate

/**
 * Reads the slice at 2232, even though it is declared above icq_detail_start_error, whose slice
 * comes first in the file.
 */
internal val Res.string.icq_detail_start: StringResource by icq_detail_start_delegate

internal val Res.string.icq_detail_start_error: StringResource by icq_detail_start_error_delegate

/**
 * Another wrapped declaration. Reading it builds the 113-byte resource at 2273.
 */
internal val Res.string.icq_detail_unsupported_attachment: StringResource by
        icq_detail_unsupported_attachment_delegate

internal val Res.string.icq_exit_dialog_confirm: StringResource by icq_exit_dialog_confirm_delegate

internal val Res.string.icq_exit_dialog_description: StringResource by icq_exit_dialog_description_delegate

internal val Res.string.icq_exit_dialog_title: StringResource by icq_exit_dialog_title_delegate

internal val Res.string.icq_number_above_max: StringResource by icq_number_above_max_delegate

internal val Res.string.icq_number_below_min: StringResource by icq_number_below_min_delegate

/**
 * Reading any one property builds only that resource. The others stay unbuilt until they are read
 * or until the collector runs.
 */
internal val Res.string.icq_number_decimal_placeholder: StringResource by
        icq_number_decimal_placeholder_delegate

internal val Res.string.icq_number_integer_placeholder: StringResource by
        icq_number_integer_placeholder_delegate

internal val Res.string.icq_number_max_value: StringResource by icq_number_max_value_delegate

internal val Res.string.icq_number_min_value: StringResource by icq_number_min_value_delegate

internal val Res.string.icq_number_out_of_range: StringResource by icq_number_out_of_range_delegate

internal val Res.string.icq_photo_add_hint: StringResource by icq_photo_add_hint_delegate

internal val Res.string.icq_photo_add_title: StringResource by icq_photo_add_title_delegate

internal val Res.string.icq_photo_counter: StringResource by icq_photo_counter_delegate

internal val Res.string.icq_photo_size_unit_bytes: StringResource by icq_photo_size_unit_bytes_delegate

internal val Res.string.icq_photo_size_unit_kb: StringResource by icq_photo_size_unit_kb_delegate

internal val Res.string.icq_photo_size_unit_mb: StringResource by icq_photo_size_unit_mb_delegate

internal val Res.string.icq_photo_status_error: StringResource by icq_photo_status_error_delegate

internal val Res.string.icq_photo_status_uploaded: StringResource by icq_photo_status_uploaded_delegate

internal val Res.string.icq_photo_status_uploading: StringResource by icq_photo_status_uploading_delegate

internal val Res.string.icq_progress_percent: StringResource by icq_progress_percent_delegate

internal val Res.string.icq_question_back: StringResource by icq_question_back_delegate

internal val Res.string.icq_question_error_title: StringResource by icq_question_error_title_delegate

/**
 * The three instruction properties here point to three different slices (3948, 4054 and 4166), so
 * each question type gets its own text.
 */
internal val Res.string.icq_question_instruction_multiple: StringResource by
        icq_question_instruction_multiple_delegate

internal val Res.string.icq_question_instruction_single: StringResource by
        icq_question_instruction_single_delegate

internal val Res.string.icq_question_instruction_text: StringResource by
        icq_question_instruction_text_delegate

internal val Res.string.icq_question_load_error: StringResource by icq_question_load_error_delegate

internal val Res.string.icq_question_next: StringResource by icq_question_next_delegate

internal val Res.string.icq_question_photo_upload_error: StringResource by
        icq_question_photo_upload_error_delegate

internal val Res.string.icq_question_required_hint: StringResource by icq_question_required_hint_delegate

internal val Res.string.icq_question_retry: StringResource by icq_question_retry_delegate

internal val Res.string.icq_question_submit: StringResource by icq_question_submit_delegate

/**
 * Reading it builds the 139-byte validation description slice at 4704.
 */
internal val Res.string.icq_question_validation_description: StringResource by
        icq_question_validation_description_delegate

internal val Res.string.icq_question_validation_title: StringResource by
        icq_question_validation_title_delegate

internal val Res.string.icq_reject_cancel: StringResource by icq_reject_cancel_delegate

internal val Res.string.icq_reject_confirm: StringResource by icq_reject_confirm_delegate

internal val Res.string.icq_reject_no_reasons_error: StringResource by icq_reject_no_reasons_error_delegate

internal val Res.string.icq_reject_submit_error: StringResource by icq_reject_submit_error_delegate

internal val Res.string.icq_reject_subtitle: StringResource by icq_reject_subtitle_delegate

internal val Res.string.icq_reject_text_placeholder: StringResource by icq_reject_text_placeholder_delegate

internal val Res.string.icq_reject_title: StringResource by icq_reject_title_delegate

internal val Res.string.icq_submit_error_description: StringResource by
        icq_submit_error_description_delegate

internal val Res.string.icq_submit_error_retry: StringResource by icq_submit_error_retry_delegate

internal val Res.string.icq_submit_error_title: StringResource by icq_submit_error_title_delegate

/**
 * Reading it builds the 106-byte slice at 5823.
 */
internal val Res.string.icq_submit_success_message: StringResource by
        icq_submit_success_message_delegate

internal val Res.string.icq_text_placeholder: StringResource by icq_text_placeholder_delegate

internal val Res.string.icq_top_bar_title: StringResource by icq_top_bar_title_delegate

/**
 * The last property of the alphabetical block. Each entry after this point declares its delegate
 * right before its property instead of in separate runs.
 */
internal val Res.string.icq_unknown_question_message: StringResource by
        icq_unknown_question_message_delegate

/**
 * Offsets continue without a break from the icq block. This slice starts at 6254, one past 6065 +
 * 188. Its key has no icq_ prefix, but it still lives in the same file.
 */
@OptIn(InternalResourceApi::class)
private val common_cancel_delegate: Lazy<StringResource> =
    lazy { StringResource("string:common_cancel", "common_cancel", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6254, 41),
))
}

/**
 * Gives other code the common_cancel resource from the 41-byte slice at 6254.
 */
internal val Res.string.common_cancel: StringResource by
        common_cancel_delegate

/**
 * 6254 + 41 = 6295, so this 36-byte slice starts at 6296.
 */
@OptIn(InternalResourceApi::class)
private val common_retry_delegate: Lazy<StringResource> =
    lazy { StringResource("string:common_retry", "common_retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6296, 36),
))
}

/**
 * Exposes the resource built from the slice at 6296.
 */
internal val Res.string.common_retry: StringResource by
        common_retry_delegate

/**
 * 6296 + 36 = 6332, so this label starts at 6333 and runs 63 bytes.
 */
@OptIn(InternalResourceApi::class)
private val halo_retry_button_label_delegate: Lazy<StringResource> =
    lazy { StringResource("string:halo_retry_button_label", "halo_retry_button_label", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6333, 63),
))
}

/**
 * Exposes the resource built from the slice at 6333.
 */
internal val Res.string.halo_retry_button_label: StringResource by
        halo_retry_button_label_delegate

/**
 * 6333 + 63 = 6396, so this slice starts at 6397. It is separate from icq_reject_confirm at 4972.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_confirm_cta_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_reject_confirm_cta", "icq_reject_confirm_cta", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6397, 62),
))
}

/**
 * Reading it builds the 62-byte slice at 6397.
 */
internal val Res.string.icq_reject_confirm_cta: StringResource by
        icq_reject_confirm_cta_delegate

/**
 * 6397 + 62 = 6459, so this placeholder starts at 6460. It is separate from
 * icq_reject_text_placeholder at 5399.
 */
@OptIn(InternalResourceApi::class)
private val icq_reject_reason_placeholder_delegate: Lazy<StringResource> =
    lazy { StringResource("string:icq_reject_reason_placeholder", "icq_reject_reason_placeholder", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6460, 77),
))
}

/**
 * Exposes the resource built from the slice at 6460.
 */
internal val Res.string.icq_reject_reason_placeholder: StringResource by
        icq_reject_reason_placeholder_delegate

/**
 * The last slice in the file. It starts at 6538 (6460 + 77 + 1) and covers bytes through 6585.
 */
@OptIn(InternalResourceApi::class)
private val print_menu_title_delegate: Lazy<StringResource> =
    lazy { StringResource("string:print_menu_title", "print_menu_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6538, 48),
))
}

/**
 * Exposes the resource built from the final slice at 6538.
 */
internal val Res.string.print_menu_title: StringResource by
        print_menu_title_delegate

/**
 * The opt-in marker on this function means any caller must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string here matches the second StringResource argument of the property it reads. A
  // typo would store the resource under a name that lookups by key would not find.
  map.put("icq_archive_attachments_title", Res.string.icq_archive_attachments_title)
  map.put("icq_archive_load_error", Res.string.icq_archive_load_error)
  map.put("icq_archive_no_answer", Res.string.icq_archive_no_answer)
  map.put("icq_archive_photo_open_error", Res.string.icq_archive_photo_open_error)
  map.put("icq_archive_question_number", Res.string.icq_archive_question_number)
  map.put("icq_archive_rejection_reason", Res.string.icq_archive_rejection_reason)
  map.put("icq_archive_retry", Res.string.icq_archive_retry)
  map.put("icq_attachments_sheet_print", Res.string.icq_attachments_sheet_print)
  map.put("icq_attachments_sheet_title", Res.string.icq_attachments_sheet_title)
  map.put("icq_autosave_error_description", Res.string.icq_autosave_error_description)
  map.put("icq_autosave_error_exit", Res.string.icq_autosave_error_exit)
  map.put("icq_autosave_error_retry", Res.string.icq_autosave_error_retry)
  map.put("icq_autosave_error_title", Res.string.icq_autosave_error_title)
  map.put("icq_custom_input_counter", Res.string.icq_custom_input_counter)
  map.put("icq_custom_input_placeholder", Res.string.icq_custom_input_placeholder)
  map.put("icq_date_picker_cancel", Res.string.icq_date_picker_cancel)
  map.put("icq_date_picker_confirm", Res.string.icq_date_picker_confirm)
  map.put("icq_date_placeholder", Res.string.icq_date_placeholder)
  map.put("icq_detail_continue", Res.string.icq_detail_continue)
  map.put("icq_detail_load_error", Res.string.icq_detail_load_error)
  map.put("icq_detail_print_error", Res.string.icq_detail_print_error)
  map.put("icq_detail_print_no_printer", Res.string.icq_detail_print_no_printer)
  map.put("icq_detail_print_success", Res.string.icq_detail_print_success)
  map.put("icq_detail_reject", Res.string.icq_detail_reject)
  map.put("icq_detail_retry", Res.string.icq_detail_retry)
  map.put("icq_detail_start", Res.string.icq_detail_start)
  map.put("icq_detail_start_error", Res.string.icq_detail_start_error)
  map.put("icq_detail_unsupported_attachment", Res.string.icq_detail_unsupported_attachment)
  map.put("icq_exit_dialog_confirm", Res.string.icq_exit_dialog_confirm)
  map.put("icq_exit_dialog_description", Res.string.icq_exit_dialog_description)
  map.put("icq_exit_dialog_title", Res.string.icq_exit_dialog_title)
  map.put("icq_number_above_max", Res.string.icq_number_above_max)
  map.put("icq_number_below_min", Res.string.icq_number_below_min)
  map.put("icq_number_decimal_placeholder", Res.string.icq_number_decimal_placeholder)
  map.put("icq_number_integer_placeholder", Res.string.icq_number_integer_placeholder)
  map.put("icq_number_max_value", Res.string.icq_number_max_value)
  map.put("icq_number_min_value", Res.string.icq_number_min_value)
  map.put("icq_number_out_of_range", Res.string.icq_number_out_of_range)
  map.put("icq_photo_add_hint", Res.string.icq_photo_add_hint)
  map.put("icq_photo_add_title", Res.string.icq_photo_add_title)
  map.put("icq_photo_counter", Res.string.icq_photo_counter)
  map.put("icq_photo_size_unit_bytes", Res.string.icq_photo_size_unit_bytes)
  map.put("icq_photo_size_unit_kb", Res.string.icq_photo_size_unit_kb)
  map.put("icq_photo_size_unit_mb", Res.string.icq_photo_size_unit_mb)
  map.put("icq_photo_status_error", Res.string.icq_photo_status_error)
  map.put("icq_photo_status_uploaded", Res.string.icq_photo_status_uploaded)
  map.put("icq_photo_status_uploading", Res.string.icq_photo_status_uploading)
  map.put("icq_progress_percent", Res.string.icq_progress_percent)
  map.put("icq_question_back", Res.string.icq_question_back)
  map.put("icq_question_error_title", Res.string.icq_question_error_title)
  map.put("icq_question_instruction_multiple", Res.string.icq_question_instruction_multiple)
  map.put("icq_question_instruction_single", Res.string.icq_question_instruction_single)
  map.put("icq_question_instruction_text", Res.string.icq_question_instruction_text)
  map.put("icq_question_load_error", Res.string.icq_question_load_error)
  map.put("icq_question_next", Res.string.icq_question_next)
  map.put("icq_question_photo_upload_error", Res.string.icq_question_photo_upload_error)
  map.put("icq_question_required_hint", Res.string.icq_question_required_hint)
  map.put("icq_question_retry", Res.string.icq_question_retry)
  map.put("icq_question_submit", Res.string.icq_question_submit)
  map.put("icq_question_validation_description", Res.string.icq_question_validation_description)
  map.put("icq_question_validation_title", Res.string.icq_question_validation_title)
  map.put("icq_reject_cancel", Res.string.icq_reject_cancel)
  map.put("icq_reject_confirm", Res.string.icq_reject_confirm)
  map.put("icq_reject_no_reasons_error", Res.string.icq_reject_no_reasons_error)
  map.put("icq_reject_submit_error", Res.string.icq_reject_submit_error)
  map.put("icq_reject_subtitle", Res.string.icq_reject_subtitle)
  map.put("icq_reject_text_placeholder", Res.string.icq_reject_text_placeholder)
  map.put("icq_reject_title", Res.string.icq_reject_title)
  map.put("icq_submit_error_description", Res.string.icq_submit_error_description)
  map.put("icq_submit_error_retry", Res.string.icq_submit_error_retry)
  map.put("icq_submit_error_title", Res.string.icq_submit_error_title)
  map.put("icq_submit_success_message", Res.string.icq_submit_success_message)
  map.put("icq_text_placeholder", Res.string.icq_text_placeholder)
  map.put("icq_top_bar_title", Res.string.icq_top_bar_title)
  map.put("icq_unknown_question_message", Res.string.icq_unknown_question_message)
  // The six keys without the icq_ prefix are added last, in the same order as their declarations
  // above.
  map.put("common_cancel", Res.string.common_cancel)
  map.put("common_retry", Res.string.common_retry)
  map.put("halo_retry_button_label", Res.string.halo_retry_button_label)
  map.put("icq_reject_confirm_cta", Res.string.icq_reject_confirm_cta)
  map.put("icq_reject_reason_placeholder", Res.string.icq_reject_reason_placeholder)
  // The final entry. Any new string resource declared in this file needs its own line in this
  // function, or it will be missing from the map.
  map.put("print_menu_title", Res.string.print_menu_title)
}
