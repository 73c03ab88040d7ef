/*
 * Declares one suspending read of the current external system tokens, and the result may be null.
 */
package ru.x5.aura.support.features.aichat.domain.repository

import ru.x5.aura.support.features.aichat.domain.model.ExternalSystemTokensDomainModel

interface TokensRepository {
    suspend fun getCurrentTokens(): ExternalSystemTokensDomainModel?
}
