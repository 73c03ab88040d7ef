/*
 * Exposes name-keyed lookup maps for drawable, string, string-array, plural and font resources as
 * extension properties on Res. Each backing map holds no entries, so every lookup by name returns
 * null. The getters return the private mutable maps typed as read-only Map, so code outside this
 * file sees no mutating methods.
 */
package ru.x5.dalnetra.platform.core.barcode.generator.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Built once, on first read of the getter below; later reads reuse the same instance.
 */
private val allDrawableResourcesMap: MutableMap<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource> (
        
    )
}

/**
 * Returns the same lazily built map on every call rather than a copy.
 */
internal val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesMap

private val allStringResourcesMap: MutableMap<String, StringResource> by lazy {
    mutableMapOf<String, StringResource> (
        
    )
}

internal val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesMap

private val allStringArrayResourcesMap: MutableMap<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource> (
        
    )
}

internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesMap

private val allPluralStringResourcesMap: MutableMap<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource> (
        
    )
}

internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesMap

private val allFontResourcesMap: MutableMap<String, FontResource> by lazy {
    mutableMapOf<String, FontResource> (
        
    )
}

internal val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesMap
