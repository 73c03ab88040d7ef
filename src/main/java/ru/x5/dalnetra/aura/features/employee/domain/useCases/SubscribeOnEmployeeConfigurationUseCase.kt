/*
 * Streams the employee screen configuration, which is derived from one permission: whether the
 * departments block may be shown.
 */
package ru.x5.dalnetra.aura.features.employee.domain.useCases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import ru.x5.dalnetra.aura.common.features.permissions.domain.ObserveHasPermissionUseCase
import ru.x5.dalnetra.aura.features.employee.domain.model.EmployeeConfiguration

private const val PERMISSION_AURA_PROFILE_DEPARTMENT_VIEW = "AURA:PROFILE:DEPARTMENT:VIEW"

class SubscribeOnEmployeeConfigurationUseCase(
    private val observeHasPermissionUseCase: ObserveHasPermissionUseCase
) {
    operator fun invoke(): Flow<EmployeeConfiguration> {
        val departmentsAvailableFlow = observeHasPermissionUseCase(PERMISSION_AURA_PROFILE_DEPARTMENT_VIEW)
        val flows = arrayOf(
            departmentsAvailableFlow
        )
        // combine passes the latest value of each flow in array order, so the first element is the
        // department-view permission. A new configuration is emitted on every permission change.
        return combine(*flows) {
            EmployeeConfiguration(
                isEmployeeDepartmentsBlockAvailable = it.firstOrNull() ?: false // hide by default
            )
        }
    }
}
