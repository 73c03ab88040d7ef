/*
 * Builds the name-to-resource lookup maps that the Res extension properties below return, one map
 * per resource kind. In this module no collector call fills any of them, so all five maps stay
 * empty. Each getter reads a private lazy val, so the map is built on first access and that same
 * instance is returned afterwards.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package brilerel.features.goods.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val lazyAllDrawableResources: Map<String, DrawableResource> by lazy {
    // The lazy delegate uses the default synchronized mode, so a first read from several threads
    // still builds the map only once.
    val map = mutableMapOf<String, DrawableResource>()
    // Returned empty and typed as read-only Map, so a lookup by any name yields null.
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

@OptIn(InternalResourceApi::class)
private val lazyAllFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}

/**
 * The actual keyword supplies this module's body for the shared declaration, and the file-level
 * suppress lets it compile when no matching expect is found.
 */
@InternalResourceApi
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = lazyAllDrawableResources

@InternalResourceApi
internal actual val Res.allStringResources: Map<String, StringResource>
    get() = lazyAllStringResources

@InternalResourceApi
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = lazyAllStringArrayResources

@InternalResourceApi
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = lazyAllPluralStringResources

@InternalResourceApi
internal actual val Res.allFontResources: Map<String, FontResource>
    get() = lazyAllFontResources
