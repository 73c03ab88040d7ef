/*
 * Declares one plural resource, created lazily on first access, exposed as
 * Res.plurals.local_inventory__quanta_unit and registered by key in the plural lookup map.
 */
package evmebex.features.tasks.details.local.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.tasks.details.local.presentation.generated.resources/"

private val local_inventory__quanta_unitLazy: PluralStringResource by lazy {
      // It has a single ResourceItem with an empty qualifier set, which reads 157 bytes starting
      // at offset 10 of plurals.commonMain.cvr, so the range is bytes 10 to 166.
      PluralStringResource("plurals:local_inventory__quanta_unit", "local_inventory__quanta_unit", setOf(
          ResourceItem(setOf(),
    "${MD}values/plurals.commonMain.cvr", 10, 157),
      ))
}

public val Res.plurals.local_inventory__quanta_unit: PluralStringResource
  get() = local_inventory__quanta_unitLazy

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The key drops the "plurals:" prefix that the resource id carries.
  map.put("local_inventory__quanta_unit", Res.plurals.local_inventory__quanta_unit)
}
