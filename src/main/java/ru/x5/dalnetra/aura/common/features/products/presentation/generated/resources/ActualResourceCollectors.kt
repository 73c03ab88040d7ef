/*
 * Builds lookup tables from resource key to resource object, one per resource kind, each computed
 * once on first access through lazy. Only the string table gets entries, filled by the common
 * string collector; the drawable, string array, plural and font tables always stay empty.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf()
}

@OptIn(InternalResourceApi::class)
internal val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf()
}

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

internal val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf()
}
