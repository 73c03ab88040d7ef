/*
 * Declares this module's plural string resources as extensions on Res.plurals, each created
 * lazily, and registers them in a map keyed by name for the all-plurals lookup.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.receivebags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.features.fivepost.receivebags.presentation.generated.resources/"

/**
 * The id carries a "plurals:" prefix while the key is the bare name. The single item has no
 * qualifiers, so it is the default for every locale.
 */
val Res.plurals.receiveBags__parcels_count: PluralStringResource by lazy { PluralStringResource("plurals:receiveBags__parcels_count", "receiveBags__parcels_count", setOf(
    ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 135)
)) }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The map key matches the resource key, so a lookup by name returns this object.
  map.put("receiveBags__parcels_count", Res.plurals.receiveBags__parcels_count)
}
