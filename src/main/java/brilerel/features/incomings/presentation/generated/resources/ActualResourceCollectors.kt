package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Built once, on the first read of allDrawableResources. No drawables are registered here, so the
 * map stays empty.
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
        // Every call returns the same map instance. The Map type exposes no put to callers.
        return allDrawableResourcesDelegate.value
    }

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy {
    // The map is filled only inside this lazy block, so no caller can see it half populated.
    val map = mutableMapOf<String, StringResource>(
    )
    // Each generated chunk adds its own string resources
    _collectCommonMainString0Resources(map)
    // The chunks run in this order. If a later chunk repeats a key, it replaces the earlier entry.
    _collectCommonMainString1Resources(map)
    _collectCommonMainString2Resources(map)
    _collectCommonMainString3Resources(map)
    _collectCommonMainString4Resources(map)
    _collectCommonMainString5Resources(map)
    map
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

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy {
    val map = mutableMapOf<String, PluralStringResource>(
    )
    // Keys are the plural names without the "plurals:" prefix, so lookups use the bare name.
    _collectCommonMainPlurals0Resources(map)
    map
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
