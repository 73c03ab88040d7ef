/*
 * Declares lazily built handles for the common set of string resources, plus a function that
 * registers them all by key. Each extension property on Res.string wraps one StringResource whose
 * id is its key with a "string:" prefix. Its single unqualified ResourceItem points to a byte
 * range inside one shared strings.commonMain.cvr file. No text is read here: a handle only records
 * where its text is stored, and the Compose resources runtime reads that range when the string is
 * requested. _collectCommonMainString0Resources reads every property, which forces each lazy, and
 * stores the results in a map the caller supplies. Properties are declared in alphabetical key
 * order, but their offsets follow the file's layout, and the two orders differ in one place.
 */
package talvonia.aichat.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the directory prefix that every ResourceItem path below begins with. Each path literal
 * repeats this prefix in full and then adds values/strings.commonMain.cvr, so relocating the
 * resource directory affects the literals as well as this constant.
 */
private const val MD: String = "composeResources/talvonia.aichat.presentation.generated.resources/"

/**
 * The lazy delegate runs once, on the first read of the property, and every later read returns
 * that same StringResource instance. Kotlin's default lazy mode is synchronized, so concurrent
 * first reads from several threads still build only one instance. Every property in the file has
 * this same shape.
 */
internal val Res.string.action_change: StringResource by lazy {
      // The constructor takes an id, a key and a set of items. The id is the key with "string:" in
      // front, so action_change gets the id "string:action_change". The bare key is what the
      // collector function at the end uses as its map key. The item's range starts at offset 210,
      // and no item in this file starts lower.
      StringResource("string:action_change", "action_change", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 210, 45),
      ))
    }

/**
 * ResourceItem takes a qualifier set, a path, a byte offset and a byte length within the .cvr
 * file. The qualifier set is empty, so this one item applies under every locale and configuration
 * and the runtime has no alternative to choose. For action_change the range is offset 210, length
 * 45, which covers bytes 210 through 254. action_delete begins at 256, so one byte sits between
 * the two records.
 */
internal val Res.string.action_delete: StringResource by lazy {
      StringResource("string:action_delete", "action_delete", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 256, 41),
      ))
    }

/**
 * Records are packed end to end with a single byte between them. action_delete starts at 256 with
 * length 41, so its last byte is 296, byte 297 is the gap, and action_pin starts at 298. If one
 * length changed without the offsets after it shifting to match, every later entry would read the
 * wrong bytes.
 */
internal val Res.string.action_pin: StringResource by lazy {
      StringResource("string:action_pin", "action_pin", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 298, 42),
      ))
    }

/**
 * action_pin covers 298 + 42 = 340, exclusive. After the gap byte at 340, action_unpin starts at
 * 341.
 */
internal val Res.string.action_unpin: StringResource by lazy {
      StringResource("string:action_unpin", "action_unpin", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 341, 44),
      ))
    }

/**
 * action_unpin ends at 341 + 44 = 385, exclusive, which puts active_session at 386. The length is
 * a byte count of the stored record, not a count of the characters shown on screen.
 */
internal val Res.string.active_session: StringResource by lazy {
      StringResource("string:active_session", "active_session", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 386, 62),
      ))
    }

/**
 * active_session covers 386 + 62 = 448, so this entry starts at 449 and runs for 97 bytes.
 */
internal val Res.string.ai_chat_history_loading_error: StringResource by lazy {
      StringResource("string:ai_chat_history_loading_error", "ai_chat_history_loading_error", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 449, 97),
      ))
    }

/**
 * The previous entry ends at 449 + 97 = 546, exclusive, so aura_assistant starts at 547.
 */
internal val Res.string.aura_assistant: StringResource by lazy {
      StringResource("string:aura_assistant", "aura_assistant", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 547, 58),
      ))
    }

/**
 * aura_assistant ends at 547 + 58 = 605, exclusive, giving 606 here. At 219 bytes, this is one of
 * the longer records in the file.
 */
internal val Res.string.cannot_connect_to_any_agent: StringResource by lazy {
      StringResource("string:cannot_connect_to_any_agent", "cannot_connect_to_any_agent", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 606, 219),
      ))
    }

/**
 * The 219-byte record above ends at 606 + 219 = 825, exclusive, so close starts at 826.
 */
internal val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 826, 33),
      ))
    }

/**
 * close spans 33 bytes, since 826 + 33 = 859, so the cancel button entry starts at 860.
 */
internal val Res.string.confirm_remove_dialog_button_cancel: StringResource by lazy {
      StringResource("string:confirm_remove_dialog_button_cancel", "confirm_remove_dialog_button_cancel", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 860, 59),
      ))
    }

/**
 * 860 + 59 = 919, so the delete button entry starts at 920. The keys differ only in their last
 * segment, and each handle still carries its own range.
 */
internal val Res.string.confirm_remove_dialog_button_delete: StringResource by lazy {
      StringResource("string:confirm_remove_dialog_button_delete", "confirm_remove_dialog_button_delete", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 920, 63),
      ))
    }

/**
 * 920 + 63 = 983, which puts the subtitle at 984. Its 170-byte length is larger than the title's
 * 95.
 */
internal val Res.string.confirm_remove_dialog_subtitle: StringResource by lazy {
      StringResource("string:confirm_remove_dialog_subtitle", "confirm_remove_dialog_subtitle", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 984, 170),
      ))
    }

/**
 * The subtitle covers 984 + 170 = 1154, so the title starts at 1155. In the file the subtitle
 * comes before the title, and that matches the alphabetical order of their keys.
 */
internal val Res.string.confirm_remove_dialog_title: StringResource by lazy {
      StringResource("string:confirm_remove_dialog_title", "confirm_remove_dialog_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1155, 95),
      ))
    }

/**
 * The title ends at 1155 + 95 = 1250, exclusive, so context_dropped starts at 1251.
 */
internal val Res.string.context_dropped: StringResource by lazy {
      StringResource("string:context_dropped", "context_dropped", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1251, 67),
      ))
    }

/**
 * context_dropped ends at 1251 + 67 = 1318, so date_today starts at 1319.
 */
internal val Res.string.date_today: StringResource by lazy {
      StringResource("string:date_today", "date_today", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1319, 38),
      ))
    }

/**
 * date_today and date_yesterday both have a length of 38, so they sit 39 bytes apart: 1319 and
 * 1358.
 */
internal val Res.string.date_yesterday: StringResource by lazy {
      StringResource("string:date_yesterday", "date_yesterday", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1358, 38),
      ))
    }

/**
 * 1358 + 38 = 1396, which is the gap byte, so default_title starts at 1397.
 */
internal val Res.string.default_title: StringResource by lazy {
      StringResource("string:default_title", "default_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1397, 57),
      ))
    }

/**
 * default_title covers 57 bytes, since 1397 + 57 = 1454, and this entry starts at 1455.
 */
internal val Res.string.dialog_status_details: StringResource by lazy {
      StringResource("string:dialog_status_details", "dialog_status_details", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1455, 77),
      ))
    }

/**
 * 1455 + 77 = 1532, so the hint starts at 1533 and runs for 80 bytes.
 */
internal val Res.string.dialog_title_change_hint: StringResource by lazy {
      StringResource("string:dialog_title_change_hint", "dialog_title_change_hint", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1533, 80),
      ))
    }

/**
 * 1533 + 80 = 1613, so this starts at 1614 and runs for 101 bytes.
 */
internal val Res.string.dialog_title_change_title: StringResource by lazy {
      StringResource("string:dialog_title_change_title", "dialog_title_change_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1614, 101),
      ))
    }

/**
 * 1614 + 101 = 1715, giving an offset of 1716 with a length of 134.
 */
internal val Res.string.dialog_title_changed_error: StringResource by lazy {
      StringResource("string:dialog_title_changed_error", "dialog_title_changed_error", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1716, 134),
      ))
    }

/**
 * 1716 + 134 = 1850, so the success message starts at 1851. It sits right after the error message,
 * as the alphabetical key order requires.
 */
internal val Res.string.dialog_title_changed_successfully: StringResource by lazy {
      StringResource("string:dialog_title_changed_successfully", "dialog_title_changed_successfully", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1851, 129),
      ))
    }

/**
 * 1851 + 129 = 1980, so this starts at 1981 and runs for 151 bytes.
 */
internal val Res.string.dialog_title_too_long_error: StringResource by lazy {
      StringResource("string:dialog_title_too_long_error", "dialog_title_too_long_error", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 1981, 151),
      ))
    }

/**
 * 1981 + 151 = 2132. Keys starting with dialogs_ sort after every dialog_ key because the
 * underscore comes after the "s" they share, so this entry follows at 2133.
 */
internal val Res.string.dialogs_history_error_state_description: StringResource by lazy {
      StringResource("string:dialogs_history_error_state_description", "dialogs_history_error_state_description", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2133, 143),
      ))
    }

/**
 * 2133 + 143 = 2276, so the button entry starts at 2277.
 */
internal val Res.string.dialogs_history_no_dialogs_button: StringResource by lazy {
      StringResource("string:dialogs_history_no_dialogs_button", "dialogs_history_no_dialogs_button", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2277, 89),
      ))
    }

/**
 * 2277 + 89 = 2366, so the description starts at 2367 and runs for 122 bytes.
 */
internal val Res.string.dialogs_history_no_dialogs_description: StringResource by lazy {
      StringResource("string:dialogs_history_no_dialogs_description", "dialogs_history_no_dialogs_description", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2367, 122),
      ))
    }

