package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase

/**
 * Resolves HasPermissionUseCase on each invoke, so nothing is looked up at construction. Scoped
 * components use their own scope, others the root scope.
 */
internal class HasPermissionUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HasPermissionUseCase {

    override fun invoke(): HasPermissionUseCase = if (component is KoinScopeComponent) {
        component.scope.get<HasPermissionUseCase>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<HasPermissionUseCase>(qualifier, parameters)
    }
}
