/*
 * Keeps five lookup tables, one for each resource kind, that map a resource key to its resource
 * object, and exposes each as a read-only extension property on Res. Each table is built in a lazy
 * block on its first read and reused after that. Only the string table gets entries, which
 * _collectCommonMainString0Resources adds; the drawable, string-array, plural and font tables stay
 * empty, so every lookup in them yields null.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.supportrequests.catalog.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesMap: Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()
  map
}

val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesMap

private val allStringResourcesMap: Map<String, StringResource> by lazy {
  val map = mutableMapOf<String, StringResource>()
  // Fills the map in place before the lazy block returns it; with the default lazy mode this runs
  // once, even if several threads read the table at the same time.
  _collectCommonMainString0Resources(map)
  map
}

val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesMap

private val allStringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
  val map = mutableMapOf<String, StringArrayResource>()
  map
}

val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesMap

private val allPluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
  val map = mutableMapOf<String, PluralStringResource>()
  map
}

val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesMap

private val allFontResourcesMap: Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()
  map
}

val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesMap
