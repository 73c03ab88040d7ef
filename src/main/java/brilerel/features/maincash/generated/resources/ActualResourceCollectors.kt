package brilerel.features.maincash.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * This module declares no resources of any kind. Every collector map here is created empty on
 * first access and stays empty.
 */
@OptIn(ExperimentalResourceApi::class)
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy {
    mutableMapOf<String, DrawableResource>(
    )
}

/**
 * Developer API to access all drawable resources from custom collector
 */
@ExperimentalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() {
        // Every call returns the same instance, exposed read-only.
        return allDrawableResourcesDelegate.value
    }

/**
 * No string chunks are collected here, so allStringResources is always empty.
 */
@OptIn(ExperimentalResourceApi::class)
private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy {
    mutableMapOf<String, StringResource>(
    )
}

/**
 * Developer API to access all string resources from custom collector
 */
@ExperimentalResourceApi
public val Res.allStringResources: Map<String, StringResource>
    get() {
        return allStringResourcesDelegate.value
    }

@OptIn(ExperimentalResourceApi::class)
private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> = lazy {
    mutableMapOf<String, StringArrayResource>(
    )
}

/**
 * Developer API to access all string array resources from custom collector
 */
@ExperimentalResourceApi
public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() {
        return allStringArrayResourcesDelegate.value
    }

/**
 * No plurals are collected here either, so lookups by name in this map always find nothing.
 */
@OptIn(ExperimentalResourceApi::class)
private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy {
    mutableMapOf<String, PluralStringResource>(
    )
}

/**
 * Developer API to access all plurals string resources from custom collector
 */
@ExperimentalResourceApi
public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() {
        return allPluralStringResourcesDelegate.value
    }

@OptIn(ExperimentalResourceApi::class)
private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy {
    mutableMapOf<String, FontResource>(
    )
}

/**
 * Developer API to access all font resources from custom collector
 */
@ExperimentalResourceApi
public val Res.allFontResources: Map<String, FontResource>
    get() {
        return allFontResourcesDelegate.value
    }
