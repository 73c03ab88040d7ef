/*
 * Gives the shell module's Res a name-keyed map for each resource kind, each built lazily once on
 * first read. Only the string map gets contents, through _collectCommonMainString0Resources. The
 * drawable, string-array, plural and font maps are always empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.shell.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

/**
 * The value is typed as Map, so callers cannot add entries even though the backing object is a
 * MutableMap.
 */
val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().also {
        _collectCommonMainString0Resources(it)
    }
}

val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}
