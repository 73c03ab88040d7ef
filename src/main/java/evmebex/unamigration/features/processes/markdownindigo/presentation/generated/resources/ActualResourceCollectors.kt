/*
 * Builds lookup maps from resource key to resource object for drawables, strings, string arrays,
 * plurals and fonts, and exposes each as a read-only extension property on Res. Each map is filled
 * once inside a lazy block on its first read, and that instance is reused from then on. Strings
 * come from _collectCommonMainString0Resources. Plurals come from
 * _collectCommonMainPlurals0Resources, which adds markdown_indigo__products_count. The other three
 * maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val _allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      map
    }

public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = _allDrawableResources

private val _allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      // The collector mutates this map directly, so it must run before the map is returned.
      _collectCommonMainString0Resources(map)
      map
    }

public val Res.allStringResources: Map<String, StringResource>
  get() = _allStringResources

private val _allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      map
    }

public val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = _allStringArrayResources

private val _allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      // The getter reads Res.plurals.markdown_indigo__products_count, which builds that resource's
      // own lazy value if it has not been built yet.
      _collectCommonMainPlurals0Resources(map)
      map
    }

public val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = _allPluralStringResources

private val _allFontResources: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>()
      map
    }

public val Res.allFontResources: Map<String, FontResource>
  get() = _allFontResources
