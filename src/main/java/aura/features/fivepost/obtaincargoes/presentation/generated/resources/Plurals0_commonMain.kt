/*
 * Declares this module's single plural string resource and registers it by name in the map built
 * by Res.allPluralStringResources. The resource is created lazily on first use and reads one slice
 * of values/plurals.commonMain.cvr.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.fivepost.obtaincargoes.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.features.fivepost.obtaincargoes.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("obtainCargoes__five_post_obtain_bags_cells", Res.plurals.obtainCargoes__five_post_obtain_bags_cells)
}

internal val Res.plurals.obtainCargoes__five_post_obtain_bags_cells: PluralStringResource by 
    lazy { PluralStringResource("plurals:obtainCargoes__five_post_obtain_bags_cells", "obtainCargoes__five_post_obtain_bags_cells", setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 135),
      )) }
