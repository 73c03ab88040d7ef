/*
 * Declares this module's plural string resources and registers them by name. Each one is a lazily
 * built PluralStringResource that reads one slice of the shared values/plurals.commonMain.cvr
 * file. _collectCommonMainPlurals0Resources puts both into the map built by
 * Res.allPluralStringResources.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.fivepost.obtainbags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same root that Res.readBytes and Res.getUri prepend.
 */
private const val MD: String = "composeResources/aura.features.fivepost.obtainbags.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("obtainBags__five_post_obtain_bags_cells", Res.plurals.obtainBags__five_post_obtain_bags_cells)
  map.put("obtainBags__five_post_parcels_count_badge", Res.plurals.obtainBags__five_post_parcels_count_badge)
}

internal val Res.plurals.obtainBags__five_post_obtain_bags_cells: PluralStringResource by 
    lazy { PluralStringResource("plurals:obtainBags__five_post_obtain_bags_cells", "obtainBags__five_post_obtain_bags_cells", setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 132),
      )) }

internal val Res.plurals.obtainBags__five_post_parcels_count_badge: PluralStringResource by 
    lazy { PluralStringResource("plurals:obtainBags__five_post_parcels_count_badge", "obtainBags__five_post_parcels_count_badge", setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 143, 150),
      )) }
