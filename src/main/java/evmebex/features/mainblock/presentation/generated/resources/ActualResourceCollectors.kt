/*
 * Backs the Res extension properties below with maps from resource name to Compose resource, one
 * map per resource kind. Each map is built once, on first read, through a lazy delegate, and its
 * getter hands back that same cached map on every later read. Only the string map gets entries
 * here, through a collector call; the other four are returned exactly as built.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.mainblock.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The default lazy mode is synchronized, so the collector runs only once even if threads race on
 * first access.
 */
private val allStringResourcesLazy: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

/**
 * Nothing is added to this map or the three below, so any lookup in them yields null.
 */
private val allStringArrayResourcesLazy: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

private val allPluralStringResourcesLazy: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

private val allDrawableResourcesLazy: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    map
}

private val allFontResourcesLazy: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}

public actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesLazy

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesLazy

public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy

public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesLazy
