/*
 * Declares one FontResource per bundled font file as a lazily built extension property on
 * Res.font, with one file per font. Each resource's id is "font:" plus its name, and its single
 * item points to a .ttf file under the MD path prefix. _collectCommonMainFont0Resources adds all
 * of these resources to a caller's map under their bare names, which is how
 * ActualResourceCollectors fills Res.allFontResources. Nothing is built until a property or the
 * collector is first read.
 */
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.core.ui.theme.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared path prefix for every font file here; it matches the prefix Res.readBytes and Res.getUri
 * add to relative paths.
 */
private const val MD: String = "composeResources/taltavel.una_kmp.core.ui.theme.generated.resources/"

/**
 * The lazy delegate builds the FontResource on the first read of Res.font.nunito_bold and returns
 * that same instance on every later read.
 */
private val nunito_boldDelegate: Lazy<FontResource> = lazy {
      // The item has an empty qualifier set, so this one file is the font's only variant, at MD +
      // "font/nunito_bold.ttf".
      FontResource(
    id = "font:nunito_bold",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/nunito_bold.ttf", -1, -1)
)
  )
}

/**
 * Extension properties on the Res.font object give each font a dotted name without adding members
 * to Res itself.
 */
public val Res.font.nunito_bold: FontResource by nunito_boldDelegate

private val roboto_blackDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_black",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_black.ttf", -1, -1)
)
  )
}

/**
 * Like every font here, the id "font:roboto_black" differs from its collector key "roboto_black"
 * only by the "font:" prefix.
 */
public val Res.font.roboto_black: FontResource by roboto_blackDelegate

private val roboto_black_italicDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_black_italic",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_black_italic.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_black_italic: FontResource by roboto_black_italicDelegate

private val roboto_bold_italicDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_bold_italic",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_bold_italic.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_bold_italic: FontResource by roboto_bold_italicDelegate

private val roboto_italicDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_italic",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_italic.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_italic: FontResource by roboto_italicDelegate

private val roboto_lightDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_light",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_light.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_light: FontResource by roboto_lightDelegate

private val roboto_light_italicDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_light_italic",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_light_italic.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_light_italic: FontResource by roboto_light_italicDelegate

private val roboto_medium_italicDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_medium_italic",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_medium_italic.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_medium_italic: FontResource by roboto_medium_italicDelegate

private val roboto_thinDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_thin",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_thin.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_thin: FontResource by roboto_thinDelegate

private val roboto_thin_italicDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:roboto_thin_italic",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/roboto_thin_italic.ttf", -1, -1)
)
  )
}

public val Res.font.roboto_thin_italic: FontResource by roboto_thin_italicDelegate

/**
 * The file path is built from the resource name, so renaming a resource without renaming its .ttf
 * file breaks the lookup.
 */
private val x5_sans_boldDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:x5_sans_bold",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/x5_sans_bold.ttf", -1, -1)
)
  )
}

public val Res.font.x5_sans_bold: FontResource by x5_sans_boldDelegate

private val x5_sans_mediumDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:x5_sans_medium",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/x5_sans_medium.ttf", -1, -1)
)
  )
}

public val Res.font.x5_sans_medium: FontResource by x5_sans_mediumDelegate

private val x5_sans_regularDelegate: Lazy<FontResource> = lazy {
      FontResource(
    id = "font:x5_sans_regular",
  
    items = setOf(
      ResourceItem(setOf(), "${MD}font/x5_sans_regular.ttf", -1, -1)
)
  )
}

/**
 * This is the last font declared; a new font needs both a delegate with its property and a
 * matching put in the collector.
 */
public val Res.font.x5_sans_regular: FontResource by x5_sans_regularDelegate

/**
 * Adds all thirteen fonts to the given map. For example, the key "roboto_thin" maps to the
 * resource whose id is "font:roboto_thin". Because put replaces the value for an existing key,
 * calling it twice leaves the same entries. Each put reads the property, so every delegate is
 * built by the time this returns.
 */
@InternalResourceApi
public fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("nunito_bold", Res.font.nunito_bold)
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
  // Key order only matters for iteration; lookups by name do not depend on it.
  map.put("x5_sans_regular", Res.font.x5_sans_regular)
}
