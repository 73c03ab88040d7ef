/*
 * Declares the ic_barcode_scanner XML drawable on Res.drawable, built lazily on first read; its
 * single item has no qualifiers, and offset and size of -1 make the reader load the whole file.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.inventory.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/"

val Res.drawable.ic_barcode_scanner: DrawableResource by lazy {
  DrawableResource("drawable:ic_barcode_scanner", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_barcode_scanner.xml", -1, -1),
  ))
}
