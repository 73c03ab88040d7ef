/*
 * Supplies the platform values for the five all*Resources extensions on Res, each a read-only Map
 * keyed by resource name. Every map here is an empty LinkedHashMap built inside a lazy delegate.
 * The first read of a getter creates its map, and later reads return that same instance. Any
 * lookup by key yields null, and iteration yields nothing.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package taltavel.una_kmp.core.ui.icons.generated.resources

import java.util.LinkedHashMap

/**
 * A lazy block with no mode argument is synchronized, so concurrent first reads still build only
 * one map.
 */
private val allDrawableResourcesDelegate: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>> = lazy { 
    LinkedHashMap<kotlin.String, org.jetbrains.compose.resources.DrawableResource>() 
}
/**
 * The getter reads the delegate on every call instead of holding its own backing field. The
 * string, string-array, plural and font maps below follow the same pattern.
 */
actual val Res.allDrawableResources: 
    kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringResource>> = lazy { 
    LinkedHashMap<kotlin.String, org.jetbrains.compose.resources.StringResource>() 
}
actual val Res.allStringResources: 
    kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>> = lazy { 
    LinkedHashMap<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>() 
}
actual val Res.allStringArrayResources: 
    kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>> = lazy { 
    LinkedHashMap<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>() 
}
actual val Res.allPluralStringResources: 
    kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.FontResource>> = lazy { 
    LinkedHashMap<kotlin.String, org.jetbrains.compose.resources.FontResource>() 
}
actual val Res.allFontResources: 
    kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.FontResource>
    get() = allFontResourcesDelegate.value
