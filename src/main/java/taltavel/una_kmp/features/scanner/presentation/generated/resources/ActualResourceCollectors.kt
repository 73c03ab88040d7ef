/*
 * Provides name-keyed lookup maps over this package's resources, one for each kind. Each map is
 * filled on its first read and then cached by lazy. Only the string map gets entries, which the
 * collector function copies in. The other four maps stay empty, so lookups in them return null.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package taltavel.una_kmp.features.scanner.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>()
}

val Res.allStringResources: Map<String, StringResource> by lazy {
  // apply runs the collector on the new map before lazy caches it, so the first reader already
  // sees every key.
  mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) }
}

val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}

val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}