/**
 * 2367 + 122 = 2489, so the title starts at 2490.
 */
internal val Res.string.dialogs_history_title: StringResource by lazy {
      StringResource("string:dialogs_history_title", "dialogs_history_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2490, 73),
      ))
    }

/**
 * 2490 + 73 = 2563, so drop_context starts at 2564.
 */
internal val Res.string.drop_context: StringResource by lazy {
      StringResource("string:drop_context", "drop_context", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2564, 64),
      ))
    }

/**
 * drop_context covers 2564 + 64 = 2628, exclusive. This record starts at 2629, and at 24 bytes it
 * is among the shortest here.
 */
internal val Res.string.empty_string: StringResource by lazy {
      StringResource("string:empty_string", "empty_string", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2629, 24),
      ))
    }

/**
 * 2629 + 24 = 2653, so error_update_button starts at 2654.
 */
internal val Res.string.error_update_button: StringResource by lazy {
      StringResource("string:error_update_button", "error_update_button", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2654, 51),
      ))
    }

/**
 * 2654 + 51 = 2705, which places the first grade_ key at 2706. The grade_ keys below run one after
 * another, with no other keys between them.
 */
internal val Res.string.grade_cancel_header: StringResource by lazy {
      StringResource("string:grade_cancel_header", "grade_cancel_header", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2706, 111),
      ))
    }

/**
 * 2706 + 111 = 2817, so grade_close starts at 2818.
 */
internal val Res.string.grade_close: StringResource by lazy {
      StringResource("string:grade_close", "grade_close", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2818, 39),
      ))
    }

/**
 * 2818 + 39 = 2857, so this starts at 2858.
 */
internal val Res.string.grade_comment_title: StringResource by lazy {
      StringResource("string:grade_comment_title", "grade_comment_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2858, 63),
      ))
    }

/**
 * 2858 + 63 = 2921, so grade_continue starts at 2922.
 */
internal val Res.string.grade_continue: StringResource by lazy {
      StringResource("string:grade_continue", "grade_continue", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2922, 38),
      ))
    }

/**
 * 2922 + 38 = 2960, so this starts at 2961 and runs for 181 bytes.
 */
internal val Res.string.grade_error_final_message: StringResource by lazy {
      StringResource("string:grade_error_final_message", "grade_error_final_message", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 2961, 181),
      ))
    }

/**
 * 2961 + 181 = 3142, so this starts at 3143.
 */
internal val Res.string.grade_error_message: StringResource by lazy {
      StringResource("string:grade_error_message", "grade_error_message", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3143, 111),
      ))
    }

/**
 * 3143 + 111 = 3254, so this starts at 3255. Its key and grade_error_final_message differ by the
 * message_ segment, and each has its own handle and range.
 */
internal val Res.string.grade_message_error_final_message: StringResource by lazy {
      StringResource("string:grade_message_error_final_message", "grade_message_error_final_message", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3255, 153),
      ))
    }

/**
 * 3255 + 153 = 3408, so the rating title starts at 3409.
 */
internal val Res.string.grade_rating_title: StringResource by lazy {
      StringResource("string:grade_rating_title", "grade_rating_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3409, 66),
      ))
    }

/**
 * 3409 + 66 = 3475, so grade_reload starts at 3476.
 */
internal val Res.string.grade_reload: StringResource by lazy {
      StringResource("string:grade_reload", "grade_reload", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3476, 44),
      ))
    }

/**
 * 3476 + 44 = 3520, so grade_send starts at 3521.
 */
internal val Res.string.grade_send: StringResource by lazy {
      StringResource("string:grade_send", "grade_send", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3521, 42),
      ))
    }

/**
 * 3521 + 42 = 3563, so grade_skip starts at 3564.
 */
internal val Res.string.grade_skip: StringResource by lazy {
      StringResource("string:grade_skip", "grade_skip", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3564, 46),
      ))
    }

/**
 * 3564 + 46 = 3610, so this starts at 3611.
 */
internal val Res.string.grade_stay_in_grade: StringResource by lazy {
      StringResource("string:grade_stay_in_grade", "grade_stay_in_grade", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3611, 51),
      ))
    }

/**
 * 3611 + 51 = 3662, so step1's comment starts at 3663. The step keys sort by step number first,
 * which keeps each step's entries next to each other.
 */
internal val Res.string.grade_step1_comment: StringResource by lazy {
      StringResource("string:grade_step1_comment", "grade_step1_comment", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3663, 159),
      ))
    }

/**
 * 3663 + 159 = 3822, so the step1 header starts at 3823.
 */
internal val Res.string.grade_step1_header: StringResource by lazy {
      StringResource("string:grade_step1_header", "grade_step1_header", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3823, 82),
      ))
    }

