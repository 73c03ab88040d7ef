/*
 * Builds five read-only maps from name to resource for this package's Res object, one per resource
 * kind. Each map is built once, on first access, through lazy. Only the string map is filled: a
 * fresh mutable map is passed to _collectCommonMainString0Resources before it is returned. The
 * drawable, string-array, plural and font maps are returned empty, so any lookup in them gives
 * null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package taltavel.una_kmp.core.providers.errormessage.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@ExperimentalResourceApi
@InternalResourceApi
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    map
}

/**
 * The collector fills the map in place, and map is the block's last expression, so that filled map
 * becomes the cached value for every later read.
 */
@ExperimentalResourceApi
@InternalResourceApi
public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

@ExperimentalResourceApi
@InternalResourceApi
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

@ExperimentalResourceApi
@InternalResourceApi
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

@OptIn(ExperimentalResourceApi::class)
@InternalResourceApi
public actual val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}
