/*
 * Lists the three filter choices for the position list.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.model

@Deprecated("")
enum class PositionFilterType {
    ALL,
    NOT_MARKED,
    MARKED
}
