/*
 * Builds lookup maps, keyed by resource name, of this module's resources for each kind that Res
 * groups. Only the string map gets entries, by calling the common-main string collector. The
 * drawable, string-array, plural and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.main.processes.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Each map is built once, on first access, and that same instance is returned afterwards. Nothing
 * is added here, so callers get an empty map.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      map
    }

public val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      // The collector fills this map with the three string entries, keyed by their bare names.
      _collectCommonMainString0Resources(map)
      map
    }

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      map
    }

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      map
    }

public val Res.allFontResources: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>()
      map
    }
