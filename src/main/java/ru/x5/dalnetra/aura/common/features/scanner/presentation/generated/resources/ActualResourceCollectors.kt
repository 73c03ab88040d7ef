/*
 * Exposes five read-only name-to-resource maps on Res, one per resource kind, each backed by a
 * private lazy delegate that builds the map on first read and caches it. Only the string map is
 * filled, by handing its mutable map to _collectCommonMainString0Resources; the drawable, string
 * array, plural and font maps are returned empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Lazy runs this builder once, synchronized by default, so every later read returns the same map
 * instance.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    
    map
}

public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate
private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
    val map = mutableMapOf<String, StringResource>()
    // The collector runs before the map is returned, so no reader can see the map before this call
    // has finished.
    _collectCommonMainString0Resources(map)
    map
}

public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate
private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    
    map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    
    map
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
    val map = mutableMapOf<String, FontResource>()
    
    map
}

public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
