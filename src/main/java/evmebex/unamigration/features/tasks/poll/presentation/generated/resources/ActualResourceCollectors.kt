/*
 * Builds, on first access, name-keyed lookup maps for five resource kinds of Res. Only the string
 * map is filled, by one collector call. The drawable, string-array, plural and font maps are
 * returned empty. A LinkedHashMap keeps insertion order.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.poll.presentation.generated.resources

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
  // The collector runs once, inside the lazy block, so repeated reads share one filled map.
  _collectCommonMainString0Resources(map)
  return@lazy map
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  val map = LinkedHashMap<String, StringArrayResource>()
  return@lazy map
}

/**
 * No collector is called here, so this map stays empty.
 */
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  val map = LinkedHashMap<String, PluralStringResource>()
  return@lazy map
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
  val map = LinkedHashMap<String, FontResource>()
  return@lazy map
}
