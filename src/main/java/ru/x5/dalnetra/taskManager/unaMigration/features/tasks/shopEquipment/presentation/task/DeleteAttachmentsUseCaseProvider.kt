/*
 * Implements a no-argument function that resolves a DeleteAttachmentsUseCase from the held Koin
 * scope when called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.DeleteAttachmentsUseCase

class DeleteAttachmentsUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) :
    () -> DeleteAttachmentsUseCase {

    /**
     * The scope lookup runs on every call, using the stored qualifier and parameter factory.
     */
    override fun invoke(): DeleteAttachmentsUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
