/*
 * Builds, per resource kind, a map from resource name to resource object for this package's Res,
 * exposed as read-only extension properties. Each map is created on first read through a lazy
 * delegate, and Kotlin's default lazy mode runs each initializer at most once, even under
 * concurrent reads. The string and plural maps are filled at that moment by a collector call. The
 * drawable, string-array and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesLazy = lazy { mutableMapOf<String, DrawableResource>() }

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesLazy

/**
 * The collector receives the new map and adds entries to it before the map is published, so
 * readers never see it half filled.
 */
private val allStringResourcesLazy = lazy { mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) } }

/**
 * Typed as Map, so callers cannot add entries, although the object underneath is still mutable.
 */
internal actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesLazy

private val allStringArrayResourcesLazy = lazy { mutableMapOf<String, StringArrayResource>() }

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesLazy

/**
 * After the first read this map holds one entry, the plural registered by
 * _collectCommonMainPlurals0Resources under its name.
 */
private val allPluralStringResourcesLazy = lazy { mutableMapOf<String, PluralStringResource>().apply { _collectCommonMainPlurals0Resources(this) } }

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesLazy

private val allFontResourcesLazy = lazy { mutableMapOf<String, FontResource>() }

internal actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesLazy
