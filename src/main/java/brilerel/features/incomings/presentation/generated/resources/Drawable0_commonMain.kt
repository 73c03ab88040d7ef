/*
 * Declares two public XML drawables on Res.drawable. Each is built lazily on first read from one
 * unqualified item, whose offset and size of -1 mean the whole file.
 */
@file:OptIn(InternalResourceApi::class)

package brilerel.features.incomings.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/brilerel.features.incomings.presentation.generated.resources/"

public val Res.drawable.ic_epn_arrow_back: DrawableResource by lazy {
  DrawableResource("drawable:ic_epn_arrow_back", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_epn_arrow_back.xml", -1, -1),
  ))
}

/**
 * This path differs from the one above only in its file name; both share the MD prefix.
 */
public val Res.drawable.ic_x_round: DrawableResource by lazy {
  DrawableResource("drawable:ic_x_round", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_x_round.xml", -1, -1),
  ))
}
