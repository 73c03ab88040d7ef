/*
 * Exposes lookup tables on Res for each resource kind, keyed by resource name. Each table is built
 * once, on first read, through a synchronized lazy delegate. Only the string table has entries,
 * which _collectCommonMainString0Resources fills. The drawable, string array, plural and font
 * tables stay empty.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>(
    ) 
}

@OptIn(InternalResourceApi::class)
public val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
        // Fills the map in place before it is published as a read-only Map. After this call the
        // table holds two keys.
        _collectCommonMainString0Resources(this)
        
    }
     
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>(
    ) 
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>(
    ) 
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>(
    ) 
}
