/*
 * Declares the ic_cyclone drawable as a lazily created resource that points at its XML file under
 * the shared base path. It also registers the drawable by name for the all-drawables map.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.aura.sandbox.sample.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix joined with drawable/ic_cyclone.xml to form the item path below.
 */
private const val MD: String = "composeResources/ru.x5.aura.sandbox.sample.presentation.generated.resources/"

public val Res.drawable.ic_cyclone: DrawableResource by lazy {
  DrawableResource("drawable:ic_cyclone", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_cyclone.xml", -1, -1),
  ))
}

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_cyclone", Res.drawable.ic_cyclone)
}
