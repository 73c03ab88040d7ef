/*
 * Loads the current user's store groups from the repository, moving the work onto the default
 * dispatcher.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.usecase.storeGroup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroup
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

class GetUserStoreGroupsUseCase(
    private val repository: StoreRepository
) {

    /**
     * The list comes straight from the repository, so an empty result is returned as is.
     */
    suspend operator fun invoke(): List<StoreGroup> =
        withContext(Dispatchers.Default) {
            repository.getUserStoreGroups()
        }

}
