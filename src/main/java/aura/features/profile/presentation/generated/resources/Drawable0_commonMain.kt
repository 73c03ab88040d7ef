/*
 * Declares the module's two drawable resources as extension properties built lazily, and registers
 * them by name for the drawable map in ActualResourceCollectors.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.profile.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * The path prefix for every item below, the same string that Res prepends in readBytes and getUri.
 */
private const val MD: String = "composeResources/aura.features.profile.presentation.generated.resources/"

internal val Res.drawable.avatar_photo: org.jetbrains.compose.resources.DrawableResource by lazy { 
  // An empty qualifier set with offset and size of -1 means one file, read whole, used in every
  // configuration.
  org.jetbrains.compose.resources.DrawableResource("drawable:avatar_photo", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/avatar_photo.jpeg", -1, -1),
    )
) }

internal val Res.drawable.ic_ideas_trophy: org.jetbrains.compose.resources.DrawableResource by lazy { 
  org.jetbrains.compose.resources.DrawableResource("drawable:ic_ideas_trophy", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}drawable/ic_ideas_trophy.png", -1, -1),
    )
) }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("avatar_photo", Res.drawable.avatar_photo)
  map.put("ic_ideas_trophy", Res.drawable.ic_ideas_trophy)
}
