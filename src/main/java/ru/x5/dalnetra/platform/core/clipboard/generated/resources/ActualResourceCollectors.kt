/*
 * Exposes name-keyed lookup maps for drawable, string, string-array, plural and font resources as
 * extension properties on this package's Res. None of the backing maps holds an entry, so any
 * lookup by name returns null. Each map is created lazily on first access and then reused, and the
 * getters hand out the mutable maps typed as read-only Map, so code outside this file sees no
 * mutating methods.
 */
package ru.x5.dalnetra.platform.core.clipboard.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Created on first read of the getter below and cached afterward.
 */
private val allDrawableResourcesMap: MutableMap<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource> (
        
    )
}

/**
 * Returns the same cached instance on every call, not a copy.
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
