/*
 * Exposes, for each resource kind, a map from bare resource name to resource as an extension on
 * Res, each built once on first read through Kotlin's synchronized lazy. The drawable,
 * string-array and font maps stay empty. The string and plural maps are passed to collector
 * functions before they are returned as read-only Map values.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.returntodistributioncenter.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().also {
        _collectCommonMainString0Resources(it)
    }
}

val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

/**
 * _collectCommonMainPlurals0Resources fills this map, so it holds the three plural entries keyed
 * by their names without the plurals: prefix.
 */
val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().also {
        _collectCommonMainPlurals0Resources(it)
    }
}

val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}
