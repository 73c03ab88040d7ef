/*
 * Gives Res its per-kind lookup maps, from a resource name to its resource object. Each of the
 * five maps sits in its own lazy delegate and is built on the first read, then reused. Only the
 * string map gets entries, which come from _collectCommonMainString0Resources. The drawable,
 * string-array, plural and font maps are left empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package evmebex.features.digitalcore.task.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still build each map only once.
 */
private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }

private val allStringResourcesDelegate = lazy {
    val result = mutableMapOf<String, StringResource>()
    // The map is filled in place before the lazy block returns it, so no reader sees it
    // half-built.
    _collectCommonMainString0Resources(result)
    result
}

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }

private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }

/**
 * The getter is typed as a read-only Map, so callers cannot add entries through it.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() { return allDrawableResourcesDelegate.value }
internal actual val Res.allStringResources: Map<String, StringResource>
    get() { return allStringResourcesDelegate.value }
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() { return allStringArrayResourcesDelegate.value }
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() { return allPluralStringResourcesDelegate.value }
internal actual val Res.allFontResources: Map<String, FontResource>
    get() { return allFontResourcesDelegate.value }
