/*
 * Holds a segment's number and its list of DataPosition, with no behavior.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

class DataSegment(
    val number: Int,
    val positions: List<DataPosition>
)
