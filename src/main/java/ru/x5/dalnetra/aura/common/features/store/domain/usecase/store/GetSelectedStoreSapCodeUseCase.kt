/*
 * Reads the selected store's SAP code from the store repository on the default dispatcher,
 * returning null when the repository has none.
 */
package ru.x5.dalnetra.aura.common.features.store.domain.usecase.store

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

@Deprecated("""
    Используйте напрямую platform/common/features/orgUnit/domain/.../GetSelectedOrgUnitUseCase.kt
    Как будет время - лучше отрефакторить код на его использование
    """)
class GetSelectedStoreSapCodeUseCase(
    private val repository: StoreRepository
) {

    /**
     * The repository call runs on Dispatchers.Default, so callers on the main thread are not
     * blocked while it completes.
     */
    suspend operator fun invoke(): String? =
        withContext(Dispatchers.Default) {
            repository.getSelectedStoreSapCode()
        }

}
