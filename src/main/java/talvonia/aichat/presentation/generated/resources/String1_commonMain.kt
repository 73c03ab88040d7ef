package talvonia.aichat.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/talvonia.aichat.presentation.generated.resources/"

/**
 * Map keys are the bare names, matching each resource's second argument. This runs after the
 * String0 collector, so a repeated key takes this value.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a lazy property, so one call builds every StringResource below.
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
}

/**
 * Each item is a byte offset and length into strings.commonMain.cvr. Entries sit one byte apart:
 * 9528 + 79 = 9607, and the next one starts at 9608. Changing any text shifts every later offset,
 * so these pairs must change together with the file.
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

public val Res.string.tts_player_pause: StringResource by lazy {
      StringResource(
        "string:tts_player_pause", "tts_player_pause",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9608, 40),
        )
      )
    }

public val Res.string.tts_player_play: StringResource by lazy {
      StringResource(
        "string:tts_player_play", "tts_player_play",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9649, 59),
        )
      )
    }

public val Res.string.tts_player_rewind_back: StringResource by lazy {
      StringResource(
        "string:tts_player_rewind_back", "tts_player_rewind_back",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9709, 66),
        )
      )
    }

public val Res.string.tts_player_rewind_forward: StringResource by lazy {
      StringResource(
        "string:tts_player_rewind_forward", "tts_player_rewind_forward",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 9776, 73),
        )
      )
    }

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
 * In the file this entry follows tts_player_speed_value: 9922 + 38 = 9960, and this one starts at
 * 9961.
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
 * This entry comes right after tts_player_seek_bar (9850 + 71 = 9921), even though the puts list
 * it after tts_player_speed.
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

public val Res.string.tts_player_word_position: StringResource by lazy {
      StringResource(
        "string:tts_player_word_position", "tts_player_word_position",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10030, 52),
        )
      )
    }

public val Res.string.tts_player_word_progress: StringResource by lazy {
      StringResource(
        "string:tts_player_word_progress", "tts_player_word_progress",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10083, 68),
        )
      )
    }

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
 * In the file this entry follows tts_speak_active: 10194 + 72 = 10266, and this one starts at
 * 10267.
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
 * This entry follows tts_player_word_total (10152 + 41 = 10193), not tts_speak.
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
 * This range ends at 10368 + 95 = 10463, the highest offset in this file.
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
