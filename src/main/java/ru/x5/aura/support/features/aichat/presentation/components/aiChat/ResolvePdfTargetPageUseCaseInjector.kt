/*
 * Looks up a ResolvePdfTargetPageUseCase in Koin on every invocation. A component with its own
 * scope is searched there, and any other component falls back to the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.ResolvePdfTargetPageUseCase

/**
 * Holds only the component and the lookup arguments, so it can be built before Koin is asked for
 * anything.
 */
internal class ResolvePdfTargetPageUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ResolvePdfTargetPageUseCase {
    override fun invoke(): ResolvePdfTargetPageUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = ResolvePdfTargetPageUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                ResolvePdfTargetPageUseCase::class,
                qualifier,
                parameters,
            )
        }
    }
}
