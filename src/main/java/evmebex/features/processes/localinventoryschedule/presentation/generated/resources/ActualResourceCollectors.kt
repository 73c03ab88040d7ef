/*
 * Builds, on first access, read-only maps from resource key to handle for each resource kind. Only
 * the string map is filled, through _collectCommonMainString0Resources; the drawable,
 * string-array, plural and font maps stay empty.
 */
package evmebex.features.processes.localinventoryschedule.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource> by
        lazy { mutableMapOf<String, DrawableResource>() }

/**
 * lazy runs the collector once, so every later read shares the same filled map. The map is mutable
 * inside but exposed as a read-only Map.
 */
internal val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      _collectCommonMainString0Resources(map)
      map
    }

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      mutableMapOf<String, StringArrayResource>()
    }

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      mutableMapOf<String, PluralStringResource>()
    }

internal val Res.allFontResources: Map<String, FontResource> by lazy {
      mutableMapOf<String, FontResource>()
    }
