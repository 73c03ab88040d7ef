/*
 * Builds, per resource kind, a name-to-resource lookup for the employee package's Res object.
 * Kotlin's lazy delegate creates each map once, on first read, and caches it. Drawables and
 * strings are filled by their collector functions; string arrays, plurals and fonts stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.employee.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

val Res.allDrawableResources: Map<String, DrawableResource>
  by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    // Reading this map also initialises every resource the collector touches, here the
    // avatar_photo drawable.
    _collectCommonMainDrawable0Resources(map)
    map
  }

val Res.allStringResources: Map<String, StringResource>
  by lazy {
    val map = mutableMapOf<String, StringResource>()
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
