/*
 * Declares the employee package's single image resource as a lazy Res.drawable property and
 * registers it under its name for Res.allDrawableResources.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.employee.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/aura.features.employee.presentation.generated.resources/"

val Res.drawable.avatar_photo: DrawableResource by lazy {
  // Unlike the string items, this one names its own jpeg file and passes -1 for both range values.
  DrawableResource(
    "drawable:avatar_photo",
      setOf(
        ResourceItem(setOf(),
      "${MD}drawable/avatar_photo.jpeg", -1, -1),
      )
  )
}

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("avatar_photo", Res.drawable.avatar_photo)
}
