/*
 * Resolves an UnaMigrationGetBarcodeTypeUseCase from a given Koin scope each time it is invoked,
 * returning it as Any.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationGetBarcodeTypeUseCase

/** Возвращает [UnaMigrationGetBarcodeTypeUseCase]. */
internal class InjectUnaMigrationGetBarcodeTypeUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Unlike the component-based resolvers, the scope is fixed at construction, so there is no
     * root-scope fallback; the lookup depends on that scope.
     */
    override fun invoke(): Any = scope.get(
        clazz    = UnaMigrationGetBarcodeTypeUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
