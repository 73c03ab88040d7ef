/*
 * Declares this package's only plural resource as a lazily created PluralStringResource. A
 * collector adds it to a caller's map, and the plural map in ActualResourceCollectors is filled
 * that way.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.processes.promocalendar.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The prefix ends in a slash so that "values/plurals.commonMain.cvr" joins it directly.
 */
private const val MD = "composeResources/evmebex.features.processes.promocalendar.presentation.generated.resources/"

public val Res.plurals.features_processes_promo_calendar__products_count: PluralStringResource by
    lazy {
      // The first argument has a "plurals:" prefix, while the second argument and the collector's
      // map key are the bare name. Lookups in allPluralStringResources must therefore use the bare
      // name.
      PluralStringResource("plurals:features_processes_promo_calendar__products_count", "features_processes_promo_calendar__products_count",
          setOf(
            ResourceItem(emptySet(), "${MD}values/plurals.commonMain.cvr", 10, 214)
          )
        )
    }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("features_processes_promo_calendar__products_count", Res.plurals.features_processes_promo_calendar__products_count)
}
