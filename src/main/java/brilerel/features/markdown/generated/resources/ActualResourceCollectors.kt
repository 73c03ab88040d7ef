/*
 * Supplies this package's Res with one map per resource kind, each built lazily on first read and
 * then reused. No collector function is called, so all five maps are always empty LinkedHashMaps,
 * and the public properties only forward to the private delegates.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package brilerel.features.markdown.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy block runs once even if several threads read it first, and every later read gets the
 * same empty map.
 */
private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    map
}

/**
 * It is exposed as a read-only Map, so callers cannot add entries through this property.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource> get() =
    allDrawableResourcesDelegate

private val allStringResourcesDelegate: Map<String, StringResource> by lazy {
    val map = LinkedHashMap<String, StringResource>()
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
