/*
 * One entry of a Segment's positions, tied to a product by plu.
 */
package ru.x5.mrm.planogram.placement.domain.model

class Position(
    val id: String,
    val plu: String,
    val faceWidth: Int,
    val faceHeight: Int,
    val shelfNumber: Int,
    val actualNumber: Int
)
