/*
 * Builds the same per-kind lazy maps as the other module's collectors, but here both the drawable
 * map and the string map are filled by collector functions on first read. The string-array, plural
 * and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.demo.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // The drawable map ends up with nine entries keyed by names such as "logo" or "ic_logout".
    // Because the collector reads every property, the first read of this map also creates each
    // drawable's lazy value.
    mutableMapOf<String, DrawableResource>().apply { 
        _collectCommonMainDrawable0Resources(this)
    }
}

@InternalResourceApi
public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply { 
        _collectCommonMainString0Resources(this)
    }
}

@InternalResourceApi
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

@InternalResourceApi
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

@InternalResourceApi
public actual val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}
