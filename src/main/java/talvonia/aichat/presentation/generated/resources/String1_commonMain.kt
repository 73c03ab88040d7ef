/*
 * Declares thirty-two lazy Res.string properties and a collector that puts every one into a
 * caller's map under its bare key. Each property holds a StringResource with one unqualified
 * ResourceItem, which names a byte range in the shared strings.commonMain.cvr file. In offset
 * order the ranges run from 9528 to 11570, and each one starts one byte after the previous one
 * ends. Because of that layout, the offsets and lengths here must stay in step with that file. A
 * property is built the first time it is read, or when the collector runs.
 */
package talvonia.aichat.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same directory prefix that Res.readBytes and Res.getUri add; every path in this file is MD plus
 * "values/strings.commonMain.cvr".
 */
private const val MD: String = "composeResources/talvonia.aichat.presentation.generated.resources/"

/**
 * Bytes 10464 to 10527. The previous range, web_view_load_error, ends at 10462, and the single
 * byte 10463 lies between them.
 */
public val Res.string.ai_chat_error_close_chat: StringResource by lazy {
      StringResource(
        "string:ai_chat_error_close_chat", "ai_chat_error_close_chat",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10464, 64),
        )
      )
    }

/**
 * 10464 + 64 + 1 = 10529, the same one-byte step found between every pair of neighbouring ranges.
 */
public val Res.string.aichat_greeting_message: StringResource by lazy {
      StringResource(
        "string:aichat_greeting_message", "aichat_greeting_message",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10529, 63),
        )
      )
    }

/**
 * Reads 68 bytes, 10593 through 10660.
 */
public val Res.string.clearHistoryDialogCancel: StringResource by lazy {
      StringResource(
        "string:clearHistoryDialogCancel", "clearHistoryDialogCancel",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10593, 68),
        )
      )
    }

/**
 * Bytes 10662 to 10734, 73 long.
 */
public val Res.string.clearHistoryDialogConfirm: StringResource by lazy {
      StringResource(
        "string:clearHistoryDialogConfirm", "clearHistoryDialogConfirm",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10662, 73),
        )
      )
    }

/**
 * Bytes 10736 to 10802, 67 long.
 */
public val Res.string.clearHistoryDialogTitle: StringResource by lazy {
      StringResource(
        "string:clearHistoryDialogTitle", "clearHistoryDialogTitle",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10736, 67),
        )
      )
    }

/**
 * At 93 bytes (10804 to 10896), the longest range in this file.
 */
public val Res.string.clearHistoryOperatorDialogConfirm: StringResource by lazy {
      StringResource(
        "string:clearHistoryOperatorDialogConfirm", "clearHistoryOperatorDialogConfirm",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10804, 93),
        )
      )
    }

/**
 * Bytes 10898 to 10984, 87 long.
 */
public val Res.string.clearHistoryOperatorDialogTitle: StringResource by lazy {
      StringResource(
        "string:clearHistoryOperatorDialogTitle", "clearHistoryOperatorDialogTitle",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10898, 87),
        )
      )
    }

/**
 * Bytes 10986 to 11055, 70 long.
 */
public val Res.string.dialog_title_change_cancel: StringResource by lazy {
      StringResource(
        "string:dialog_title_change_cancel", "dialog_title_change_cancel",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10986, 70),
        )
      )
    }

/**
 * Bytes 11057 to 11120, 64 long.
 */
public val Res.string.dialog_title_change_save: StringResource by lazy {
      StringResource(
        "string:dialog_title_change_save", "dialog_title_change_save",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11057, 64),
        )
      )
    }

/**
 * Bytes 11122 to 11206, 85 long.
 */
public val Res.string.dialogs_history_new_dialog_button: StringResource by lazy {
      StringResource(
        "string:dialogs_history_new_dialog_button", "dialogs_history_new_dialog_button",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11122, 85),
        )
      )
    }

/**
 * Bytes 11208 to 11257, 50 long.
 */
public val Res.string.grade_cancel_close: StringResource by lazy {
      StringResource(
        "string:grade_cancel_close", "grade_cancel_close",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11208, 50),
        )
      )
    }

/**
 * Bytes 11259 to 11315, 57 long.
 */
public val Res.string.grade_cancel_continue: StringResource by lazy {
      StringResource(
        "string:grade_cancel_continue", "grade_cancel_continue",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11259, 57),
        )
      )
    }

