/*
 * Declares two drawable resources for this package, each as a lazy extension property on
 * Res.drawable, plus a collector that registers both by name in a map the caller supplies.
 */
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.core.ui.components.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

@ExperimentalResourceApi
private const val MD: String = "composeResources/taltavel.una_kmp.core.ui.components.generated.resources/"

/**
 * The id carries a "drawable:" prefix, but the collector keys the map by the bare name. Through
 * MD, the single item's path becomes
 * "composeResources/taltavel.una_kmp.core.ui.components.generated.resources/drawable/ic_una_white.xml".
 */
@ExperimentalResourceApi
internal val Res.drawable.ic_una_white: DrawableResource by lazy {
      DrawableResource("drawable:ic_una_white", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_una_white.xml", -1, -1),
      ))
    }

@ExperimentalResourceApi
internal val Res.drawable.ui_components_v2__ic_time: DrawableResource by lazy {
      DrawableResource("drawable:ui_components_v2__ic_time", setOf(
        ResourceItem(setOf(), "${MD}drawable/ui_components_v2__ic_time.xml", -1, -1),
      ))
    }

/**
 * put replaces any entry that has the same key, so calling this twice on one map still leaves two
 * entries, not four.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_una_white", Res.drawable.ic_una_white)
  map.put("ui_components_v2__ic_time", Res.drawable.ui_components_v2__ic_time)
}
