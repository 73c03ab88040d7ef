/*
 * Declares two drawable handles for the second print settings package, each created lazily on
 * first read and pointing at one unqualified XML file under this package's composeResources
 * drawable folder.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources/"

/**
 * The id is "drawable:" plus the property name, and the file repeats that name with .xml; -1 for
 * offset and size means the whole file is read.
 */
public val Res.drawable.ic_features_print_settings__printer: DrawableResource by lazy {
  DrawableResource("drawable:ic_features_print_settings__printer", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_features_print_settings__printer.xml", -1, -1),
  ))
}

public val Res.drawable.ic_features_print_settings__thin_system_back_arrow: DrawableResource by lazy {
  DrawableResource("drawable:ic_features_print_settings__thin_system_back_arrow", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_features_print_settings__thin_system_back_arrow.xml", -1, -1),
  ))
}
