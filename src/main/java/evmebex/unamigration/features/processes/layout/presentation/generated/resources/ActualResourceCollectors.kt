/*
 * Holds, for this layout module's Res, one key-to-resource table per resource kind, each built
 * lazily on first read. The drawable, string array and font tables are empty maps. The string and
 * plural tables start as mutable maps that the matching collector fills inside apply before the
 * map is returned.
 */
package evmebex.unamigration.features.processes.layout.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by 
    lazy { mutableMapOf<String, DrawableResource>() }
/**
 * Since this runs in lazy, the collector is called only once, and every later access returns that
 * same filled map.
 */
@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by 
    lazy { mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) } }
@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by 
    lazy { mutableMapOf<String, StringArrayResource>() }
/**
 * The plural collector here registers the single key processes_layout__task_products_count.
 */
@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by 
    lazy { mutableMapOf<String, PluralStringResource>().apply { _collectCommonMainPlurals0Resources(this) } }
@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by 
    lazy { mutableMapOf<String, FontResource>() }
