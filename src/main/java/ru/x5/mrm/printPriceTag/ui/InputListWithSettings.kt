/*
 * Packs a price-tag list and its settings into one Pair without changing either, so a suspend
 * two-argument step can pass both on as a single value.
 */
package ru.x5.mrm.printPriceTag.ui

import ru.x5.mrm.printPriceTag.domain.model.PriceTag
import ru.x5.mrm.printPriceTag.domain.model.Settings

internal class InputListWithSettings : suspend (List<PriceTag>, Settings) -> Pair<List<PriceTag>, Settings> {
  override suspend operator fun invoke(list: List<PriceTag>, settings: Settings):
      Pair<List<PriceTag>, Settings> {
    return Pair(list, settings)
  }
}
