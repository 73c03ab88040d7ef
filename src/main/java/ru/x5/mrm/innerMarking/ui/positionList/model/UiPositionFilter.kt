package ru.x5.mrm.innerMarking.ui.positionList.model

/**
 * Filter chip model: its category, position count and mutable selection flag.
 */
data class UiPositionFilter(
    val type: Type,
    val count: Int,
    var isSelected: Boolean,
) {
    enum class Type {
        ALL, NOT_MARKED, MARKED,
    }
}
