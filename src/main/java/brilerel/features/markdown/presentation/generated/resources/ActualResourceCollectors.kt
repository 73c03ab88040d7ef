/*
 * Provides this package's Res with a lazily built map from name to resource for each kind. Strings
 * and plurals are filled by their collector functions on first read, while drawables, string
 * arrays and fonts are always empty. Each public property returns its private delegate, so every
 * read after the first gets the same map.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:OptIn(InternalResourceApi::class)

package brilerel.features.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    map
}

public actual val Res.allDrawableResources: Map<String, DrawableResource> get() =
    allDrawableResourcesDelegate

/**
 * It is filled by a collector call inside the lazy block, so its entries appear in the order that
 * function puts them.
 */
private val allStringResourcesDelegate: Map<String, StringResource> by lazy {
    val map = LinkedHashMap<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

public actual val Res.allStringResources: Map<String, StringResource> get() =
    allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by lazy {
    val map = LinkedHashMap<String, StringArrayResource>()
    map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> get() =
    allStringArrayResourcesDelegate

/**
 * After the first read this holds md_activate_message, md_cancel_message and md_delete_message, in
 * that order, from the plurals collector.
 */
private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by lazy {
    val map = LinkedHashMap<String, PluralStringResource>()
    _collectCommonMainPlurals0Resources(map)
    map
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> get() =
    allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Map<String, FontResource> by lazy {
    val map = LinkedHashMap<String, FontResource>()
    map
}

public actual val Res.allFontResources: Map<String, FontResource> get() =
    allFontResourcesDelegate
