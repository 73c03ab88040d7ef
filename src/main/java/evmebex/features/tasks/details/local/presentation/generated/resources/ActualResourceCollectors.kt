/*
 * Supplies this module's lookup tables from resource key to resource, each built once on first
 * access. Strings come from two collectors and plurals from one, while the drawable, string-array
 * and font tables stay empty, so lookups there find nothing.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.tasks.details.local.presentation.generated.resources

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
    map.apply {
        _collectCommonMainString0Resources(map)
        // Both collectors fill the same map in this order, and put keeps the later value if a key
        // repeats, so swapping the calls changes which resource wins a shared key.
        _collectCommonMainString1Resources(map)
    }
    map
}

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map.apply {
        // Building this map calls the plural's getter, which forces its lazy value into existence.
        _collectCommonMainPlurals0Resources(map)
    }
    map
}

@OptIn(InternalResourceApi::class)
internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