/**
 * 3823 + 82 = 3905, so step2's error starts at 3906.
 */
internal val Res.string.grade_step2_error: StringResource by lazy {
      StringResource("string:grade_step2_error", "grade_step2_error", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 3906, 117),
      ))
    }

/**
 * 3906 + 117 = 4023, so this starts at 4024.
 */
internal val Res.string.grade_step2_header: StringResource by lazy {
      StringResource("string:grade_step2_header", "grade_step2_header", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4024, 74),
      ))
    }

/**
 * 4024 + 74 = 4098, so step3's header starts at 4099.
 */
internal val Res.string.grade_step3_header: StringResource by lazy {
      StringResource("string:grade_step3_header", "grade_step3_header", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4099, 94),
      ))
    }

/**
 * 4099 + 94 = 4193, so the hint starts at 4194.
 */
internal val Res.string.grade_step3_textfield_hint: StringResource by lazy {
      StringResource("string:grade_step3_textfield_hint", "grade_step3_textfield_hint", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4194, 74),
      ))
    }

/**
 * 4194 + 74 = 4268, so step4's comment starts at 4269.
 */
internal val Res.string.grade_step4_comment: StringResource by lazy {
      StringResource("string:grade_step4_comment", "grade_step4_comment", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4269, 99),
      ))
    }

/**
 * 4269 + 99 = 4368, so the last grade_ entry starts at 4369.
 */
internal val Res.string.grade_step4_header: StringResource by lazy {
      StringResource("string:grade_step4_header", "grade_step4_header", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4369, 90),
      ))
    }

/**
 * 4369 + 90 = 4459, so this starts at 4460.
 */
internal val Res.string.header_cancel_button: StringResource by lazy {
      StringResource("string:header_cancel_button", "header_cancel_button", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4460, 44),
      ))
    }

/**
 * 4460 + 44 = 4504, so ixi_analizer starts at 4505. The key is used exactly as spelled, both here
 * and in the map.
 */
internal val Res.string.ixi_analizer: StringResource by lazy {
      StringResource("string:ixi_analizer", "ixi_analizer", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4505, 56),
      ))
    }

/**
 * 4505 + 56 = 4561, so this starts at 4562.
 */
internal val Res.string.load_pdf_file_error_description: StringResource by lazy {
      StringResource("string:load_pdf_file_error_description", "load_pdf_file_error_description", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4562, 99),
      ))
    }

/**
 * 4562 + 99 = 4661, so the PDF title starts at 4662. As with the confirm dialog, the description
 * comes first in both key order and file order.
 */
internal val Res.string.load_pdf_file_error_title: StringResource by lazy {
      StringResource("string:load_pdf_file_error_title", "load_pdf_file_error_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4662, 89),
      ))
    }

/**
 * 4662 + 89 = 4751, so loading_chat starts at 4752.
 */
internal val Res.string.loading_chat: StringResource by lazy {
      StringResource("string:loading_chat", "loading_chat", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4752, 72),
      ))
    }

/**
 * 4752 + 72 = 4824, so loading_error starts at 4825.
 */
internal val Res.string.loading_error: StringResource by lazy {
      StringResource("string:loading_error", "loading_error", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4825, 61),
      ))
    }

/**
 * 4825 + 61 = 4886, so this starts at 4887.
 */
internal val Res.string.message_rating_cancel: StringResource by lazy {
      StringResource("string:message_rating_cancel", "message_rating_cancel", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4887, 45),
      ))
    }

/**
 * 4887 + 45 = 4932, so the "no" entry starts at 4933.
 */
internal val Res.string.message_rating_confirm_cancel_no: StringResource by lazy {
      StringResource("string:message_rating_confirm_cancel_no", "message_rating_confirm_cancel_no", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4933, 64),
      ))
    }

/**
 * 4933 + 64 = 4997, so the title starts at 4998. It comes before "yes" because "t" sorts before
 * "y".
 */
internal val Res.string.message_rating_confirm_cancel_title: StringResource by lazy {
      StringResource("string:message_rating_confirm_cancel_title", "message_rating_confirm_cancel_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 4998, 127),
      ))
    }

/**
 * 4998 + 127 = 5125, so the "yes" entry starts at 5126.
 */
internal val Res.string.message_rating_confirm_cancel_yes: StringResource by lazy {
      StringResource("string:message_rating_confirm_cancel_yes", "message_rating_confirm_cancel_yes", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5126, 61),
      ))
    }

/**
 * 5126 + 61 = 5187, so this starts at 5188.
 */
internal val Res.string.message_rating_title: StringResource by lazy {
      StringResource("string:message_rating_title", "message_rating_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5188, 64),
      ))
    }

/**
 * 5188 + 64 = 5252, so "more" starts at 5253 and runs for just 20 bytes.
 */
internal val Res.string.more: StringResource by lazy {
      StringResource("string:more", "more", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5253, 20),
      ))
    }

/**
 * 5253 + 20 = 5273, so "ok" starts at 5274. At 18 bytes it is the shortest record in the file.
 */
internal val Res.string.ok: StringResource by lazy {
      StringResource("string:ok", "ok", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5274, 18),
      ))
    }

/**
 * 5274 + 18 = 5292, so the first onboarding_ key starts at 5293.
 */
internal val Res.string.onboarding_all_shop_info_handled: StringResource by lazy {
      StringResource("string:onboarding_all_shop_info_handled", "onboarding_all_shop_info_handled", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5293, 120),
      ))
    }

/**
 * 5293 + 120 = 5413, so this starts at 5414 and runs for 175 bytes.
 */
internal val Res.string.onboarding_ask_questions_on_ixi: StringResource by lazy {
      StringResource("string:onboarding_ask_questions_on_ixi", "onboarding_ask_questions_on_ixi", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5414, 175),
      ))
    }

/**
 * 5414 + 175 = 5589, so this starts at 5590.
 */
internal val Res.string.onboarding_continue: StringResource by lazy {
      StringResource("string:onboarding_continue", "onboarding_continue", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5590, 43),
      ))
    }

/**
 * 5590 + 43 = 5633, so this starts at 5634.
 */
internal val Res.string.onboarding_open_chat: StringResource by lazy {
      StringResource("string:onboarding_open_chat", "onboarding_open_chat", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5634, 64),
      ))
    }

/**
 * 5634 + 64 = 5698, so this starts at 5699 and runs for 200 bytes.
 */
internal val Res.string.onboarding_safe_time_with_new_aura_assistant: StringResource by lazy {
      StringResource("string:onboarding_safe_time_with_new_aura_assistant", "onboarding_safe_time_with_new_aura_assistant", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5699, 200),
      ))
    }

/**
 * 5699 + 200 = 5899, so this starts at 5900. The next bytes in the file, from 5981, belong to the
 * description entry declared two properties below, not to the property that comes next here.
 */
internal val Res.string.onboarding_select_source: StringResource by lazy {
      StringResource("string:onboarding_select_source", "onboarding_select_source", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5900, 80),
      ))
    }

/**
 * This entry is declared before its _description sibling, but its bytes come after it. The
 * description ends at 5981 + 409 = 6390, exclusive, so this entry starts at 6391. Offsets cannot
 * be assumed to rise in declaration order.
 */
internal val Res.string.onboarding_we_have_update: StringResource by lazy {
      StringResource("string:onboarding_we_have_update", "onboarding_we_have_update", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6391, 77),
      ))
    }

/**
 * Starts right after onboarding_select_source, since 5900 + 80 = 5980 is the gap byte. At 409
 * bytes this is the longest record here.
 */
internal val Res.string.onboarding_we_have_update_description: StringResource by lazy {
      StringResource("string:onboarding_we_have_update_description", "onboarding_we_have_update_description", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 5981, 409),
      ))
    }

/**
 * The update entry ends at 6391 + 77 = 6468, exclusive, so the pin dialog button starts at 6469.
 * The file resumes its usual order from here on.
 */
internal val Res.string.pin_dialog_action_button: StringResource by lazy {
      StringResource("string:pin_dialog_action_button", "pin_dialog_action_button", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6469, 56),
      ))
    }

/**
 * 6469 + 56 = 6525, so this starts at 6526.
 */
internal val Res.string.pin_dialog_limit_confirm_button: StringResource by lazy {
      StringResource("string:pin_dialog_limit_confirm_button", "pin_dialog_limit_confirm_button", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6526, 55),
      ))
    }

/**
 * 6526 + 55 = 6581, so the limit description starts at 6582 and runs for 196 bytes.
 */
internal val Res.string.pin_dialog_limit_description: StringResource by lazy {
      StringResource("string:pin_dialog_limit_description", "pin_dialog_limit_description", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6582, 196),
      ))
    }

/**
 * 6582 + 196 = 6778, so this starts at 6779.
 */
internal val Res.string.pinned_dialog_list_header: StringResource by lazy {
      StringResource("string:pinned_dialog_list_header", "pinned_dialog_list_header", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6779, 65),
      ))
    }

/**
 * 6779 + 65 = 6844, so powered_by starts at 6845.
 */
internal val Res.string.powered_by: StringResource by lazy {
      StringResource("string:powered_by", "powered_by", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6845, 34),
      ))
    }

/**
 * 6845 + 34 = 6879, so this starts at 6880.
 */
internal val Res.string.processes_in_store: StringResource by lazy {
      StringResource("string:processes_in_store", "processes_in_store", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6880, 74),
      ))
    }

