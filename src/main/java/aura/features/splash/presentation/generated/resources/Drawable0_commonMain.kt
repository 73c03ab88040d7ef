/*
 * Declares this module's three drawables as lazily built resources, each with an id and one file
 * entry per variant. A collector registers all three by name into a map that the caller supplies.
 * Every file path starts with MD, so each one resolves under this module's composeResources
 * directory.
 */
package aura.features.splash.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same directory string that Res prepends in getUri and readBytes, so a relative path such as
 * drawable/ic_cyclone.xml names the same file either way.
 */
private const val MD: String = "composeResources/aura.features.splash.presentation.generated.resources/"

/**
 * Has one item with an empty qualifier set, so this vector XML file is the only variant and
 * carries no density or other qualifier.
 */
internal val Res.drawable.ic_cyclone: DrawableResource by lazy {
      DrawableResource(
    id = "drawable:ic_cyclone",
    items = setOf(
      ResourceItem(setOf(),
      "${MD}drawable/ic_cyclone.xml", -1, -1),
    )
)
    }

/**
 * Six PNG variants, one for each density qualifier from LDPI to XXXHDPI. Each variant sits in its
 * own drawable-<density> folder under MD, and the variant is picked from this set by density.
 */
internal val Res.drawable.ic_splash_aura_logo: DrawableResource by lazy {
      DrawableResource(
    id = "drawable:ic_splash_aura_logo",
    items = setOf(
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
      "${MD}drawable-hdpi/ic_splash_aura_logo.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.LDPI),
      "${MD}drawable-ldpi/ic_splash_aura_logo.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI),
      "${MD}drawable-mdpi/ic_splash_aura_logo.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI),
      "${MD}drawable-xhdpi/ic_splash_aura_logo.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
      "${MD}drawable-xxhdpi/ic_splash_aura_logo.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI),
      "${MD}drawable-xxxhdpi/ic_splash_aura_logo.png", -1, -1),
    )
)
    }

/**
 * Same six-density layout as the logo, with a file named ic_splash_aura_name.png in each density
 * folder.
 */
internal val Res.drawable.ic_splash_aura_name: DrawableResource by lazy {
      DrawableResource(
    id = "drawable:ic_splash_aura_name",
    items = setOf(
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI),
      "${MD}drawable-hdpi/ic_splash_aura_name.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.LDPI),
      "${MD}drawable-ldpi/ic_splash_aura_name.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI),
      "${MD}drawable-mdpi/ic_splash_aura_name.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI),
      "${MD}drawable-xhdpi/ic_splash_aura_name.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI),
      "${MD}drawable-xxhdpi/ic_splash_aura_name.png", -1, -1),
      ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI),
      "${MD}drawable-xxxhdpi/ic_splash_aura_name.png", -1, -1),
    )
)
    }

/**
 * Registers each drawable under its bare name, without the drawable: prefix that its id carries. A
 * put replaces any entry already stored under the same key.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_cyclone", Res.drawable.ic_cyclone)
  map.put("ic_splash_aura_logo", Res.drawable.ic_splash_aura_logo)
  map.put("ic_splash_aura_name", Res.drawable.ic_splash_aura_name)
}
