package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.profile.domain.usecase.UpdateProfileUseCase

/**
 * Resolves UpdateProfileUseCase on each invoke. A KoinScopeComponent uses its own scope; any other
 * component uses the root scope.
 */
class UpdateProfileUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateProfileUseCase {

    override fun invoke(): UpdateProfileUseCase = if (component is KoinScopeComponent) {
        component.scope.get<UpdateProfileUseCase>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<UpdateProfileUseCase>(qualifier, parameters)
    }
}
