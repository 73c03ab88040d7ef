/*
 * Provides name-keyed lookup tables of this module's resources, one each for drawables, strings,
 * string arrays, plurals and fonts. Each table is a map built inside a lazy block that returns it
 * without adding any entries, so every table is empty. Each is exposed through an extension
 * property on Res that delegates to its Lazy holder. The map is therefore created on first read,
 * and later reads return that same instance.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.pagination.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy block runs at most once under the default synchronized mode, so concurrent first reads
 * still share one map.
 */
@OptIn(ExperimentalResourceApi::class)
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy {
  val result = mutableMapOf<String, DrawableResource>()
  result
}

/**
 * Typed as a read-only Map, so callers of this property cannot add entries even though the backing
 * map is mutable.
 */
@OptIn(ExperimentalResourceApi::class)
actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

@OptIn(ExperimentalResourceApi::class)
private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy {
  val result = mutableMapOf<String, StringResource>()
  result
}

@OptIn(ExperimentalResourceApi::class)
actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

@OptIn(ExperimentalResourceApi::class)
private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> = lazy {
  val result = mutableMapOf<String, StringArrayResource>()
  result
}

@OptIn(ExperimentalResourceApi::class)
actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

@OptIn(ExperimentalResourceApi::class)
private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy {
  val result = mutableMapOf<String, PluralStringResource>()
  result
}

@OptIn(ExperimentalResourceApi::class)
actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

@OptIn(ExperimentalResourceApi::class)
private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy {
  val result = mutableMapOf<String, FontResource>()
  result
}

@OptIn(ExperimentalResourceApi::class)
actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
