/*
 * Defers a Koin lookup of FetchPrintersUseCase until the function is invoked. Each call resolves
 * it from the captured scope using the stored qualifier and the optional parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

class FetchPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): FetchPrintersUseCase {
        // Koin throws if no matching definition is visible here. Whether the instance is shared or
        // new depends on the Koin definition.
        return scope.get(
            clazz = FetchPrintersUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
