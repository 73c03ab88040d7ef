/*
 * Declares the suspending source of the quick actions block configuration that the use case layer
 * reads.
 */
package ru.x5.dalnetra.features.main.quickActions.domain.repository

import ru.x5.dalnetra.features.main.quickActions.domain.model.QuickActionsBlockBlockConfiguration

interface QuickActionsBlockRepository {
    /** Настройки отображения блока быстрых действий. */
    suspend fun getConfiguration(): QuickActionsBlockBlockConfiguration
}
