/*
 * Declares the avatar_photo drawable resource and registers it under its plain name in a map that
 * a caller passes in.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.employees.presentation.generated.resources/"

/**
 * The single ResourceItem has an empty qualifier set, so one jpeg file under the MD prefix serves
 * every configuration.
 */
public val Res.drawable.avatar_photo: DrawableResource by lazy { DrawableResource("drawable:avatar_photo", setOf(
      ResourceItem(setOf(), "${MD}drawable/avatar_photo.jpeg", -1, -1)
    )) }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
      // The key is the resource id without its "drawable:" prefix.
      map.put("avatar_photo", Res.drawable.avatar_photo)
    }
