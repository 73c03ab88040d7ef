/*
 * Declares two internal drawables, readable only inside this module, each a lazily created
 * DrawableResource with one unqualified item that names a whole XML file.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.planogram.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.processes.planogram.presentation.generated.resources/"

/**
 * The resource object is created on first read and only once, because Kotlin's default lazy is
 * synchronized.
 */
internal val Res.drawable.common_ic_back: DrawableResource by lazy {
  DrawableResource("drawable:common_ic_back", setOf(
    ResourceItem(setOf(), "${MD}drawable/common_ic_back.xml", -1, -1),
  ))
}

internal val Res.drawable.common_ic_filter: DrawableResource by lazy {
  DrawableResource("drawable:common_ic_filter", setOf(
    ResourceItem(setOf(), "${MD}drawable/common_ic_filter.xml", -1, -1),
  ))
}
