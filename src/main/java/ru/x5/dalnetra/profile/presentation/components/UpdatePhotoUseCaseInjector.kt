package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.profile.domain.usecase.UpdatePhotoUseCase

/**
 * Resolves UpdatePhotoUseCase on each invoke. A KoinScopeComponent uses its own scope; any other
 * component uses the root scope.
 */
class UpdatePhotoUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdatePhotoUseCase {

    override fun invoke(): UpdatePhotoUseCase = if (component is KoinScopeComponent) {
        component.scope.get<UpdatePhotoUseCase>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<UpdatePhotoUseCase>(qualifier, parameters)
    }
}
