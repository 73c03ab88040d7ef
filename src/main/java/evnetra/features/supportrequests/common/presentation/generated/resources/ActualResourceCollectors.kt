/*
 * Exposes maps from resource name to resource object for each kind of Compose resource, and each
 * map is built lazily the first time its Res extension property is read. Only the string map gets
 * entries, which come from the string collector in this package. The drawable, string-array,
 * plural and font maps are empty.
 */
package evnetra.features.supportrequests.common.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
  mapOf(
  )
}

public  val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
  // buildMap passes its mutable map to the collector, which adds one entry per string. The
  // finished map is read-only and is computed once by the lazy delegate, so every later read
  // shares that instance.
  buildMap {
    _collectCommonMainString0Resources(this)
  }
}

public  val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
  mapOf(
  )
}

public  val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
  mapOf(
  )
}

public  val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
  mapOf(
  )
}

public  val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
