/*
 * Gives Res one map per resource kind, keyed by resource name. Each map is built lazily on first
 * read and then shared by every caller. Only strings and plurals have filling steps, so drawables,
 * string arrays and fonts always come back empty. Each public actual property is a plain getter
 * over its private delegate.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.taskslist.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    map
}

public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate

/**
 * Built once on first read; the map is typed read-only for callers, but it is the same instance
 * the collector filled.
 */
private val allStringResourcesDelegate: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // _collectCommonMainString0Resources is the only step that can add entries to this map before
    // it is returned.
    _collectCommonMainString0Resources(map)
    map
}

public actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    // This call reads Res.plurals.days_units, which starts that property's own lazy setup, and
    // stores it under "days_units"; with no other collector, the map holds exactly that one entry.
    _collectCommonMainPlurals0Resources(map)
    map
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate

/**
 * Left empty, so any font lookup by name returns null.
 */
private val allFontResourcesDelegate: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}

public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate
