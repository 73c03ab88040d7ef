/*
 * Builds, per resource kind, a name-to-resource lookup for this package's Res object. Kotlin's
 * lazy delegate fills each map once, on first read, and caches it. Only strings get entries, by
 * way of _collectCommonMainString0Resources; drawables, string arrays, plurals and fonts stay
 * empty maps.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.editshift.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

val Res.allDrawableResources: Map<String, DrawableResource>
  by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    map
  }

val Res.allStringResources: Map<String, StringResource>
  by lazy {
    val map = mutableMapOf<String, StringResource>()
    // This call reads every string property, so each of their own lazy values is created here as
    // well.
    _collectCommonMainString0Resources(map)
    map
  }

val Res.allStringArrayResources: Map<String, StringArrayResource>
  by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
  }

val Res.allPluralStringResources: Map<String, PluralStringResource>
  by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
  }

val Res.allFontResources: Map<String, FontResource>
  by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
  }
