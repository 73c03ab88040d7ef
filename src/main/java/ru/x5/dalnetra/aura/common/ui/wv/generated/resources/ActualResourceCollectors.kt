/*
 * Exposes, as extension properties on Res, one name-keyed map per resource kind: drawables,
 * strings, string arrays, plurals and fonts. Each getter reads a lazy delegate, so its map is
 * built once on first access and the same instance is returned afterwards. In this package every
 * delegate creates an empty map and adds nothing to it, so all five getters return empty maps. The
 * suppression lets these actual declarations stand without a matching expect declaration.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.ui.wv.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesDelegate.value

internal actual val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesDelegate.value

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesDelegate.value

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesDelegate.value

internal actual val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesDelegate.value

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still run this block only once.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
  val map = mutableMapOf<String, DrawableResource>(
  )
  map
}

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
  val map = mutableMapOf<String, StringResource>(
  )
  map
}

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
  val map = mutableMapOf<String, StringArrayResource>(
  )
  
  map
}

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
  val map = mutableMapOf<String, PluralStringResource>(
  )
  
  map
}

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
  val map = mutableMapOf<String, FontResource>(
  )
  map
}
