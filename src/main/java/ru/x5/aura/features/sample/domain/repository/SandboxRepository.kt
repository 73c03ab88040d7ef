/*
 * Declares one suspending source for the sandbox sample model.
 */
package ru.x5.aura.features.sample.domain.repository

import ru.x5.aura.features.sample.domain.model.SandboxSample

/**
 * Репозиторий песочницы.
 */
interface SandboxRepository {
    suspend fun getSample(): SandboxSample
}
