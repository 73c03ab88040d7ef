package ru.x5.dalnetra.aura.common.features.departments.presentation.model

/**
 * Отдел для отображения: тип (по нему выбирается иконка) и название.
 */
data class UiDepartment(
    val type: UiDepartmentType,
    val name: String,
)
