/*
 * Builds one map per resource kind, from resource name to resource, and exposes each as an actual
 * extension property on Res. Each map is created by a lazy delegate on its first read, and later
 * reads return that same instance. Only the string map gets entries, through
 * _collectCommonMainString0Resources. The drawable, string array, plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.tasks.details.common.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Lazy<LinkedHashMap<String, DrawableResource>> = lazy {
    LinkedHashMap<String, DrawableResource>()
}

/**
 * The property is typed as a read-only Map even though a LinkedHashMap backs it.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate: Lazy<LinkedHashMap<String, StringResource>> = lazy {
    
    val map = LinkedHashMap<String, StringResource>()
    // The map is passed in before it is returned, so whatever the collector adds is already there
    // on the first read.
    _collectCommonMainString0Resources(map)
    map
    
}

internal actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<LinkedHashMap<String, StringArrayResource>> = lazy {
    LinkedHashMap<String, StringArrayResource>()
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<LinkedHashMap<String, PluralStringResource>> = lazy {
    LinkedHashMap<String, PluralStringResource>()
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<LinkedHashMap<String, FontResource>> = lazy {
    LinkedHashMap<String, FontResource>()
}

internal actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
