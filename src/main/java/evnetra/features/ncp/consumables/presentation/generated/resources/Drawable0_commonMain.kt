/*
 * Declares five drawable resources, each built lazily on first use. Each one is a whole vector XML
 * file in the drawable folder under this module's prefix, with no qualifiers, so a single file
 * serves every configuration.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.ncp.consumables.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix shared by every drawable path here.
 */
private const val MD: String = "composeResources/evnetra.features.ncp.consumables.presentation.generated.resources/"

val Res.drawable.common_ic_arrow_back_24: DrawableResource by lazy {
  // An offset and length of -1 make the whole file the resource, rather than a slice of a packed
  // file.
  DrawableResource("drawable:common_ic_arrow_back_24", setOf(
    ResourceItem(setOf(), "${MD}drawable/common_ic_arrow_back_24.xml", -1, -1),
  ))
}

val Res.drawable.consumables_arrow_left: DrawableResource by lazy {
  DrawableResource("drawable:consumables_arrow_left", setOf(
    ResourceItem(setOf(), "${MD}drawable/consumables_arrow_left.xml", -1, -1),
  ))
}

val Res.drawable.consumables_broom: DrawableResource by lazy {
  DrawableResource("drawable:consumables_broom", setOf(
    ResourceItem(setOf(), "${MD}drawable/consumables_broom.xml", -1, -1),
  ))
}

val Res.drawable.consumables_large_empty_cart: DrawableResource by lazy {
  DrawableResource("drawable:consumables_large_empty_cart", setOf(
    ResourceItem(setOf(), "${MD}drawable/consumables_large_empty_cart.xml", -1, -1),
  ))
}

val Res.drawable.consumables_three_dots_vertical: DrawableResource by lazy {
  DrawableResource("drawable:consumables_three_dots_vertical", setOf(
    ResourceItem(setOf(), "${MD}drawable/consumables_three_dots_vertical.xml", -1, -1),
  ))
}
