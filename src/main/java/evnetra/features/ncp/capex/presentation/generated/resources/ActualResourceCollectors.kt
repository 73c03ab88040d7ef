/*
 * Builds name-keyed maps of this module's resources and exposes them as read-only extension
 * properties on Res. Each map is built once, on first access. Only the string map is filled, from
 * two collector functions; the drawable, string array, plural and font maps stay empty.
 */
package evnetra.features.ncp.capex.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate by lazy<Map<String, DrawableResource>> { mutableMapOf() }

// Gathers the string resources of every generated common-main chunk
@OptIn(InternalResourceApi::class)
private val allStringResourcesDelegate by lazy<Map<String, StringResource>> {
    val map = mutableMapOf<String, StringResource>()
    // Chunk 0 is collected before chunk 1, so if both insert the same key, put keeps the chunk-1
    // entry.
    _collectCommonMainString0Resources(map)
    _collectCommonMainString1Resources(map)
    map
}

private val allStringArrayResourcesDelegate by lazy<Map<String, StringArrayResource>> { mutableMapOf() }

private val allPluralStringResourcesDelegate by lazy<Map<String, PluralStringResource>> { mutableMapOf() }

private val allFontResourcesDelegate by lazy<Map<String, FontResource>> { mutableMapOf() }

/**
 * Every call returns the same cached map; Res serves only as the receiver that scopes the property
 * name.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate

public val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate

public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate

public val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate
