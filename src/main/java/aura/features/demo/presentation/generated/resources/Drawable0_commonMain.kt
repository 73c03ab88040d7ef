/*
 * Declares nine drawable resources, each built lazily as a DrawableResource with one unqualified
 * ResourceItem that points at its own XML file under drawable/.
 * _collectCommonMainDrawable0Resources reads every property and stores it under its bare name, so
 * the id "drawable:logo" lands under the key "logo".
 */
package aura.features.demo.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This prefix matches the one in this package's Res, so Res.readBytes("drawable/logo.xml") and the
 * logo item resolve to the same file.
 */
private const val MD: String = "composeResources/aura.features.demo.presentation.generated.resources/"

public val Res.drawable.background_lines: DrawableResource by lazy {
      DrawableResource("drawable:background_lines", setOf(
          ResourceItem(setOf(), "${MD}drawable/background_lines.xml", -1, -1),
        ))
    }

public val Res.drawable.background_star: DrawableResource by lazy {
      DrawableResource("drawable:background_star", setOf(
          ResourceItem(setOf(), "${MD}drawable/background_star.xml", -1, -1),
        ))
    }

public val Res.drawable.logo: DrawableResource by lazy {
      DrawableResource("drawable:logo", setOf(
          ResourceItem(setOf(), "${MD}drawable/logo.xml", -1, -1),
        ))
    }

public val Res.drawable.logo_5ka: DrawableResource by lazy {
      DrawableResource("drawable:logo_5ka", setOf(
          ResourceItem(setOf(), "${MD}drawable/logo_5ka.xml", -1, -1),
        ))
    }

public val Res.drawable.logo_chiz: DrawableResource by lazy {
      DrawableResource("drawable:logo_chiz", setOf(
          ResourceItem(setOf(), "${MD}drawable/logo_chiz.xml", -1, -1),
        ))
    }

public val Res.drawable.logo_perek: DrawableResource by lazy {
      DrawableResource("drawable:logo_perek", setOf(
          ResourceItem(setOf(), "${MD}drawable/logo_perek.xml", -1, -1),
        ))
    }

public val Res.drawable.logo_x5: DrawableResource by lazy {
      DrawableResource("drawable:logo_x5", setOf(
          ResourceItem(setOf(), "${MD}drawable/logo_x5.xml", -1, -1),
        ))
    }

public val Res.drawable.title: DrawableResource by lazy {
      // The key "title" lives in this package's drawable map, so it does not clash with a string
      // of the same name, which is kept in a separate map.
      DrawableResource("drawable:title", setOf(
          ResourceItem(setOf(), "${MD}drawable/title.xml", -1, -1),
        ))
    }

public val Res.drawable.ic_logout: DrawableResource by lazy {
      DrawableResource("drawable:ic_logout", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_logout.xml", -1, -1),
        ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // put replaces the value on a repeated key, so each of the nine names must stay distinct or an
  // earlier drawable would drop out of the map.
  map.put("background_lines", Res.drawable.background_lines)
  map.put("background_star", Res.drawable.background_star)
  map.put("logo", Res.drawable.logo)
  map.put("logo_5ka", Res.drawable.logo_5ka)
  map.put("logo_chiz", Res.drawable.logo_chiz)
  map.put("logo_perek", Res.drawable.logo_perek)
  map.put("logo_x5", Res.drawable.logo_x5)
  map.put("title", Res.drawable.title)
  map.put("ic_logout", Res.drawable.ic_logout)
}
