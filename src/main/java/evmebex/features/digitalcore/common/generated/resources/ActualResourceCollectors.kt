/*
 * Supplies name-keyed maps of each resource kind on Res, each built once, on first access, through
 * lazy. Only the string map gets entries, which are filled by _collectCommonMainString0Resources;
 * the drawable, string-array, plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.digitalcore.common.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    return@lazy map
}

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // The collector fills this map in place before it is returned, so the lazy value holds every
    // entry the collector adds; the opt-in is needed because the collector is marked
    // InternalResourceApi.
    _collectCommonMainString0Resources(map)
    return@lazy map
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    return@lazy map
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    return@lazy map
}

internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    return@lazy map
}
