/*
 * Declares the module's single plural resource and a collector that registers it into the shared
 * plural map.
 */
package evmebex.features.tasks.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/evmebex.features.tasks.common.presentation.generated.resources/"

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.plurals.`days_units`: PluralStringResource by lazy {
      PluralStringResource(
        key = "plurals:days_units",
        id = "days_units",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 67),
        )
      )
    }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // Registered under the bare id "days_units", while the resource's own key is
  // "plurals:days_units".
  map.put("days_units", Res.plurals.`days_units`)
}
