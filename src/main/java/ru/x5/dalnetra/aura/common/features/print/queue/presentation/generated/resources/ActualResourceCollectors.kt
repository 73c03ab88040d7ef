/*
 * Supplies the name-to-resource maps for this package's Res, one per resource kind, exposed as
 * read-only extension properties. Each map is created lazily on first read. No initializer calls a
 * collector, so all five maps stay empty and any lookup by name returns null. The private lazy
 * holders are reachable only through the delegated properties.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.print.queue.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesLazy = lazy { mutableMapOf<String, DrawableResource>() }

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesLazy

private val allStringResourcesLazy = lazy { mutableMapOf<String, StringResource>() }

internal actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesLazy

private val allStringArrayResourcesLazy = lazy { mutableMapOf<String, StringArrayResource>() }

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesLazy

private val allPluralStringResourcesLazy = lazy { mutableMapOf<String, PluralStringResource>() }

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesLazy

private val allFontResourcesLazy = lazy { mutableMapOf<String, FontResource>() }

/**
 * Like the other four maps, this one is empty once created, so iterating it yields nothing.
 */
internal actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesLazy
