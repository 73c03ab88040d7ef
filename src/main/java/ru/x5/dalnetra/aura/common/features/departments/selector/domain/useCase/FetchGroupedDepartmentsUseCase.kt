/*
 * Splits the fetched departments into the signed-in user's own and the rest, matching them against
 * the department ids kept in user info storage.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.domain.useCase

import ru.x5.dalnetra.aura.common.features.departments.domain.useCase.GetDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.departments.selector.domain.model.GroupedDepartments
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

/** Получить список подразделений, сгруппированных на
 *    "Мои подразделения" — это подразделения авторизованного сотрудника
 *    "Все подразделения" — остальные, к которым есть доступ
 */
@Deprecated("")
class FetchGroupedDepartmentsUseCase(
    private val fetchDepartmentsUseCase: GetDepartmentsUseCase,
    private val userInfoStorage: UserInfoStorage
) {
    suspend operator fun invoke(): GroupedDepartments {
        // Without stored user info, no id matches, so every department lands in other.
        val personalDepartmentIds = userInfoStorage.get()?.departments ?: emptyList()
        val allDepartments = fetchDepartmentsUseCase()

        // Each department lands in exactly one list and keeps its fetch order: stored ids [2] over
        // departments 1, 2, 3 give personal [2] and other [1, 3].
        return GroupedDepartments(
            personal = allDepartments.filter { personalDepartmentIds.contains(it.id) },
            other = allDepartments.filter { !personalDepartmentIds.contains(it.id) }
        )
    }
}
