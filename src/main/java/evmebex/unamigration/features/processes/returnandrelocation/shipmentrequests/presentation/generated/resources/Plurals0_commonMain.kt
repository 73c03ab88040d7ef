/*
 * Declares the plural string resources of this package and the collector that adds them to a
 * caller's map by key. Each resource is built lazily on first access and points at a byte range in
 * the plurals .cvr file under the MD prefix.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("active_requests_count", Res.plurals.active_requests_count)
  map.put("positions_count", Res.plurals.positions_count)
}

/**
 * The empty qualifier set marks a default item. Offset 10 plus size 298 ends at 308, and
 * positions_count starts right after that, at 309.
 */
internal val Res.plurals.active_requests_count: PluralStringResource by lazy {
      PluralStringResource(
      id = "plurals:active_requests_count",
      key = "active_requests_count",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 298),
      )
    )
}

internal val Res.plurals.positions_count: PluralStringResource by lazy {
      PluralStringResource(
      id = "plurals:positions_count",
      key = "positions_count",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 309, 192),
      )
    )
}
