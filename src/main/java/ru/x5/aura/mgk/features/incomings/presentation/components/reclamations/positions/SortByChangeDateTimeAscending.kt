/*
 * Orders positions by ascending positionInfoChangeDateTime; compareValues puts a null value ahead
 * of any non-null one.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

val SortByChangeDateTimeAscending = Comparator<ReclamationQuantityPositionsComponent.PositionCheckable> { a, b ->
    compareValues(a.position.positionInfoChangeDateTime, b.position.positionInfoChangeDateTime)
}
