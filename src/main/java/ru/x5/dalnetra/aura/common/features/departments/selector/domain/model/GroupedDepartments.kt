package ru.x5.dalnetra.aura.common.features.departments.selector.domain.model

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department

/**
 * Список подразделений, разделённый на группы
 *
 * @property personal Подразделения сотрудника авторизованного пользователя
 * @property other Остальные доступные подразделения
 */
@Deprecated("")
data class GroupedDepartments(
    val personal: List<Department>,
    val other: List<Department>
) {
    /**
     * Applies one predicate to both groups, keeping the split; either group may come out empty.
     */
    fun filter(predicate: (Department) -> Boolean) = copy(
        personal.filter(predicate),
        other.filter(predicate)
    )
}
