/*
 * Builds one name-keyed lookup map per resource kind and attaches each to Res as a lazy extension
 * property. Each map is filled once, on first read, and then reused. The drawable, string array
 * and font maps stay empty. The string and plural maps are passed to their collector functions
 * before being returned as read-only Maps.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.fivepost.obtaincargoes.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()
  map
}

internal val Res.allStringResources: Map<String, StringResource> by lazy {
  val map = mutableMapOf<String, StringResource>()
  // The map is filled here, before the lazy value is returned, so the first read already holds
  // every entry the collector adds.
  _collectCommonMainString0Resources(map)
  map
}

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  val map = mutableMapOf<String, StringArrayResource>()
  map
}

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  val map = mutableMapOf<String, PluralStringResource>()
  // Keys here are the bare plural names, without the "plurals:" prefix carried in each resource's
  // own key.
  _collectCommonMainPlurals0Resources(map)
  map
}

internal val Res.allFontResources: Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()
  map
}
