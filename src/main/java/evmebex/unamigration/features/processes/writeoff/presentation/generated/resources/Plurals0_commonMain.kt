/*
 * Declares the write-off module's two plural string resources and registers them by key into a map
 * that the caller supplies. Each resource is a lazily built PluralStringResource with one item
 * that has an empty qualifier set. That item points at a byte range in the shared
 * plurals.commonMain.cvr file.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.writeoff.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String =
    "composeResources/evmebex.unamigration.features.processes.writeoff.presentation.generated.resources/"

internal val Res.plurals.features_write_off__active_documents_count: PluralStringResource by lazy {
  PluralStringResource(
    "plurals:features_write_off__active_documents_count"
  , "features_write_off__active_documents_count", setOf(
  ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 416))
  )
}

internal val Res.plurals.features_write_off__positions_count: PluralStringResource by lazy {
  PluralStringResource(
    "plurals:features_write_off__positions_count"
  , "features_write_off__positions_count", setOf(
  ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 427, 212))
  )
}

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The map keys repeat the resource names without the "plurals:" prefix that the resource ids
  // carry.
  map.put("features_write_off__active_documents_count", Res.plurals.features_write_off__active_documents_count)
  map.put("features_write_off__positions_count", Res.plurals.features_write_off__positions_count)
}
