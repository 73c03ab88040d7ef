/*
 * Exposes, as actual properties on Res, one read-only map from resource name to resource for each
 * kind: drawable, string, string array, plural and font. Each map is built once, on first read, by
 * its own lazy delegate. Only the font map gets entries, filled by
 * _collectCommonMainFont0Resources; the other four maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package taltavel.una_kmp.core.ui.theme.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built as mutable so a collector can fill it, but it is exposed only through the
 * read-only Map type.
 */
private val allDrawableResourcesDelegate = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    map
}

public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate = lazy {
    val map = mutableMapOf<String, StringResource>()
    map
}

public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
        allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate = lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
        allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy {
    val map = mutableMapOf<String, FontResource>()
    // Running the collector here reads every Res.font property, so the first read of
    // allFontResources also builds every font resource.
    _collectCommonMainFont0Resources(map)
    map
}

public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
