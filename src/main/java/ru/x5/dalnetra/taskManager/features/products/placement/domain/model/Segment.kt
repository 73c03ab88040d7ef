/*
 * Holds a segment's number and its list of Position, with no behavior.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

class Segment(
    val number: Int,
    val positions: List<Position>
)
