/*
 * Declares the ic_cyclone drawable and a collector that puts it into the all-drawables map under
 * its name.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources/"

/**
 * Built lazily once; its single item has an empty qualifier set and a path made from the MD prefix
 * plus drawable/ic_cyclone.xml.
 */
val Res.drawable.ic_cyclone: DrawableResource by lazy {
      DrawableResource("drawable:ic_cyclone", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_cyclone.xml", -1, -1),
      )
    )
  }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_cyclone", Res.drawable.ic_cyclone)
}
