/*
 * Orders positions by descending positionInfoChangeDateTime, swapping the operands, so a null
 * value sorts last.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

val SortByChangeDateTimeDescending = Comparator<ReclamationQuantityPositionsComponent.PositionCheckable> { a, b ->
    compareValues(b.position.positionInfoChangeDateTime, a.position.positionInfoChangeDateTime)
}
