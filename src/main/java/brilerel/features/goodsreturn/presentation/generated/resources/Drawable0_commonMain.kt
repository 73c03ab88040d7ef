/*
 * Declares the ic_chevron_left XML drawable on Res.drawable, built lazily. Offset and size of -1
 * tell the resource reader to load the whole file rather than a slice.
 */
@file:OptIn(InternalResourceApi::class)

package brilerel.features.goodsreturn.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/brilerel.features.goodsreturn.presentation.generated.resources/"

public val Res.drawable.ic_chevron_left: DrawableResource by lazy {
  DrawableResource("drawable:ic_chevron_left", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_chevron_left.xml", -1, -1),
  ))
}
