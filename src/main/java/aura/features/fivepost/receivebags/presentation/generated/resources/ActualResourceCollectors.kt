/*
 * Gives Res one map per resource type, each from resource key to resource object, and builds each
 * map through a private Lazy delegate on first access. The string and plural maps are filled by
 * collector functions that insert their entries. The drawable, string-array and font maps stay
 * empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.fivepost.receivebags.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The property is typed as a read-only Map but backed by a mutable one, and nothing here changes
 * it after the initializer returns.
 */
private val allDrawableResourcesLazy: Lazy<Map<String, DrawableResource>> =
    lazy { mutableMapOf<String, DrawableResource>() }

actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesLazy

@OptIn(InternalResourceApi::class)
private val allStringResourcesLazy: Lazy<Map<String, StringResource>> =
    lazy {
        val map = mutableMapOf<String, StringResource>()
        // The default lazy is synchronized, so the collector runs once even if threads read the
        // map at the same time, and no reader sees a half-filled map.
        _collectCommonMainString0Resources(map)
        map
    }

actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesLazy

private val allStringArrayResourcesLazy: Lazy<Map<String, StringArrayResource>> =
    lazy { mutableMapOf<String, StringArrayResource>() }

actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesLazy

@OptIn(InternalResourceApi::class)
private val allPluralStringResourcesLazy: Lazy<Map<String, PluralStringResource>> =
    lazy {
        val map = mutableMapOf<String, PluralStringResource>()
        // This fills the map with plural entries such as "receiveBags__parcels_count".
        _collectCommonMainPlurals0Resources(map)
        map
    }

actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesLazy

private val allFontResourcesLazy: Lazy<Map<String, FontResource>> =
    lazy { mutableMapOf<String, FontResource>() }

actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesLazy
