/*
 * Declares one internal XML drawable on Res.drawable, visible only inside this module and built
 * lazily. Offset and size of -1 make the reader load the whole file.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.details.bakery.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.tasks.details.bakery.presentation.generated.resources/"

internal val Res.drawable.common_ui_ic_16_settings_mono: DrawableResource by lazy {
  DrawableResource("drawable:common_ui_ic_16_settings_mono", setOf(
    ResourceItem(setOf(), "${MD}drawable/common_ui_ic_16_settings_mono.xml", -1, -1),
  ))
}
