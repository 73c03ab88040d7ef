/*
 * Gives Res lazily built lookup maps, keyed by String, for drawable, string, string array, plural
 * and font resources, each created once on first access. Only the string map is passed to
 * _collectCommonMainString0Resources before being returned; the other four are always empty.
 */
package evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>()
}

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy {
  // The mutable map is passed to the collector and then returned under the read-only Map type, so
  // callers cannot add entries through that type.
  val map = mutableMapOf<String, StringResource>()
  _collectCommonMainString0Resources(map)
  map
}

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by
    lazy { mutableMapOf<String, StringArrayResource>() }

@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by
    lazy { mutableMapOf<String, PluralStringResource>() }

@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}
