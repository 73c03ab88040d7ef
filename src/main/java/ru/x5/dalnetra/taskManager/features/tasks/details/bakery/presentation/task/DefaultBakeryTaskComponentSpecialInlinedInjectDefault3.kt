/*
 * Delays the Koin lookup of FindOrAddBakeryPositionByBarcodeUseCase until invoke. The scope,
 * qualifier and parameter supplier passed at construction decide which definition is returned.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FindOrAddBakeryPositionByBarcodeUseCase

// Resolves FindOrAddBakeryPositionByBarcodeUseCase from the given scope when invoked.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault3(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // The Any? result gets no type check here; the caller casts it.
        return scope.get<Any?>(FindOrAddBakeryPositionByBarcodeUseCase::class, qualifier, parameters)
    }
}
