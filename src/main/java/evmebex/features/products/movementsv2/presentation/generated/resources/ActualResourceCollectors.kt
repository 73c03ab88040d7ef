/*
 * Builds, on first read, the name-keyed maps of each resource kind for this module's Res object.
 * Only the string map gets entries, from the string collector in this package. The drawable,
 * string array, plural and font maps stay empty. Each map is computed once by lazy and then
 * reused.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.products.movementsv2.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      map
}

@OptIn(InternalResourceApi::class)
public actual val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      // Adds the four string entries under their bare names, so lookups use the name without the
      // "string:" prefix.
      _collectCommonMainString0Resources(map)
      map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      map
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      map
}

@OptIn(ExperimentalResourceApi::class)
public actual val Res.allFontResources: Map<String, org.jetbrains.compose.resources.FontResource> by
    lazy {
      val map = mutableMapOf<String, org.jetbrains.compose.resources.FontResource>()
      map
}
