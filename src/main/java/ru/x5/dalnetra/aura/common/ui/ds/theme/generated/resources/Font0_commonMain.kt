/*
 * Declares twelve font resources as extension properties on Res.font, each built lazily from one
 * .ttf file under a shared resource prefix with an empty qualifier set, so the same file serves
 * every locale, theme and density. _collectCommonMainFont0Resources then registers all twelve in a
 * caller-supplied map under their bare names, which forces each lazy property to initialise.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Ends in a slash because every path below is appended without a separator; Res.readBytes and
 * Res.getUri prepend the same prefix, so both resolve the same files.
 */
private const val MD: String =
    "composeResources/ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources/"

/**
 * The lazy delegate builds the FontResource on first read and returns that same instance
 * afterwards; its id carries a "font:" prefix that the map keys in the collector leave out.
 */
@OptIn(InternalResourceApi::class)
public val Res.font.roboto_black: FontResource by lazy { FontResource("font:roboto_black",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_black.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_black_italic: FontResource by lazy { FontResource("font:roboto_black_italic",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_black_italic.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_bold_italic: FontResource by lazy { FontResource("font:roboto_bold_italic",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_bold_italic.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_italic: FontResource by lazy { FontResource("font:roboto_italic",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_italic.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_light: FontResource by lazy { FontResource("font:roboto_light",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_light.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_light_italic: FontResource by lazy { FontResource("font:roboto_light_italic",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_light_italic.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_medium_italic: FontResource by lazy { FontResource("font:roboto_medium_italic",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_medium_italic.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_thin: FontResource by lazy { FontResource("font:roboto_thin",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_thin.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.roboto_thin_italic: FontResource by lazy { FontResource("font:roboto_thin_italic",
        setOf(ResourceItem(setOf(),
    "${MD}font/roboto_thin_italic.ttf", -1, -1),)) }

/**
 * The x5_sans properties follow the same pattern as the roboto ones and differ only in id and file
 * name.
 */
@OptIn(InternalResourceApi::class)
public val Res.font.x5_sans_bold: FontResource by lazy { FontResource("font:x5_sans_bold",
        setOf(ResourceItem(setOf(),
    "${MD}font/x5_sans_bold.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.x5_sans_medium: FontResource by lazy { FontResource("font:x5_sans_medium",
        setOf(ResourceItem(setOf(),
    "${MD}font/x5_sans_medium.ttf", -1, -1),)) }

@OptIn(InternalResourceApi::class)
public val Res.font.x5_sans_regular: FontResource by lazy { FontResource("font:x5_sans_regular",
        setOf(ResourceItem(setOf(),
    "${MD}font/x5_sans_regular.ttf", -1, -1),)) }

/**
 * Fills the given map rather than returning one, so a caller can merge several collectors into one
 * map; put replaces any earlier entry with the same key, and callers must opt in to
 * InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("roboto_black", Res.font.roboto_black)
  map.put("roboto_black_italic", Res.font.roboto_black_italic)
  map.put("roboto_bold_italic", Res.font.roboto_bold_italic)
  map.put("roboto_italic", Res.font.roboto_italic)
  map.put("roboto_light", Res.font.roboto_light)
  map.put("roboto_light_italic", Res.font.roboto_light_italic)
  map.put("roboto_medium_italic", Res.font.roboto_medium_italic)
  map.put("roboto_thin", Res.font.roboto_thin)
  map.put("roboto_thin_italic", Res.font.roboto_thin_italic)
  map.put("x5_sans_bold", Res.font.x5_sans_bold)
  map.put("x5_sans_medium", Res.font.x5_sans_medium)
  map.put("x5_sans_regular", Res.font.x5_sans_regular)
}
