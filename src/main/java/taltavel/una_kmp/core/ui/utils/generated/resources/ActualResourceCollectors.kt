/*
 * Supplies this module's five name-keyed resource maps on Res, one each for drawables, strings,
 * string arrays, plurals and fonts. Each lazy delegate creates an empty mutable map, and the
 * matching actual extension property returns it typed as a read-only Map. As a result, every
 * lookup through these properties here finds no entries.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package taltavel.una_kmp.core.ui.utils.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy block runs once, on the first read of allDrawableResources, and every later read
 * returns that same map.
 */
private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate

private val allStringResourcesDelegate: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>()
}

actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}

actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate
