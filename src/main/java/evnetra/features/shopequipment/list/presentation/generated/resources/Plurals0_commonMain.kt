/*
 * Declares this module's single plural resource and the function that adds it to the plural lookup
 * table.
 */
package evnetra.features.shopequipment.list.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/evnetra.features.shopequipment.list.presentation.generated.resources/"

/**
 * Its one item has no qualifiers, so it applies in every environment. Its content spans 10 to 219
 * (10 + 209) in the shared strings file, just before the first string entry at 220.
 */
internal val Res.plurals.equipment_list_count: PluralStringResource by lazy {
      PluralStringResource(
      id = "plurals:equipment_list_count",
      key = "equipment_list_count",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 209),
      )
    )
}

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("equipment_list_count", Res.plurals.equipment_list_count)
}
