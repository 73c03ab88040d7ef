package ru.x5.mrm.rollcages.layout.data.repository.department

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.rollcages.layout.data.repository.department.model.DataDepartment

/**
 * Репозиторий для работы с Отделами в складе.
 */
interface DepartmentRepository {

    /**
     * Флоу, который содержит список отделов, в
     * которых хранится расклад.
     */
    val departmentsFlow: Flow<List<DataDepartment>>

    /**
     * Получаем новый разлад с сервера и обновляем или сохраняем локально.
     */
    suspend fun fetchDepartments()
}
