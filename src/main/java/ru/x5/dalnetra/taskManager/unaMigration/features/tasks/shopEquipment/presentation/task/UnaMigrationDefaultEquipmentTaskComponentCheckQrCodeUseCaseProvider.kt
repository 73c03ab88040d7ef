/*
 * Defers resolving a CheckQrCodeUseCase from a Koin scope until the returned function is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.CheckQrCodeUseCase

class UnaMigrationDefaultEquipmentTaskComponentCheckQrCodeUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CheckQrCodeUseCase {
    /**
     * Resolves anew on every call; a null qualifier picks the unqualified definition, and Koin
     * throws if none matches.
     */
    override fun invoke(): CheckQrCodeUseCase {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
