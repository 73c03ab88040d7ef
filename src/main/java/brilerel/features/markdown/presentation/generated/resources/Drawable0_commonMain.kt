/*
 * Declares the ic_menu and ic_qr_scanner XML drawables on Res.drawable. Each lazy value wraps one
 * unqualified item, and offset and size of -1 make the reader load the full file.
 */
@file:OptIn(InternalResourceApi::class)

package brilerel.features.markdown.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/brilerel.features.markdown.presentation.generated.resources/"

public val Res.drawable.ic_menu: DrawableResource by lazy {
  DrawableResource("drawable:ic_menu", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_menu.xml", -1, -1),
  ))
}

public val Res.drawable.ic_qr_scanner: DrawableResource by lazy {
  DrawableResource("drawable:ic_qr_scanner", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_qr_scanner.xml", -1, -1),
  ))
}
