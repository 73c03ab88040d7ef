/*
 * Defers a Koin lookup of SubscribeToPrintDataUseCaseV2 until the function is invoked. Each call
 * resolves it from the captured scope using the stored qualifier and optional parameters factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.print.SubscribeToPrintDataUseCaseV2

class SubscribeToPrintDataUseCaseV2Provider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): SubscribeToPrintDataUseCaseV2 {
        // Koin throws here if no matching definition is visible. Whether a shared or a new
        // instance comes back depends on how the use case is defined.
        return scope.get(
            clazz = SubscribeToPrintDataUseCaseV2::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
