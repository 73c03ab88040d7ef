package ru.x5.dalnetra.features.settings.domain.model

/**
 * Data class, so equality compares all four fields; photoUrl may be null.
 */
data class UnaMigrationDelegationToEmployee(
    val id: Int, // Id сотрудника
    val name: String, // Название сотрудника
    val position: String, // Должность сотрудника
    val photoUrl: String?, // Ссылка на аватар сотрудника
)
