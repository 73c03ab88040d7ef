/*
 * Serves the sandbox sample from a fixed in-memory value, with no storage or network access.
 */
package ru.x5.aura.features.sample.data.repository

import ru.x5.aura.features.sample.domain.model.SandboxSample
import ru.x5.aura.features.sample.domain.repository.SandboxRepository

/**
 * Реализация репозитория песочницы.
 */
class SandboxSampleRepositoryImpl() : SandboxRepository {
    /**
     * Each call builds a new SandboxSample holding the same constant text.
     */
    override suspend fun getSample(): SandboxSample {
        return SandboxSample("Hello from sandbox sample feature. Data Layer")
    }
}
