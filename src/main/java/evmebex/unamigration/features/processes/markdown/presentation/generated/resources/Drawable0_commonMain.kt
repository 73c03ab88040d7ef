/*
 * Exposes one drawable that is created on its first read and cached afterwards; its path is the MD
 * prefix plus drawable/ic_left_arrow.xml.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.markdown.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/"

/**
 * The empty qualifier set makes this single item the only candidate, whatever the locale or theme.
 */
public val Res.drawable.ic_left_arrow: DrawableResource by lazy {
  DrawableResource("drawable:ic_left_arrow", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_left_arrow.xml", -1, -1),
  ))
}
