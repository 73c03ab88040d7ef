/*
 * Builds, for each resource kind, a table from key name to resource object, and fills each table
 * the first time it is read. Only the string and plural tables get entries, from the collector
 * functions that sit beside each resource declaration. The drawable, string-array and font tables
 * stay empty. Callers see each table as a read-only Map, so it can't be changed after the lazy
 * block runs.
 */
package evnetra.features.shopequipment.list.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@PublishedApi
@InternalResourceApi
@ExperimentalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  // Stays empty because nothing is added to it. A lookup by any key returns null.
  mutableMapOf<String, DrawableResource>()
}

@PublishedApi
@InternalResourceApi
@ExperimentalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy {
  // On the first read the collector adds all twelve string entries. Later reads return that same
  // map, and the lazy delegate runs this block only once.
  mutableMapOf<String, StringResource>().also {
    _collectCommonMainString0Resources(it)
  }
}

@PublishedApi
@InternalResourceApi
@ExperimentalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

@PublishedApi
@InternalResourceApi
@ExperimentalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  // Gets exactly one entry, the equipment list count plural.
  mutableMapOf<String, PluralStringResource>().also {
    _collectCommonMainPlurals0Resources(it)
  }
}

@PublishedApi
@InternalResourceApi
@ExperimentalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}
