/*
 * Builds the store team list for the currently selected org unit. It reads the selected org unit
 * to get a store SAP code, then loads either that store's employees or all employees. It loads
 * departments once and maps each employee to a StoreTeamMember, with the shift state computed and
 * department ids swapped for department objects.
 */
package ru.x5.dalnetra.aura.features.storeTeam.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.departments.domain.useCase.GetDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchAllEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.utils.getEmployeeOnTodayShiftState
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.features.storeTeam.domain.model.StoreTeamMember

@Deprecated("")
class GetSelectedStoreTeamMembersUseCase(
    private val fetchStoreEmployeesUseCase: FetchStoreEmployeesUseCase,
    private val fetchAllEmployeesUseCase: FetchAllEmployeesUseCase,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) {

    /**
     * Runs on the Default dispatcher, so the mapping and the department lookups happen off the
     * caller's thread.
     */
    suspend operator fun invoke(): List<StoreTeamMember> = withContext(Dispatchers.Default) {
        val storeSapId = getStoreSapId()
        // Falls back to all employees when no store is selected or the store has no employee list
        val employees = storeSapId?.let { fetchStoreEmployeesUseCase(it) } ?: fetchAllEmployeesUseCase()

        // Loaded once per call and shared by every employee's department lookup below.
        val departments = getDepartmentsUseCase()
        // Department ids with no matching department are dropped. Matches keep the order of the
        // employee's departmentIds, and if several departments share an id, the first one is used.
        employees.map { employee ->
            StoreTeamMember(
                id = employee.id,
                username = employee.username,
                firstName = employee.firstName,
                lastName = employee.lastName,
                middleName = employee.middleName,
                photo = employee.photo,
                position = employee.position,
                onTodayShiftState = employee.todayShift.getEmployeeOnTodayShiftState(),
                departments = employee.departmentIds.mapNotNull { departmentId ->
                    departments.find { it.id == departmentId }
                },
                isTemporary = employee.isTemporary
            )
        }
    }

    private suspend fun getStoreSapId(): String? {
        val selectedOrg = getSelectedOrgUnitUseCase()
        // The safe cast gives a SAP code only when the selection is a Store. Any other org unit
        // kind, or a null selection, gives null.
        return (selectedOrg as? OrgUnit.Store)?.sapCode
    }
}
