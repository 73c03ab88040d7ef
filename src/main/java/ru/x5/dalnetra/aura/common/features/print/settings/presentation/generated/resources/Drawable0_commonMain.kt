/*
 * Declares three drawable resource handles for the print settings screens, each built lazily on
 * first access and then reused, and each pointing at one unqualified XML file under this package's
 * composeResources drawable folder.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources/"

internal val Res.drawable.arrow_back_24px: DrawableResource by lazy {
  // An offset and size of -1 make the reader load the whole file rather than a byte slice of it.
  DrawableResource("drawable:arrow_back_24px", setOf(
    ResourceItem(setOf(), "${MD}drawable/arrow_back_24px.xml", -1, -1),
  ))
}

internal val Res.drawable.info_24px: DrawableResource by lazy {
  DrawableResource("drawable:info_24px", setOf(
    ResourceItem(setOf(), "${MD}drawable/info_24px.xml", -1, -1),
  ))
}

internal val Res.drawable.settings_fill: DrawableResource by lazy {
  DrawableResource("drawable:settings_fill", setOf(
    ResourceItem(setOf(), "${MD}drawable/settings_fill.xml", -1, -1),
  ))
}
