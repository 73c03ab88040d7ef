/*
 * Creates lazy, insertion-ordered tables that map a resource name to its handle for drawables,
 * strings, string arrays, plurals and fonts. Each table is exposed as a read-only extension
 * property on Res. None of the five lazy blocks adds entries, so every table is empty when first
 * read, and nothing here fills it later. Each property returns its single cached map, so repeated
 * reads give back the same object.
 */
package brilerel.features.shelfstocking.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy block runs only on the first read of allDrawableResources. Later reads reuse that map,
 * and lazy's default synchronized mode guards its creation.
 */
private val allDrawableResourcesMap: MutableMap<kotlin.String, DrawableResource> by lazy {
            val resources = LinkedHashMap<kotlin.String, DrawableResource>()
            resources
        }

private val allStringResourcesMap: MutableMap<kotlin.String, StringResource> by lazy {
            val resources = LinkedHashMap<kotlin.String, StringResource>()
            resources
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
