/*
 * Orders positions by article, highest first, by swapping the compareValues operands.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

val SortByArticleDescending = Comparator<ReclamationQuantityPositionsComponent.PositionCheckable> { a, b ->
    compareValues(b.position.article, a.position.article)
}
