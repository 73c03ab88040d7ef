/*
 * Sets up lazily built, per-kind lookup tables on this module's Res, keyed by resource name. The
 * string table is populated through the collector function, and every other kind gets an empty
 * map.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.fivepost.inventory.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

@InternalResourceApi
val Res.allStringResources: Map<String, StringResource> by lazy {
    // The apply block fills the map before lazy caches it, so every caller sees the complete
    // table. Callers get it typed as Map, not MutableMap.
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
    }
}

@InternalResourceApi
val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

@InternalResourceApi
val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

@InternalResourceApi
val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}
