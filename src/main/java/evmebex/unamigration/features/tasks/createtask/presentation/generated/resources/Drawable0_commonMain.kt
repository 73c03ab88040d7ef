/*
 * Declares one internal drawable that is built on first access through lazy. Its one unqualified
 * item points at the whole ic_close.xml file under this package's MD prefix.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.createtask.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.createtask.presentation.generated.resources/"

internal val Res.drawable.ic_close: DrawableResource by lazy {
  DrawableResource("drawable:ic_close", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_close.xml", -1, -1),
  ))
}
