/*
 * Decides whether the scanner is visible by merging two flows: whether the current org unit is
 * limited for the user, and the scanner permission. Once both flows have emitted, each new value
 * from either one recomputes the result from the latest pair.
 */
package ru.x5.dalnetra.features.reMain.quickActions.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.ObserveLimitationOfCurrentOrgUnitForUserUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

class ObserveScannerVisibilityUseCase(
    private val observeLimitationOfCurrentOrgUnitForUserUseCase: ObserveLimitationOfCurrentOrgUnitForUserUseCase,
    private val userPermissionsRepository: UserPermissionsRepository
) {

    operator fun invoke(): Flow<Boolean> {
        return observeLimitationOfCurrentOrgUnitForUserUseCase.invoke().combine(
            userPermissionsRepository.observeIsAllowed("AURA_NAVIGATION_BAR_SCANNER")
        ) { isCurrentOrgUnitLimited, hasPermission ->
            !isCurrentOrgUnitLimited && hasPermission
        }
    }
}
