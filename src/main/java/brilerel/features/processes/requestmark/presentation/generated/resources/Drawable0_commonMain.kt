/*
 * Declares the ic_print XML drawable on Res.drawable, built once on first read. Its single item
 * carries no qualifiers and -1 for offset and size, so the whole file is loaded.
 */
@file:OptIn(InternalResourceApi::class)

package brilerel.features.processes.requestmark.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/brilerel.features.processes.requestmark.presentation.generated.resources/"

public val Res.drawable.ic_print: DrawableResource by lazy {
  DrawableResource("drawable:ic_print", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_print.xml", -1, -1),
  ))
}
