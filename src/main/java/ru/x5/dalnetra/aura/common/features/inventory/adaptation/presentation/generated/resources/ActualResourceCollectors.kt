/*
 * Provides lazily built lookup maps on Res, one for each resource kind, keyed by name. Only the
 * string map gets entries, which _collectCommonMainString0Resources writes into it. The drawable,
 * string-array, plural and font maps stay empty. Each map is built on first access and then
 * reused.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@ExperimentalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // The map starts mutable but is exposed only through the read-only Map type.
    mutableMapOf<String, DrawableResource>()
}


@ExperimentalResourceApi
public val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // The collector fills the map in place, so the map must exist before this call and is returned
    // afterwards.
    `_collectCommonMainString0Resources`(map)
    map
}


@ExperimentalResourceApi
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}


@ExperimentalResourceApi
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}


@ExperimentalResourceApi
public val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}
