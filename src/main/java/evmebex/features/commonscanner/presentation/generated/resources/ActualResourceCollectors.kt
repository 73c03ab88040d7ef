/*
 * Supplies the lookup maps for the presentation resources package, one lazily created map per
 * resource kind. The string map is filled by this package's own collector, not the one in the
 * sibling generated.resources package. The other four maps stay empty. Their keys therefore
 * resolve only against presentation resources, and each map is built on first read.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.commonscanner.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    map
}

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // Runs once per process through the lazy delegate, so every later read returns the same filled
    // map.
    _collectCommonMainString0Resources(map)
    map
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}