/**
 * At 34 bytes (11317 to 11350), the shortest range in this file.
 */
public val Res.string.grade_next: StringResource by lazy {
      StringResource(
        "string:grade_next", "grade_next",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11317, 34),
        )
      )
    }

/**
 * Bytes 11352 to 11400, 49 long.
 */
public val Res.string.grade_send_button: StringResource by lazy {
      StringResource(
        "string:grade_send_button", "grade_send_button",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11352, 49),
        )
      )
    }

/**
 * Bytes 11402 to 11451, 50 long.
 */
public val Res.string.grade_skip_comment: StringResource by lazy {
      StringResource(
        "string:grade_skip_comment", "grade_skip_comment",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11402, 50),
        )
      )
    }

/**
 * Bytes 11453 to 11502, 50 long.
 */
public val Res.string.grade_step3_button: StringResource by lazy {
      StringResource(
        "string:grade_step3_button", "grade_step3_button",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11453, 50),
        )
      )
    }

/**
 * Ends at 11504 + 67 - 1 = 11570, the highest byte any item in this file reads.
 */
public val Res.string.startNewChatDialogTitle: StringResource by lazy {
      StringResource(
        "string:startNewChatDialogTitle", "startNewChatDialogTitle",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 11504, 67),
        )
      )
    }

/**
 * Reading each property here runs its lazy initializer, so one call builds all thirty-two
 * StringResource objects. A caller's mutableMapOf keeps insertion order, so iteration follows
 * these puts. A key that is already present is replaced.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // The tts and web keys come first, in line with their lower offsets, which run from 9528 to
  // 10462.
  map.put("tts_player_notice_preparing", Res.string.tts_player_notice_preparing)
  map.put("tts_player_pause", Res.string.tts_player_pause)
  map.put("tts_player_play", Res.string.tts_player_play)
  map.put("tts_player_rewind_back", Res.string.tts_player_rewind_back)
  map.put("tts_player_rewind_forward", Res.string.tts_player_rewind_forward)
  map.put("tts_player_seek_bar", Res.string.tts_player_seek_bar)
  map.put("tts_player_speed", Res.string.tts_player_speed)
  map.put("tts_player_speed_value", Res.string.tts_player_speed_value)
  map.put("tts_player_word_position", Res.string.tts_player_word_position)
  map.put("tts_player_word_progress", Res.string.tts_player_word_progress)
  map.put("tts_player_word_total", Res.string.tts_player_word_total)
  map.put("tts_speak", Res.string.tts_speak)
  map.put("tts_speak_active", Res.string.tts_speak_active)
  map.put("unpin_dialog_action_button", Res.string.unpin_dialog_action_button)
  map.put("web_view_load_error", Res.string.web_view_load_error)
  // The keys of the properties declared above the collector follow, starting at offset 10464, just
  // past the tts and web block.
  map.put("ai_chat_error_close_chat", Res.string.ai_chat_error_close_chat)
  map.put("aichat_greeting_message", Res.string.aichat_greeting_message)
  map.put("clearHistoryDialogCancel", Res.string.clearHistoryDialogCancel)
  map.put("clearHistoryDialogConfirm", Res.string.clearHistoryDialogConfirm)
  map.put("clearHistoryDialogTitle", Res.string.clearHistoryDialogTitle)
  map.put("clearHistoryOperatorDialogConfirm", Res.string.clearHistoryOperatorDialogConfirm)
  map.put("clearHistoryOperatorDialogTitle", Res.string.clearHistoryOperatorDialogTitle)
  map.put("dialog_title_change_cancel", Res.string.dialog_title_change_cancel)
  map.put("dialog_title_change_save", Res.string.dialog_title_change_save)
  map.put("dialogs_history_new_dialog_button", Res.string.dialogs_history_new_dialog_button)
  map.put("grade_cancel_close", Res.string.grade_cancel_close)
  map.put("grade_cancel_continue", Res.string.grade_cancel_continue)
  map.put("grade_next", Res.string.grade_next)
  map.put("grade_send_button", Res.string.grade_send_button)
  map.put("grade_skip_comment", Res.string.grade_skip_comment)
  map.put("grade_step3_button", Res.string.grade_step3_button)
  map.put("startNewChatDialogTitle", Res.string.startNewChatDialogTitle)
}

/**
 * Lowest offset in this file: bytes 9528 to 9606, 79 long.
 */
