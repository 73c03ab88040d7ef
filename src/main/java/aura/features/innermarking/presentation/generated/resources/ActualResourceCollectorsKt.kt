/*
 * Gathers this module's resources into per-kind name-to-resource maps on Res, each built lazily
 * once and then reused. Two kinds are filled here. The string map is filled by
 * _collectCommonMainString0Resources, and the plural map by _collectCommonMainPlurals0Resources.
 * The drawable, string array and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.innermarking.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
  mutableMapOf<String, DrawableResource>().also { map ->
    
  }
}

public val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
  mutableMapOf<String, StringResource>().also { map ->
    _collectCommonMainString0Resources(map)
  }
}

public val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
  mutableMapOf<String, StringArrayResource>().also { map ->
    
  }
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

/**
 * The collector reads Res.plurals.features_inner_marking__positions_count, so building this map
 * also triggers that resource's own lazy delegate if it has not run yet.
 */
private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
  mutableMapOf<String, PluralStringResource>().also { map ->
    _collectCommonMainPlurals0Resources(map)
  }
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

/**
 * The block adds no entries, so allFontResources is empty, like the drawable and string array maps
 * above.
 */
private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
  mutableMapOf<String, FontResource>().also { map ->
    
  }
}

public val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
