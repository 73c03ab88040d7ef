/*
 * Exposes two drawables as extension properties on Res.drawable, each built once on first access
 * through lazy and then reused.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.manufacture.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/"

/**
 * Offset and size of -1 mark the item as a whole XML file, not a byte range inside a packed file
 * like the strings' .cvr.
 */
public val Res.drawable.ic_back: DrawableResource by lazy {
  DrawableResource("drawable:ic_back", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_back.xml", -1, -1),
  ))
}

public val Res.drawable.ic_time: DrawableResource by lazy {
  DrawableResource("drawable:ic_time", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_time.xml", -1, -1),
  ))
}
