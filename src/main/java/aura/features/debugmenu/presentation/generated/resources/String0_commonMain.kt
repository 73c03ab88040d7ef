/*
 * Declares seven string resources, each built lazily on first access as a StringResource. Each has
 * a single ResourceItem with no qualifiers that names a byte range inside one shared
 * strings.commonMain.cvr file. _collectCommonMainString0Resources reads every one and puts it into
 * a caller's map under its bare name, which is the id without the "string:" prefix.
 */
package aura.features.debugmenu.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This prefix is the same folder Res.readBytes uses, so every item path stays inside this
 * package's resources.
 */
private const val MD: String = "composeResources/aura.features.debugmenu.presentation.generated.resources/"

public val Res.string.cancel: StringResource by lazy {
      // The two numbers are offset and length in the shared file: cancel covers bytes 10 to 47 and
      // debug_inspector starts at 49, so no two entries overlap.
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 38)
        ))
    }

public val Res.string.debug_inspector: StringResource by lazy {
      StringResource("string:debug_inspector", "debug_inspector", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49, 71)
        ))
    }

public val Res.string.five_post_menu_entry: StringResource by lazy {
      StringResource("string:five_post_menu_entry", "five_post_menu_entry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 121, 48)
        ))
    }

public val Res.string.save: StringResource by lazy {
      StringResource("string:save", "save", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 390, 36)
        ))
    }

public val Res.string.save_dialog_confirm: StringResource by lazy {
      StringResource("string:save_dialog_confirm", "save_dialog_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 170, 55)
        ))
    }

public val Res.string.save_dialog_description: StringResource by lazy {
      // This range runs from 226 to 388, just below save at 390, so these numbers must match the
      // file exactly; a longer text here would spill into save's range.
      StringResource("string:save_dialog_description", "save_dialog_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 226, 163)
        ))
    }

public val Res.string.title: StringResource by lazy {
      StringResource("string:title", "title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 427, 29)
        ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("cancel", Res.string.cancel)
  map.put("debug_inspector", Res.string.debug_inspector)
  map.put("five_post_menu_entry", Res.string.five_post_menu_entry)
  map.put("save", Res.string.save)
  map.put("save_dialog_confirm", Res.string.save_dialog_confirm)
  map.put("save_dialog_description", Res.string.save_dialog_description)
  map.put("title", Res.string.title)
}
