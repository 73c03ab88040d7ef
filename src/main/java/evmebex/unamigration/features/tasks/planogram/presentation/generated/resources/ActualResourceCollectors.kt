/*
 * Builds, on first access, name-keyed lookup maps for five resource kinds of Res. Only the string
 * map and the plural map are filled, each by a single collector call. The drawable, string-array
 * and font maps stay empty. A LinkedHashMap keeps entries in the order the collectors insert them.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.planogram.presentation.generated.resources

import java.util.LinkedHashMap

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  val map = LinkedHashMap<String, DrawableResource>()
  return@lazy map
}

public val Res.allStringResources: Map<String, StringResource> by lazy {
  val map = LinkedHashMap<String, StringResource>()
  // The collector fills the map once inside the lazy block, so every later read returns this same
  // populated instance.
  _collectCommonMainString0Resources(map)
  return@lazy map
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  val map = LinkedHashMap<String, StringArrayResource>()
  return@lazy map
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  val map = LinkedHashMap<String, PluralStringResource>()
  // Plural names registered by the collector become the keys of this map.
  _collectCommonMainPlurals0Resources(map)
  return@lazy map
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
  val map = LinkedHashMap<String, FontResource>()
  return@lazy map
}
