/*
 * Resolves an AiChatFeatureToggleUseCase from Koin each time the instance is invoked, so callers
 * hold a cheap function rather than the dependency itself. The opt-in is needed because the
 * fallback reaches the root scope through Koin's internal scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.AiChatFeatureToggleUseCase

internal class AiChatFeatureToggleUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AiChatFeatureToggleUseCase {
    override fun invoke(): AiChatFeatureToggleUseCase {
        // A component that owns a scope looks the use case up in that scope first.
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = AiChatFeatureToggleUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(AiChatFeatureToggleUseCase::class,
                qualifier, parameters)
        }
    }
}
