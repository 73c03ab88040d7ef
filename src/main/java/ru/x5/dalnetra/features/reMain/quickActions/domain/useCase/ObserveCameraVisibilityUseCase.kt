/*
 * Reports, as a flow, whether the camera action should be shown, based on a single user
 * permission.
 */
package ru.x5.dalnetra.features.reMain.quickActions.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

class ObserveCameraVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {

    operator fun invoke(): Flow<Boolean> {
        // Returns the repository's flow for this key as is, with no mapping or filtering.
        return userPermissionsRepository.observeIsAllowed("AURA_MAIN_PHOTOLOADER")
    }
}
