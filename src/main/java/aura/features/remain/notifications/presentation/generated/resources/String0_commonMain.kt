/*
 * Declares this module's four string resources as lazy StringResource values, each pointing at a
 * byte range in one shared strings file, and lets a caller register all four by name in a map it
 * supplies.
 */
package aura.features.remain.notifications.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

internal val Res.string.btn_activate: StringResource by lazy {
  // This item has no qualifiers and covers 36 bytes starting at offset 370, so it reads bytes 370
  // to 405 of the file.
  StringResource("string:btn_activate", "btn_activate", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 370, 36),
  ))
}

/**
 * Each key is the bare name without the string: prefix, and reading each property here builds its
 * lazy value; a key already in the map is replaced.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("banner_description", Res.string.banner_description)
  map.put("banner_grant_permission", Res.string.banner_grant_permission)
  map.put("banner_title", Res.string.banner_title)
  map.put("btn_activate", Res.string.btn_activate)
}

internal val Res.string.banner_description: StringResource by lazy {
  StringResource("string:banner_description", "banner_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 218),
  ))
}

internal val Res.string.banner_grant_permission: StringResource by lazy {
  StringResource("string:banner_grant_permission", "banner_grant_permission", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 229, 63),
  ))
}

internal val Res.string.banner_title: StringResource by lazy {
  StringResource("string:banner_title", "banner_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 293, 76),
  ))
}

/**
 * Matches the prefix that Res uses, so item paths and Res.readBytes point into the same directory.
 */
private const val MD: String = "composeResources/aura.features.remain.notifications.presentation.generated.resources/"