public val Res.string.tts_player_notice_preparing: StringResource by lazy {
      StringResource(
        "string:tts_player_notice_preparing", "tts_player_notice_preparing",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9528, 79),
        )
      )
    }

/**
 * Bytes 9608 to 9647, 40 long.
 */
public val Res.string.tts_player_pause: StringResource by lazy {
      StringResource(
        "string:tts_player_pause", "tts_player_pause",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9608, 40),
        )
      )
    }

/**
 * Bytes 9649 to 9707, 59 long.
 */
public val Res.string.tts_player_play: StringResource by lazy {
      StringResource(
        "string:tts_player_play", "tts_player_play",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9649, 59),
        )
      )
    }

/**
 * Bytes 9709 to 9774, 66 long.
 */
public val Res.string.tts_player_rewind_back: StringResource by lazy {
      StringResource(
        "string:tts_player_rewind_back", "tts_player_rewind_back",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9709, 66),
        )
      )
    }

/**
 * Bytes 9776 to 9848, 73 long.
 */
public val Res.string.tts_player_rewind_forward: StringResource by lazy {
      StringResource(
        "string:tts_player_rewind_forward", "tts_player_rewind_forward",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9776, 73),
        )
      )
    }

/**
 * Bytes 9850 to 9920. The next range belongs to tts_player_speed_value, not tts_player_speed.
 */
public val Res.string.tts_player_seek_bar: StringResource by lazy {
      StringResource(
        "string:tts_player_seek_bar", "tts_player_seek_bar",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9850, 71),
        )
      )
    }

/**
 * Offset 9961 comes after tts_player_speed_value, which ends at 9959. In the file the two entries
 * are stored in the reverse of their order here.
 */
public val Res.string.tts_player_speed: StringResource by lazy {
      StringResource(
        "string:tts_player_speed", "tts_player_speed",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9961, 68),
        )
      )
    }

/**
 * Bytes 9922 to 9959, so its range sits between tts_player_seek_bar and tts_player_speed.
 */
public val Res.string.tts_player_speed_value: StringResource by lazy {
      StringResource(
        "string:tts_player_speed_value", "tts_player_speed_value",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9922, 38),
        )
      )
    }

/**
 * Bytes 10030 to 10081, 52 long.
 */
public val Res.string.tts_player_word_position: StringResource by lazy {
      StringResource(
        "string:tts_player_word_position", "tts_player_word_position",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10030, 52),
        )
      )
    }

/**
 * Bytes 10083 to 10150, 68 long.
 */
public val Res.string.tts_player_word_progress: StringResource by lazy {
      StringResource(
        "string:tts_player_word_progress", "tts_player_word_progress",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10083, 68),
        )
      )
    }

/**
 * Bytes 10152 to 10192. The next range belongs to tts_speak_active, which starts at 10194.
 */
public val Res.string.tts_player_word_total: StringResource by lazy {
      StringResource(
        "string:tts_player_word_total", "tts_player_word_total",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10152, 41),
        )
      )
    }

/**
 * Offset 10267 follows tts_speak_active, which ends at 10265. As with the speed pair, the file
 * stores the longer key first.
 */
public val Res.string.tts_speak: StringResource by lazy {
      StringResource(
        "string:tts_speak", "tts_speak",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10267, 41),
        )
      )
    }

/**
 * Bytes 10194 to 10265, placed before tts_speak even though it is declared after it.
 */
public val Res.string.tts_speak_active: StringResource by lazy {
      StringResource(
        "string:tts_speak_active", "tts_speak_active",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10194, 72),
        )
      )
    }

/**
 * Bytes 10309 to 10366, 58 long.
 */
public val Res.string.unpin_dialog_action_button: StringResource by lazy {
      StringResource(
        "string:unpin_dialog_action_button", "unpin_dialog_action_button",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10309, 58),
        )
      )
    }

/**
 * Bytes 10368 to 10462. The next range, ai_chat_error_close_chat at 10464, is declared near the
 * top of this file.
 */
public val Res.string.web_view_load_error: StringResource by lazy {
      StringResource(
        "string:web_view_load_error", "web_view_load_error",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10368, 95),
        )
      )
    }
