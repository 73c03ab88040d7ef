/*
 * Declares this package's one plural-string resource and registers it under its name. The resource
 * object is built lazily on first use. It is returned by an extension property on Res.plurals. The
 * collector copies that same instance into a caller's map, so a lookup by property and a lookup by
 * name yield one object.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The same directory prefix that Res uses in readBytes and getUri, so item paths resolve under
 * this package's resources.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources/"

/**
 * A single ResourceItem with an empty qualifier set points into the commonMain plurals file under
 * MD.
 */
private val features_print_price_tag__print_price_tag_n_unitsLazy: PluralStringResource by
lazy { PluralStringResource("plurals:features_print_price_tag__print_price_tag_n_units",
    "features_print_price_tag__print_price_tag_n_units", setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 130),
    )) }

internal val Res.plurals.features_print_price_tag__print_price_tag_n_units: PluralStringResource
  get() = features_print_price_tag__print_price_tag_n_unitsLazy

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The key is the id without its "plurals:" prefix. Calling again on the same map replaces the
  // entry instead of adding a duplicate.
  map.put("features_print_price_tag__print_price_tag_n_units", Res.plurals.features_print_price_tag__print_price_tag_n_units)
}
