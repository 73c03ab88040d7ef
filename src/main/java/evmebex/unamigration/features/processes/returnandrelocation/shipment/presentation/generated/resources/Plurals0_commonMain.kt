/*
 * Declares the package's two plural resources as lazily built PluralStringResource objects and
 * registers them for Res.allPluralStringResources. Each id carries a "plurals:" prefix, while each
 * map key is the plain name. Each resource has one qualifier-free item in
 * values/plurals.commonMain.cvr.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/"

internal val Res.plurals.documents_counter: PluralStringResource by lazy {
  // Spans positions 10 to 231, since 10 + 222 - 1 = 231; positions_count begins at 233.
  PluralStringResource("plurals:documents_counter", "documents_counter", setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 222)
      ))
}

internal val Res.plurals.positions_count: PluralStringResource by lazy {
  PluralStringResource("plurals:positions_count", "positions_count", setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 233, 192)
      ))
}

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("documents_counter", Res.plurals.documents_counter)
  map.put("positions_count", Res.plurals.positions_count)
}
