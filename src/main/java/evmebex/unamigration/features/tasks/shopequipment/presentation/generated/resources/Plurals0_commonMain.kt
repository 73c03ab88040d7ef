/*
 * Declares one plural string resource, built lazily on first use, that Compose resources reads by
 * key from a packed plurals file with no qualifiers.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix shared by every resource path in this module.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources/"

public val Res.plurals.features_shop_equipment__equipment_task_unknown_bar_code_count: PluralStringResource by lazy {
  // The two numbers are the byte offset and length of this entry inside the packed file.
  PluralStringResource("plurals:features_shop_equipment__equipment_task_unknown_bar_code_count", "features_shop_equipment__equipment_task_unknown_bar_code_count", setOf(
    ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 333),
  ))
}
