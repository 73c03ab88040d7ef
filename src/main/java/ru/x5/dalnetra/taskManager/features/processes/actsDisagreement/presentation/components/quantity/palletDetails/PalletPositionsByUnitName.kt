/*
 * Comparator that orders pallet positions by the natural ordering of their unit's name.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import kotlin.comparisons.compareValues

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition

/** Сортировка позиций палеты по имени единицы. */
public class PalletPositionsByUnitName<T> : Comparator<PalletPosition> {
  override fun compare(a: PalletPosition, b: PalletPosition): Int {
    // compareValues ranks a null name below any non-null one, so such positions sort first.
    return compareValues(a.unit.name, b.unit.name)
  }
}
