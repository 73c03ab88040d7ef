/*
 * Wraps a Koin lookup of BindAlcoholStampUseCase in a no-argument function, so the instance is
 * fetched from the stored scope only when the function is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindAlcoholStampUseCase

class BindAlcoholStampUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * Whether repeated calls yield one shared instance depends on how the use case is registered
     * in Koin.
     */
    override fun invoke(): Any? =
        scope.get(BindAlcoholStampUseCase::class, qualifier, parameters)
}
