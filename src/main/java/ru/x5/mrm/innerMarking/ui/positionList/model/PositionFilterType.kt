/*
 * Three filter categories for positions: all, not marked, marked.
 */
package ru.x5.mrm.innerMarking.ui.positionList.model

enum class PositionFilterType {
    ALL,
    NOT_MARKED,
    MARKED
}
