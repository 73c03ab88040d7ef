/*
 * Declares the halo_common_back XML drawable on Res.drawable, built once on first read from one
 * unqualified item. The -1 offset and size load the whole file.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.details.introductorytask.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.tasks.details.introductorytask.presentation.generated.resources/"

public val Res.drawable.halo_common_back: DrawableResource by lazy {
  DrawableResource("drawable:halo_common_back", setOf(
    ResourceItem(setOf(), "${MD}drawable/halo_common_back.xml", -1, -1),
  ))
}
