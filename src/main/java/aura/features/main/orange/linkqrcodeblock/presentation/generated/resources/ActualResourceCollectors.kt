/*
 * Builds one lookup map per resource kind (drawables, strings, string arrays, plurals, fonts),
 * keyed by String and exposed as read-only extension properties on Res. Each map is held in its
 * own Lazy, so its builder runs only on the first read of the matching property, and every later
 * read returns that same map instance. Kotlin's default lazy mode is synchronized, so concurrent
 * first reads still build a map at most once. Only the string map gets entries, from
 * _collectCommonMainString0Resources; the other four maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.main.orange.linkqrcodeblock.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy {
    mutableMapOf<String, DrawableResource>()
}

/**
 * The getter goes through the delegate on every access, but that value is computed once and then
 * cached.
 */
@OptIn(InternalResourceApi::class) internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

@OptIn(InternalResourceApi::class)
private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy {
    // apply hands the new map to the collector as this, so the collector writes its entries into
    // that map before the Lazy stores it.
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
    }
}

@OptIn(InternalResourceApi::class) internal actual val Res.allStringResources: Map<String,
        StringResource>
    get() = allStringResourcesDelegate.value

@OptIn(InternalResourceApi::class)
private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> = lazy {
    mutableMapOf<String, StringArrayResource>()
}

@OptIn(InternalResourceApi::class) internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

@OptIn(InternalResourceApi::class)
private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy {
    mutableMapOf<String, PluralStringResource>()
}

@OptIn(InternalResourceApi::class) internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

@OptIn(InternalResourceApi::class)
private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy {
    mutableMapOf<String, FontResource>()
}

@OptIn(InternalResourceApi::class) internal actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
