/*
 * Builds the name-to-resource lookup maps that the Res extension properties below return, one map
 * per resource kind. Only the string map gets entries, filled by
 * _collectCommonMainString0Resources; the drawable, string array, plural and font maps stay empty.
 * Each map lives in a private lazy val, so it is filled on first access and that same instance is
 * returned on every later read.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package brilerel.features.goods.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val lazyAllDrawableResources: Map<String, DrawableResource> by lazy {
    // Returned with no entries, so a lookup by any drawable name yields null.
    val map = mutableMapOf<String, DrawableResource>()
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // Adds the four goods_group strings keyed by their bare names. For example, "goods_group_row"
    // maps to Res.string.goods_group_row.
    _collectCommonMainString0Resources(map)
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}

@InternalResourceApi
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = lazyAllDrawableResources

/**
 * The first read runs the lazy block that fills the map; later reads skip it and return the same
 * filled map.
 */
@InternalResourceApi
internal actual val Res.allStringResources: Map<String, StringResource>
    get() = lazyAllStringResources

@InternalResourceApi
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = lazyAllStringArrayResources

@InternalResourceApi
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = lazyAllPluralStringResources

@InternalResourceApi
internal actual val Res.allFontResources: Map<String, FontResource>
    get() = lazyAllFontResources
