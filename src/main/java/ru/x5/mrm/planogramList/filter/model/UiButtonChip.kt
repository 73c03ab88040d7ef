package ru.x5.mrm.planogramList.filter.model

/** Чип для отображения кнопок на UI. */
data class UiButtonChip(
    val id: Int,
    val title: String,
    val isChecked: Boolean
)
