/*
 * Keeps lazily built, insertion-ordered tables that map a name to its resource handle for five
 * resource kinds, each exposed as a read-only property on Res. Only the string table has a
 * population step: on first access its map is passed to _collectCommonMainString0Resources and
 * then cached. The drawable, string array, plural and font tables start empty and receive no
 * entries here. Every property read returns the same map instance.
 */
package brilerel.features.shelfstocking.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built on the first read of allDrawableResources and cached for later reads. Creation
 * happens once, under lazy's default synchronized mode.
 */
private val allDrawableResourcesMap: MutableMap<kotlin.String, DrawableResource> by lazy {
            val resources = LinkedHashMap<kotlin.String, DrawableResource>()
            resources
        }

private val allStringResourcesMap: MutableMap<kotlin.String, StringResource> by lazy {
    val map = LinkedHashMap<kotlin.String, StringResource>()
    // Runs once, inside the lazy block, so the collector sees a new, empty map. Whatever it
    // inserts keeps its insertion order in the LinkedHashMap.
    _collectCommonMainString0Resources(map)
    map
}
private val allStringArrayResourcesMap: MutableMap<kotlin.String, StringArrayResource> by lazy {
            val resources = LinkedHashMap<kotlin.String, StringArrayResource>()
            resources
        }

private val allPluralStringResourcesMap: MutableMap<kotlin.String, PluralStringResource> by lazy {
            val resources = LinkedHashMap<kotlin.String, PluralStringResource>()
            resources
        }

private val allFontResourcesMap: MutableMap<kotlin.String, FontResource> by lazy {
            val resources = LinkedHashMap<kotlin.String, FontResource>()
            resources
        }

public val Res.allDrawableResources: Map<kotlin.String, DrawableResource>
    get() = allDrawableResourcesMap

public val Res.allStringResources: Map<kotlin.String, StringResource>
    get() = allStringResourcesMap

public val Res.allStringArrayResources: Map<kotlin.String, StringArrayResource>
    get() = allStringArrayResourcesMap

public val Res.allPluralStringResources: Map<kotlin.String, PluralStringResource>
    get() = allPluralStringResourcesMap

public val Res.allFontResources: Map<kotlin.String, FontResource>
    get() = allFontResourcesMap
