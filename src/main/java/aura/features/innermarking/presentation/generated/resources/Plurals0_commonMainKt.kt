/*
 * Defines the plural resource features_inner_marking__positions_count as a lazily built
 * PluralStringResource, reachable through Res.plurals. It also registers that resource in the map
 * that backs allPluralStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.innermarking.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same directory prefix that Res.readBytes and Res.getUri prepend, so the item paths
 * below resolve under the same location.
 */
private const val MD: String =
    "composeResources/aura.features.innermarking.presentation.generated.resources/"

/**
 * The id carries a "plurals:" prefix while the key is the bare name. The single ResourceItem has
 * an empty qualifier set, so one variant from values/plurals.commonMain.cvr serves every
 * configuration.
 */
private val features_inner_marking__positions_countDelegate: Lazy<PluralStringResource> = lazy {
  PluralStringResource(
    "plurals:features_inner_marking__positions_count", "features_inner_marking__positions_count",
      setOf(
      ResourceItem(emptySet(), "${MD}values/plurals.commonMain.cvr", 10, 216),
      ),
  )
}

public val Res.plurals.features_inner_marking__positions_count: PluralStringResource by
    features_inner_marking__positions_countDelegate

/**
 * The entry uses the bare key, the same as the resource's second constructor argument, so a lookup
 * by name matches the property name.
 */
@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("features_inner_marking__positions_count",
      Res.plurals.features_inner_marking__positions_count)
}