/**
 * 6880 + 74 = 6954, so the subtitle starts at 6955.
 */
internal val Res.string.remove_dialog_error_subtitle: StringResource by lazy {
      StringResource("string:remove_dialog_error_subtitle", "remove_dialog_error_subtitle", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 6955, 96),
      ))
    }

/**
 * 6955 + 96 = 7051, so this starts at 7052.
 */
internal val Res.string.remove_dialog_error_title: StringResource by lazy {
      StringResource("string:remove_dialog_error_title", "remove_dialog_error_title", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7052, 73),
      ))
    }

/**
 * 7052 + 73 = 7125, so retry_sending starts at 7126.
 */
internal val Res.string.retry_sending: StringResource by lazy {
      StringResource("string:retry_sending", "retry_sending", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7126, 69),
      ))
    }

/**
 * 7126 + 69 = 7195, so save starts at 7196.
 */
internal val Res.string.save: StringResource by lazy {
      StringResource("string:save", "save", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7196, 36),
      ))
    }

/**
 * 7196 + 36 = 7232, so sending_error starts at 7233.
 */
internal val Res.string.sending_error: StringResource by lazy {
      StringResource("string:sending_error", "sending_error", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7233, 85),
      ))
    }

/**
 * 7233 + 85 = 7318, so this starts at 7319.
 */
internal val Res.string.session_closed: StringResource by lazy {
      StringResource("string:session_closed", "session_closed", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7319, 66),
      ))
    }

/**
 * 7319 + 66 = 7385, so this starts at 7386.
 */
internal val Res.string.show_more_text: StringResource by lazy {
      StringResource("string:show_more_text", "show_more_text", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7386, 62),
      ))
    }

/**
 * 7386 + 62 = 7448, so this starts at 7449.
 */
internal val Res.string.text_question: StringResource by lazy {
      StringResource("string:text_question", "text_question", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7449, 65),
      ))
    }

/**
 * 7449 + 65 = 7514, so this starts at 7515.
 */
internal val Res.string.thank_you_for_grade: StringResource by lazy {
      StringResource("string:thank_you_for_grade", "thank_you_for_grade", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7515, 79),
      ))
    }

/**
 * 7515 + 79 = 7594, so this starts at 7595.
 */
internal val Res.string.transcribing_error: StringResource by lazy {
      StringResource("string:transcribing_error", "transcribing_error", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7595, 74),
      ))
    }

/**
 * 7595 + 74 = 7669, so try_again starts at 7670.
 */
internal val Res.string.try_again: StringResource by lazy {
      StringResource("string:try_again", "try_again", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7670, 65),
      ))
    }

/**
 * 7670 + 65 = 7735, so the first tts_ key starts at 7736. The tts_error_ and tts_player_ entries
 * that follow make up the rest of the file.
 */
internal val Res.string.tts_error_engine_unavailable: StringResource by lazy {
      StringResource("string:tts_error_engine_unavailable", "tts_error_engine_unavailable", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7736, 176),
      ))
    }

/**
 * 7736 + 176 = 7912, so this starts at 7913.
 */
internal val Res.string.tts_error_initialization_failed: StringResource by lazy {
      StringResource("string:tts_error_initialization_failed", "tts_error_initialization_failed", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 7913, 159),
      ))
    }

/**
 * 7913 + 159 = 8072, so this starts at 8073.
 */
internal val Res.string.tts_error_platform_not_supported: StringResource by lazy {
      StringResource("string:tts_error_platform_not_supported", "tts_error_platform_not_supported", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 8073, 152),
      ))
    }

/**
 * 8073 + 152 = 8225, so this starts at 8226.
 */
internal val Res.string.tts_error_synthesis_failed: StringResource by lazy {
      StringResource("string:tts_error_synthesis_failed", "tts_error_synthesis_failed", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 8226, 158),
      ))
    }

/**
 * 8226 + 158 = 8384, so this starts at 8385 and runs for 204 bytes.
 */
internal val Res.string.tts_error_voice_data_missing: StringResource by lazy {
      StringResource("string:tts_error_voice_data_missing", "tts_error_voice_data_missing", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 8385, 204),
      ))
    }

/**
 * 8385 + 204 = 8589, so this starts at 8590.
 */
internal val Res.string.tts_player_close: StringResource by lazy {
      StringResource("string:tts_player_close", "tts_player_close", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 8590, 80),
      ))
    }

/**
 * 8590 + 80 = 8670, so this starts at 8671.
 */
internal val Res.string.tts_player_notice_no_word_boundaries: StringResource by lazy {
      StringResource("string:tts_player_notice_no_word_boundaries", "tts_player_notice_no_word_boundaries", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 8671, 172),
      ))
    }

/**
 * 8671 + 172 = 8843, so this starts at 8844.
 */
