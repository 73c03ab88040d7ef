/*
 * Supplies this module's lookup tables from resource key to resource, each built once on first
 * access. Only the string table gets entries, from one collector, while the drawable,
 * string-array, plural and font tables stay empty, so any lookup in them finds nothing.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.tasks.details.introductorytask.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // The collector takes the map as an argument and writes into it, so apply only groups the
    // call. The filled map then becomes the lazy's value.
    map.apply {
        _collectCommonMainString0Resources(map)
    }
    map
}

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
