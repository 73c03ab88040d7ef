/*
 * Builds, on first read, the name-keyed maps of each resource kind for this placement module's Res
 * object. Only the string map is filled, by _collectCommonMainString0Resources. The drawable,
 * string array, plural and font maps are returned empty. Kotlin's lazy computes each map once, and
 * later reads return the same instance.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.products.placement.presentation.generated.resources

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
      // The collector writes entries into this map before it is returned as the read-only view.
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
