/*
 * Declares one suspending read of the current user store, which may be null. The deprecation note
 * points callers to GetSelectedOrgUnitUseCase instead.
 */
package ru.x5.aura.support.features.aichat.domain.repository

import ru.x5.aura.support.features.aichat.domain.model.UserStoreDomainModel

@Deprecated(
    """
    Используйте напрямую platform/common/features/orgUnit/domain/.../GetSelectedOrgUnitUseCase.kt
    Как будет время - лучше отрефакторить код на его использование
    """
)
interface UserStoreRepository {
    suspend fun getCurrentUserStore(): UserStoreDomainModel?
}
