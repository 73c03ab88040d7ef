/*
 * Builds lookup maps from resource key to resource object for drawables, strings, string arrays,
 * plurals and fonts, and exposes each as a read-only extension property on Res. Each map is filled
 * once inside a lazy block on first access, and that same instance is returned afterwards. Strings
 * come from two collector calls and plurals from _collectCommonMainPlurals0Resources. The
 * drawable, string array and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.markdown.presentation.generated.resources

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
      _collectCommonMainString0Resources(map)
      // Both collectors write into the same map with put, so if a key appears in both, the second
      // call's value replaces the first.
      _collectCommonMainString1Resources(map)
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
      // Adds one entry, markdown__digits, so the plural map holds exactly that key.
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
