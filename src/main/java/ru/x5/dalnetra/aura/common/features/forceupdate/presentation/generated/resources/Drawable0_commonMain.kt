/*
 * Declares the drawable img_force_update as a lazily built DrawableResource with one PNG variant
 * for each density from MDPI to XXXHDPI. It registers the drawable under its short name for the
 * allDrawableResources map. The Compose resources runtime picks the item whose DensityQualifier
 * suits the screen.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The root prefix for this module's resource files; each item path is MD plus a density folder and
 * the file name.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources/"
@OptIn(InternalResourceApi::class)
internal val Res.drawable.img_force_update: DrawableResource by lazy {
      // An offset and size of -1 tell the resource reader to read the whole PNG file rather than a
      // slice of it.
      DrawableResource("drawable:img_force_update",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/img_force_update.png", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/img_force_update.png", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/img_force_update.png", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/img_force_update.png", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/img_force_update.png", -1, -1),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key drops the "drawable:" prefix used in the resource id, so lookups use the plain name.
  map.put("img_force_update", Res.drawable.img_force_update)
}
