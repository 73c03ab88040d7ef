/*
 * Builds the per-type resource registries that Res exposes for this module. Each registry is
 * created on first access through a lazy delegate and then reused. Only the string registry gets
 * content, from a collector function called inside its initializer. The drawable, string array,
 * plural and font registries stay empty maps, and each public extension getter just returns its
 * cached map.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package evmebex.features.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Nothing in this file writes to this map, so allDrawableResources yields a map of size zero.
 */
private val allDrawableResourcesCache: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesCache

private val allStringResourcesCache: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
// Runs once, inside the lazy initializer, so the collector has filled the map before any reader
// sees it.
_collectCommonMainString0Resources(this)
    }
}

public actual val Res.allStringResources:
    Map<String, StringResource>
        get() = allStringResourcesCache

private val allStringArrayResourcesCache: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

public actual val Res.allStringArrayResources:
    Map<String, StringArrayResource>
        get() = allStringArrayResourcesCache

private val allPluralStringResourcesCache: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

public actual val Res.allPluralStringResources:
    Map<String, PluralStringResource>
        get() = allPluralStringResourcesCache

private val allFontResourcesCache: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}

public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesCache
