/*
 * Builds, on first access, a name-keyed map for each resource kind and exposes it read-only as an
 * extension property on Res. Each lazy block fills a fresh mutable map by calling a collector
 * function. The drawable and string maps come from the commonMain collectors. The string-array,
 * plural and font maps get no collector call, so they are empty.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * lazy runs this block once and then returns the same map instance on every later read of
 * allDrawableResources.
 */
private val allDrawableResourcesDelegate = lazy {
    val result = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(result)
    result
}
public val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate
private val allStringResourcesDelegate = lazy {
    val result = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(result)
    result
}
public val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate
/**
 * No collector is called here, so this map holds no entries; the plural and font maps below work
 * the same way.
 */
private val allStringArrayResourcesDelegate = lazy {
    val result = mutableMapOf<String, StringArrayResource>()

    result
}
public val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate
private val allPluralStringResourcesDelegate = lazy {
    val result = mutableMapOf<String, PluralStringResource>()

    result
}
public val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate
private val allFontResourcesDelegate = lazy {
    val result = mutableMapOf<String, FontResource>()

    result
}
public val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
