/*
 * Holds a fixed Koin scope and looks up GetBakeryTaskDetailsUseCase in it each time invoke runs,
 * rather than when the object is constructed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.GetBakeryTaskDetailsUseCase

// Resolves GetBakeryTaskDetailsUseCase from the given scope when invoked.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault2(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // If the scope has no matching definition, get throws instead of returning null.
        return scope.get<Any?>(GetBakeryTaskDetailsUseCase::class, qualifier, parameters)
    }
}
