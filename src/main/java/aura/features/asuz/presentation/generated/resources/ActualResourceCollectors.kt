/*
 * Provides name-to-resource lookup tables for this package, one per resource kind, each filled
 * lazily on its first access. The string table holds every entry registered by
 * _collectCommonMainString0Resources. The other four tables are always empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package aura.features.asuz.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by
    lazy {
  // This table stays empty, so looking up any drawable name here returns null.
  val map = mutableMapOf<String, DrawableResource>()
  map
}

internal actual val Res.allStringResources: Map<String, StringResource> by
    lazy {
  val map = mutableMapOf<String, StringResource>()
  // Filling the map here makes each Res.string property it registers build its StringResource
  // during this first access.
  _collectCommonMainString0Resources(map)
  map
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    lazy {
  val map = mutableMapOf<String, StringArrayResource>()
  map
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    lazy {
  val map = mutableMapOf<String, PluralStringResource>()
  map
}

internal actual val Res.allFontResources: Map<String, FontResource> by
    lazy {
  val map = mutableMapOf<String, FontResource>()
  map
}
