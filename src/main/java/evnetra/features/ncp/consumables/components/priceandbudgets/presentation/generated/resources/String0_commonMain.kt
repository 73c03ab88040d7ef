/*
 * Declares three string resources, each built lazily on first use and pointing at its own slice of
 * one packed strings file under this module's prefix. None of them has qualifiers, so the same
 * entry serves every configuration.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix shared by every resource path in this module.
 */
private const val MD: String = "composeResources/evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources/"

public val Res.string.features_services_powers_ncp__available_budget: StringResource by lazy {
  // The two numbers are the byte offset and length of this entry inside the packed file, so each
  // string reads only its own slice.
  StringResource("string:features_services_powers_ncp__available_budget", "features_services_powers_ncp__available_budget", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 78),
  ))
}

public val Res.string.features_services_powers_ncp__available_budget_short: StringResource by lazy {
  StringResource("string:features_services_powers_ncp__available_budget_short", "features_services_powers_ncp__available_budget_short", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 89, 92),
  ))
}

public val Res.string.features_services_powers_ncp__order_price: StringResource by lazy {
  StringResource("string:features_services_powers_ncp__order_price", "features_services_powers_ncp__order_price", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 182, 65),
  ))
}
