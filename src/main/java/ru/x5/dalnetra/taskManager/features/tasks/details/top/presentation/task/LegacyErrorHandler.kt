/*
 * Shows an already classified legacy error through the component, passing its throwable and
 * message with the configured display settings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class LegacyErrorHandler(
        private val component: DefaultTopTaskComponent,
        private val config: ShowErrorConfig
) {

    /**
     * As an operator invoke, an instance is called like a suspending function that takes the
     * error.
     */
    suspend operator fun invoke(error: LegacyHandledGkError) {
        component.showError(config, error.throwable, error.errorMessage)
        error.throwable
    }
}
