/*
 * Builds, on first read, a map from resource name to resource for each of the five resource kinds.
 * Only the string map gets entries, from _collectCommonMainString0Resources; the drawable,
 * string-array, plural and font maps stay empty. The file-level suppression silences the
 * ACTUAL_WITHOUT_EXPECT check on these actual properties.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.debugmenu.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

@InternalResourceApi
public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    // apply runs the collector on the new map and then returns that map, so the lazy value holds
    // all seven string entries; the read-only Map type keeps callers from adding more.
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
