/*
 * A numbered planogram segment holding its shelves in list order.
 */
package ru.x5.mrm.planogram.placement.ui.model

class UiSegment(
    val number: Int,
    val shelves: List<UiShelf>
)