internal val Res.string.tts_player_notice_paused_audio_focus: StringResource by lazy {
      StringResource("string:tts_player_notice_paused_audio_focus", "tts_player_notice_paused_audio_focus", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 8844, 136),
      ))
    }

/**
 * 8844 + 136 = 8980, so this starts at 8981.
 */
internal val Res.string.tts_player_notice_paused_audio_route: StringResource by lazy {
      StringResource("string:tts_player_notice_paused_audio_route", "tts_player_notice_paused_audio_route", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 8981, 148),
      ))
    }

/**
 * 8981 + 148 = 9129, so this starts at 9130.
 */
internal val Res.string.tts_player_notice_paused_background: StringResource by lazy {
      StringResource("string:tts_player_notice_paused_background", "tts_player_notice_paused_background", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 9130, 123),
      ))
    }

/**
 * 9130 + 123 = 9253, so this starts at 9254.
 */
internal val Res.string.tts_player_notice_paused_external: StringResource by lazy {
      StringResource("string:tts_player_notice_paused_external", "tts_player_notice_paused_external", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 9254, 165),
      ))
    }

/**
 * 9254 + 165 = 9419, so the last property starts at 9420. With a length of 107, its last byte is
 * 9526, the highest byte any item in this file reaches.
 */
internal val Res.string.tts_player_notice_paused_headphones: StringResource by lazy {
      StringResource("string:tts_player_notice_paused_headphones", "tts_player_notice_paused_headphones", setOf(
        ResourceItem(setOf(), "composeResources/talvonia.aichat.presentation.generated.resources/values/strings.commonMain.cvr", 9420, 107),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key has to match the key passed to that StringResource's constructor. Nothing here
  // checks that they agree, so a mismatch would make a lookup by key miss or return a different
  // handle.
  map["action_change"] = Res.string.action_change
  map["action_delete"] = Res.string.action_delete
  map["action_pin"] = Res.string.action_pin
  map["action_unpin"] = Res.string.action_unpin
  map["active_session"] = Res.string.active_session
  map["ai_chat_history_loading_error"] = Res.string.ai_chat_history_loading_error
  map["aura_assistant"] = Res.string.aura_assistant
  map["cannot_connect_to_any_agent"] = Res.string.cannot_connect_to_any_agent
  map["close"] = Res.string.close
  map["confirm_remove_dialog_button_cancel"] = Res.string.confirm_remove_dialog_button_cancel
  map["confirm_remove_dialog_button_delete"] = Res.string.confirm_remove_dialog_button_delete
  map["confirm_remove_dialog_subtitle"] = Res.string.confirm_remove_dialog_subtitle
  map["confirm_remove_dialog_title"] = Res.string.confirm_remove_dialog_title
  map["context_dropped"] = Res.string.context_dropped
  map["date_today"] = Res.string.date_today
  map["date_yesterday"] = Res.string.date_yesterday
  map["default_title"] = Res.string.default_title
  map["dialog_status_details"] = Res.string.dialog_status_details
  map["dialog_title_change_hint"] = Res.string.dialog_title_change_hint
  map["dialog_title_change_title"] = Res.string.dialog_title_change_title
  map["dialog_title_changed_error"] = Res.string.dialog_title_changed_error
  map["dialog_title_changed_successfully"] = Res.string.dialog_title_changed_successfully
  map["dialog_title_too_long_error"] = Res.string.dialog_title_too_long_error
  map["dialogs_history_error_state_description"] = Res.string.dialogs_history_error_state_description
  map["dialogs_history_no_dialogs_button"] = Res.string.dialogs_history_no_dialogs_button
  map["dialogs_history_no_dialogs_description"] = Res.string.dialogs_history_no_dialogs_description
  map["dialogs_history_title"] = Res.string.dialogs_history_title
  map["drop_context"] = Res.string.drop_context
  // Registering this entry makes the handle available by key, but its record is read only when the
  // string is resolved.
  map["empty_string"] = Res.string.empty_string
  map["error_update_button"] = Res.string.error_update_button
  map["grade_cancel_header"] = Res.string.grade_cancel_header
  map["grade_close"] = Res.string.grade_close
  map["grade_comment_title"] = Res.string.grade_comment_title
  map["grade_continue"] = Res.string.grade_continue
  map["grade_error_final_message"] = Res.string.grade_error_final_message
  map["grade_error_message"] = Res.string.grade_error_message
  map["grade_message_error_final_message"] = Res.string.grade_message_error_final_message
  map["grade_rating_title"] = Res.string.grade_rating_title
  map["grade_reload"] = Res.string.grade_reload
  map["grade_send"] = Res.string.grade_send
  map["grade_skip"] = Res.string.grade_skip
  map["grade_stay_in_grade"] = Res.string.grade_stay_in_grade
  map["grade_step1_comment"] = Res.string.grade_step1_comment
  map["grade_step1_header"] = Res.string.grade_step1_header
  map["grade_step2_error"] = Res.string.grade_step2_error
  map["grade_step2_header"] = Res.string.grade_step2_header
  map["grade_step3_header"] = Res.string.grade_step3_header
  map["grade_step3_textfield_hint"] = Res.string.grade_step3_textfield_hint
  map["grade_step4_comment"] = Res.string.grade_step4_comment
  map["grade_step4_header"] = Res.string.grade_step4_header
  map["header_cancel_button"] = Res.string.header_cancel_button
  map["ixi_analizer"] = Res.string.ixi_analizer
  map["load_pdf_file_error_description"] = Res.string.load_pdf_file_error_description
  map["load_pdf_file_error_title"] = Res.string.load_pdf_file_error_title
  map["loading_chat"] = Res.string.loading_chat
  map["loading_error"] = Res.string.loading_error
  map["message_rating_cancel"] = Res.string.message_rating_cancel
  map["message_rating_confirm_cancel_no"] = Res.string.message_rating_confirm_cancel_no
  map["message_rating_confirm_cancel_title"] = Res.string.message_rating_confirm_cancel_title
  map["message_rating_confirm_cancel_yes"] = Res.string.message_rating_confirm_cancel_yes
  map["message_rating_title"] = Res.string.message_rating_title
  map["more"] = Res.string.more
  map["ok"] = Res.string.ok
  map["onboarding_all_shop_info_handled"] = Res.string.onboarding_all_shop_info_handled
  map["onboarding_ask_questions_on_ixi"] = Res.string.onboarding_ask_questions_on_ixi
  map["onboarding_continue"] = Res.string.onboarding_continue
  map["onboarding_open_chat"] = Res.string.onboarding_open_chat
  // With a map, the order of assignments matters only for duplicate keys, where the later one
  // wins. All 100 keys assigned here are distinct.
  map["onboarding_safe_time_with_new_aura_assistant"] = Res.string.onboarding_safe_time_with_new_aura_assistant
  map["onboarding_select_source"] = Res.string.onboarding_select_source
  // This is registered before its _description sibling, even though that sibling's bytes come
  // first in the file. Insertion order here has no link to byte offsets.
  map["onboarding_we_have_update"] = Res.string.onboarding_we_have_update
  map["onboarding_we_have_update_description"] = Res.string.onboarding_we_have_update_description
  map["pin_dialog_action_button"] = Res.string.pin_dialog_action_button
  map["pin_dialog_limit_confirm_button"] = Res.string.pin_dialog_limit_confirm_button
  map["pin_dialog_limit_description"] = Res.string.pin_dialog_limit_description
  map["pinned_dialog_list_header"] = Res.string.pinned_dialog_list_header
  map["powered_by"] = Res.string.powered_by
  map["processes_in_store"] = Res.string.processes_in_store
  map["remove_dialog_error_subtitle"] = Res.string.remove_dialog_error_subtitle
  map["remove_dialog_error_title"] = Res.string.remove_dialog_error_title
  map["retry_sending"] = Res.string.retry_sending
  map["save"] = Res.string.save
  map["sending_error"] = Res.string.sending_error
  map["session_closed"] = Res.string.session_closed
  map["show_more_text"] = Res.string.show_more_text
  map["text_question"] = Res.string.text_question
  map["thank_you_for_grade"] = Res.string.thank_you_for_grade
  map["transcribing_error"] = Res.string.transcribing_error
  map["try_again"] = Res.string.try_again
  map["tts_error_engine_unavailable"] = Res.string.tts_error_engine_unavailable
  map["tts_error_initialization_failed"] = Res.string.tts_error_initialization_failed
  map["tts_error_platform_not_supported"] = Res.string.tts_error_platform_not_supported
  map["tts_error_synthesis_failed"] = Res.string.tts_error_synthesis_failed
  map["tts_error_voice_data_missing"] = Res.string.tts_error_voice_data_missing
  map["tts_player_close"] = Res.string.tts_player_close
  map["tts_player_notice_no_word_boundaries"] = Res.string.tts_player_notice_no_word_boundaries
  map["tts_player_notice_paused_audio_focus"] = Res.string.tts_player_notice_paused_audio_focus
  map["tts_player_notice_paused_audio_route"] = Res.string.tts_player_notice_paused_audio_route
  map["tts_player_notice_paused_background"] = Res.string.tts_player_notice_paused_background
  map["tts_player_notice_paused_external"] = Res.string.tts_player_notice_paused_external
  // After the call, the map holds these 100 keys, each bound to the same instance that later reads
  // of the property return.
  map["tts_player_notice_paused_headphones"] = Res.string.tts_player_notice_paused_headphones
}
