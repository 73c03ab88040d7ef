/*
 * Declares the resources_common__save string on Res.string, built lazily on first read. It reads
 * bytes 10 through 47 of the shared strings file (offset 10, size 38).
 */
@file:OptIn(InternalResourceApi::class)

package aura.resources.common.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.resources.common.generated.resources/"

public val Res.string.resources_common__save: StringResource by lazy {
  StringResource("string:resources_common__save", "resources_common__save", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 38),
  ))
}
