/*
 * Resolves a GetFeatureToggleUseCase from Koin whenever invoked, which lets a caller defer the
 * lookup until first use. Scope components use their own scope, and others go to the root scope
 * through the internal registry API this opt-in permits.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.GetFeatureToggleUseCase

internal class GetFeatureToggleUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetFeatureToggleUseCase {
    override fun invoke(): GetFeatureToggleUseCase {
        return if (component is KoinScopeComponent) {
            // Only the lookup target differs between the two branches; the qualifier and
            // parameters are the same in both.
            component.scope.get(clazz = GetFeatureToggleUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(GetFeatureToggleUseCase::class,
                qualifier, parameters)
        }
    }
}
