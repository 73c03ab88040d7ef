/*
 * Declares this module's plural resources and registers them by key. Each resource is built lazily
 * once and points at a slice of the shared plurals.commonMain.cvr file under the MD prefix. The
 * collector function copies every declared resource into the table passed to it.
 */
package evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Repeats the directory prefix that Res.readBytes and Res.getUri put before relative paths.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources/"

internal val Res.plurals.days_count: PluralStringResource by lazy {
      // Its single item has an empty qualifier set, and the two numbers are the ResourceItem
      // offset 10 and size 143 within the cvr file.
      PluralStringResource(
    id = "plurals:days_count",
    key = "days_count",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 143),
    )
  )
}

internal val Res.plurals.left: PluralStringResource by lazy {
      // Same file as days_count, but starting at offset 154 with size 157.
      PluralStringResource(
    id = "plurals:left",
    key = "left",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 154, 157),
    )
  )
}

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // Keys are the bare keys, without the "plurals:" prefix the id carries; putting a repeated key
  // would replace the earlier entry.
  map.put("days_count", Res.plurals.days_count)
  map.put("left", Res.plurals.left)
}
