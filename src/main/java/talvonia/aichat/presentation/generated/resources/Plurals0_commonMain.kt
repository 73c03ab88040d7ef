/*
 * Registers the show_more_files plural as a lazy Res.plurals property and adds it under its bare
 * key to the caller's map.
 */
package talvonia.aichat.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/talvonia.aichat.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("show_more_files", Res.plurals.show_more_files)
}

/**
 * Offset 10 and length 199 select bytes 10 through 208 of the shared strings file, well below
 * string entries such as tts_player_notice_preparing at 9528.
 */
public val Res.plurals.show_more_files: PluralStringResource by lazy {
      PluralStringResource(
        "plurals:show_more_files",
        "show_more_files",
        setOf(
          ResourceItem(setOf(),
            "${MD}values/strings.commonMain.cvr", 10, 199),
        )
      )
    }
