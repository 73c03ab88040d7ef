/*
 * Orders checkable positions by article, lowest first; compareValues places null before any value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

val SortByArticleAscending = Comparator<ReclamationQuantityPositionsComponent.PositionCheckable> { a, b ->
    compareValues(a.position.article, b.position.article)
}
