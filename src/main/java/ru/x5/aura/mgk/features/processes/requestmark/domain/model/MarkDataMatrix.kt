/*
 * Groups a mark's number and series with its kind and type; unlike its parts, it carries no
 * Serializable annotation.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

data class MarkDataMatrix(
    val number: String,
    val kind: ExciseMarkKind,
    val series: String,
    val type: ExciseMarkType,
)
