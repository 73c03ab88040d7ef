/*
 * Declares the ds_confirm string on Res.string, built lazily. It reads 34 bytes from offset 10,
 * that is bytes 10 through 43 of the shared strings file, for every locale.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.common.ui.ds.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.common.ui.ds.generated.resources/"

public val Res.string.ds_confirm: StringResource by lazy {
  StringResource("string:ds_confirm", "ds_confirm", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 34),
  ))
}
