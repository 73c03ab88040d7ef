/*
 * Builds, for each resource kind, a map from resource name to resource for this package's Res
 * object. Each map is filled on first read and the same instance is returned afterwards. Drawables
 * and strings are filled by collector functions, while string arrays, plurals and fonts stay
 * empty. Each public extension property only hands back its private lazy delegate, so no map is
 * rebuilt per call.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:OptIn(InternalResourceApi::class)

package brilerel.features.maincash.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy block runs once, on first read, and the LinkedHashMap keeps keys in the order the
 * collector puts them.
 */
private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

public actual val Res.allDrawableResources: Map<String, DrawableResource> get() =
    allDrawableResourcesDelegate

private val allStringResourcesDelegate: Map<String, StringResource> by lazy {
    val map = LinkedHashMap<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

public actual val Res.allStringResources: Map<String, StringResource> get() =
    allStringResourcesDelegate

/**
 * No collector is called here, so this map and the plural and font maps below are always empty.
 */
private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by lazy {
    val map = LinkedHashMap<String, StringArrayResource>()
    map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> get() =
    allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by lazy {
    val map = LinkedHashMap<String, PluralStringResource>()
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
