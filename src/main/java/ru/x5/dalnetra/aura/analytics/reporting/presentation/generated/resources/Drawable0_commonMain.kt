/*
 * Declares the ic_arrow_left drawable, found through one XML path under this module's resource
 * prefix.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This prefix is shared by every resource path declared here.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * Built lazily on first access and reused after that.
 */
internal val Res.drawable.ic_arrow_left: DrawableResource by lazy {
  DrawableResource("drawable:ic_arrow_left", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_arrow_left.xml", -1, -1),
  ))
}
