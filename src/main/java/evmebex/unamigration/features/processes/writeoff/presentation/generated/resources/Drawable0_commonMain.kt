/*
 * Declares one internal drawable, visible only inside this module, created lazily and cached. Its
 * single item carries no qualifiers and names a whole XML file rather than a byte range.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.writeoff.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.processes.writeoff.presentation.generated.resources/"

internal val Res.drawable.features_write_off__pencil: DrawableResource by lazy {
  DrawableResource("drawable:features_write_off__pencil", setOf(
    ResourceItem(setOf(), "${MD}drawable/features_write_off__pencil.xml", -1, -1),
  ))
}
