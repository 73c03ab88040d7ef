/*
 * Declares the single lock drawable, a PNG file, as a lazily built DrawableResource, and registers
 * it in a caller's map under the key "lock".
 */
package aura.features.vpnlock.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.features.vpnlock.presentation.generated.resources/"

internal val Res.drawable.lock: DrawableResource by lazy {
      DrawableResource("drawable:lock",
    setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.vpnlock.presentation.generated.resources/drawable/lock.png", -1, -1),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("lock", Res.drawable.lock)
}
