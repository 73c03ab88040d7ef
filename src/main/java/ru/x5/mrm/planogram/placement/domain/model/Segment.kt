/*
 * Numbered group of positions; a Planogram holds a list of these.
 */
package ru.x5.mrm.planogram.placement.domain.model

class Segment(
    val number: Int,
    val positions: List<Position>
)
