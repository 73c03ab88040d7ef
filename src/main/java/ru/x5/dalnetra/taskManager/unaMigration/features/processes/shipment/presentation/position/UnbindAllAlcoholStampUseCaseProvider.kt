/*
 * Resolves UnbindAllAlcoholStampUseCase from a captured Koin scope only when invoked, so holders
 * of this function can postpone creating or fetching the use case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAllAlcoholStampUseCase

class UnbindAllAlcoholStampUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * The value comes back as Any?, and whether calls share one instance depends on the Koin
     * registration.
     */
    override fun invoke(): Any? =
        scope.get(UnbindAllAlcoholStampUseCase::class, qualifier, parameters)
}
