/*
 * Declares the ic_cyclone drawable as a lazily created resource pointing at
 * drawable/ic_cyclone.xml under this package's resource directory, and registers it by bare name
 * in a map the caller supplies.
 */
package brilerel.features.maincash.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String =
    "composeResources/brilerel.features.maincash.presentation.generated.resources/"

internal val Res.drawable.ic_cyclone: DrawableResource by lazy {
      DrawableResource("drawable:ic_cyclone", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_cyclone.xml", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key leaves out the drawable: prefix that the resource id carries.
  map.put("ic_cyclone", Res.drawable.ic_cyclone)
}
