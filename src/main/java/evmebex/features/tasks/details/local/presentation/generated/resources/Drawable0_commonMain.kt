/*
 * Declares two public XML drawables on Res.drawable, halo_ic_filter_ascending and
 * halo_ic_filter_descending. Each is built lazily from a single unqualified item, and its offset
 * and size of -1 load the whole file.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.details.local.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.tasks.details.local.presentation.generated.resources/"

public val Res.drawable.halo_ic_filter_ascending: DrawableResource by lazy {
  DrawableResource("drawable:halo_ic_filter_ascending", setOf(
    ResourceItem(setOf(), "${MD}drawable/halo_ic_filter_ascending.xml", -1, -1),
  ))
}

/**
 * This is a separate resource from the ascending one, with its own id and its own file.
 */
public val Res.drawable.halo_ic_filter_descending: DrawableResource by lazy {
  DrawableResource("drawable:halo_ic_filter_descending", setOf(
    ResourceItem(setOf(), "${MD}drawable/halo_ic_filter_descending.xml", -1, -1),
  ))
}
