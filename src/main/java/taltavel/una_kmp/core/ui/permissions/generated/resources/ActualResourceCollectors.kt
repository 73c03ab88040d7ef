/*
 * Supplies the platform values for the five all*Resources extensions on Res in the permissions
 * package. Each map is built once by a lazy delegate on first read and returned as a read-only
 * Map. Only the string map gets entries. The drawable, string-array, plural and font maps stay
 * empty, so key lookups on them return null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package taltavel.una_kmp.core.ui.permissions.generated.resources

import java.util.LinkedHashMap

private val allDrawableResourcesDelegate: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>> = lazy { 
    LinkedHashMap<kotlin.String, org.jetbrains.compose.resources.DrawableResource>() 
}
actual val Res.allDrawableResources: 
    kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>
    get() = allDrawableResourcesDelegate.value

/**
 * On first read, _collectCommonMainString0Resources fills this map with the eight permission
 * strings, keyed by name. LinkedHashMap keeps that insertion order when the map is iterated. Each
 * put also forces that string's own lazy delegate to run.
 */
private val allStringResourcesDelegate: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringResource>> = lazy { 
    val map = LinkedHashMap<kotlin.String, org.jetbrains.compose.resources.StringResource>()
    _collectCommonMainString0Resources(map)
    map
}
actual val Res.allStringResources: 
    kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringResource>
    get() = allStringResourcesDelegate.value

/**
 * Stays empty, like every map after it, because this package declares no string arrays, plurals or
 * fonts.
 */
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
