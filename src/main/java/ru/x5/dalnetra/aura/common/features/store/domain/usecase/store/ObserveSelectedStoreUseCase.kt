/*
 * Provides the repository's stream of selected store ids, where a null emission is passed through
 * unchanged.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.usecase.store

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

@Deprecated("""
    Используйте напрямую platform/common/features/orgUnit/domain/.../ObserveSelectedOrgUnitUseCase.kt
    Как будет время - лучше отрефакторить код на его использование
    """)
class ObserveSelectedStoreUseCase(
    private val storeRepository: StoreRepository
) {

    /**
     * Declared suspend although it only returns the flow, so callers need a coroutine just to
     * obtain it, before collecting.
     */
    suspend operator fun invoke(): Flow<Long?> {
        return storeRepository.observeSelectedStoreId()
    }

}
