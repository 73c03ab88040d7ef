/*
 * Read-only segment pairing its number with its list of positions.
 */
package ru.x5.mrm.planogram.placement.data.model

class DataSegment(
    val number: Int,
    val positions: List<DataPosition>
)
