/*
 * Gives access to the user's selected store, main store and store groups, both as one-shot suspend
 * reads and as Flow streams.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroup

interface StoreRepository {

    @Deprecated(
        """
        Используйте напрямую platform/common/features/orgUnit/domain/.../GetSelectedOrgUnitUseCase.kt
        Как будет время - лучше отрефакторить код на его использование
    """
    )
    suspend fun getSelectedStoreId(): Long?

    @Deprecated(
        """
        Используйте напрямую platform/common/features/orgUnit/domain/.../ObserveSelectedOrgUnitUseCase.kt
        Как будет время - лучше отрефакторить код на его использование
    """
    )
    /**
     * Obtaining the Flow itself suspends, so this must be called from a coroutine before
     * collecting, unlike observeStoreSapCode.
     */
    suspend fun observeSelectedStoreId(): Flow<Long?>

    @Deprecated(
        """
        Используйте напрямую platform/common/features/orgUnit/domain/.../ObserveSelectedOrgUnitUseCase.kt
        Как будет время - лучше отрефакторить код на его использование
    """
    )
    /**
     * Not suspending, so the Flow can be created outside a coroutine; only collecting it needs
     * one.
     */
    fun observeStoreSapCode(): Flow<String?>

    @Deprecated(
        """
        Используйте напрямую platform/common/features/orgUnit/domain/.../GetSelectedOrgUnitUseCase.kt
        Как будет время - лучше отрефакторить код на его использование
    """
    )
    suspend fun getSelectedStoreSapCode(): String?

    /**
     * Like the selected-store getters, the main-store id is nullable, so callers must handle a
     * missing value.
     */
    suspend fun getMainUserStoreId(): Long?
    fun observeMainUserStoreId(): Flow<Long?>
    /**
     * Returns a non-null list, so callers check for emptiness rather than null.
     */
    suspend fun getUserStoreGroups(): List<StoreGroup>
}
