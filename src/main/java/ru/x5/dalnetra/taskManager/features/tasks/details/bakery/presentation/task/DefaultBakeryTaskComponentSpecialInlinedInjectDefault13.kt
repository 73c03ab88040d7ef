/*
 * Supplies GroupBakeryPositionsUseCase on demand through Function0. The Koin scope consulted
 * depends on whether the captured component is a KoinScopeComponent when invoke runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.GroupBakeryPositionsUseCase

// Resolves GroupBakeryPositionsUseCase from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault13(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        val value: Any? = if (component is KoinScopeComponent) {
            // A null qualifier picks the unqualified definition of GroupBakeryPositionsUseCase; a
            // non-null one picks the definition registered under that qualifier.
            component.scope.get<Any?>(GroupBakeryPositionsUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(GroupBakeryPositionsUseCase::class, qualifier, parameters)
        }
        return value
    }
}
