/*
 * Exposes the repository's stream of the current store SAP code unchanged, as a nullable string
 * flow.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.usecase.store

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

@Deprecated("""
    Используйте напрямую platform/common/features/orgUnit/domain/.../ObserveSelectedOrgUnitUseCase.kt
    Как будет время - лучше отрефакторить код на его использование
    """)
class ObserveCurrentStoreSapCodeUseCase(
    private val repository: StoreRepository
) {

    /**
     * Not a suspend function and applies no context switch, so collection runs wherever the
     * collector runs.
     */
    operator fun invoke(): Flow<String?> {
        return repository.observeStoreSapCode()
    }

}
