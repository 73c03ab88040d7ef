/*
 * Provides read-only maps from resource name to resource for this package's Res object, one per
 * kind, each built lazily. The drawable and string maps are filled by collector functions that
 * write into a fresh mutable map. The string-array, plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package taltavel.una_kmp.core.ui.components.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The drawable collector reads Res.drawable.ic_una_white and
 * Res.drawable.ui_components_v2__ic_time, which are lazy themselves, so the first access here also
 * initializes both. After that the map holds two entries, keyed by bare names such as
 * "ic_una_white".
 */
@ExperimentalResourceApi
@InternalResourceApi
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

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
