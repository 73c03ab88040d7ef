/*
 * Declares the ic__panel_datamatrix XML drawable on Res.drawable, built lazily on first read. Its
 * lone unqualified item loads the whole file, because offset and size are both -1.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/"

public val Res.drawable.ic__panel_datamatrix: DrawableResource by lazy {
  DrawableResource("drawable:ic__panel_datamatrix", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic__panel_datamatrix.xml", -1, -1),
  ))
}
