/*
 * Declares one drawable resource, built lazily, that points at a whole vector XML file (offset and
 * length -1) under this module's prefix.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.shopequipment.filter.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evnetra.features.shopequipment.filter.presentation.generated.resources/"

public val Res.drawable.ic_unavailable: DrawableResource by lazy {
  DrawableResource("drawable:ic_unavailable", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_unavailable.xml", -1, -1),
  ))
}
