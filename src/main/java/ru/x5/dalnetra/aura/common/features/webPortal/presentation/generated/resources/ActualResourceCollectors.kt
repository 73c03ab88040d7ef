/*
 * Builds the per-type lookup maps, from resource key to Compose resource, for Res, each computed
 * once on first access through lazy. Only the string map is filled, by handing the mutable map to
 * _collectCommonMainString0Resources; the drawable, string array, plural and font maps stay empty.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>().apply {
        
    }
}

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy {
    // The map is filled inside apply before lazy stores it, so readers only ever see it complete
    // and typed as a read-only Map.
    mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) }
}

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>().apply {
        
    }
}

@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().apply {
        
    }
}

@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().apply {
        
    }
}
