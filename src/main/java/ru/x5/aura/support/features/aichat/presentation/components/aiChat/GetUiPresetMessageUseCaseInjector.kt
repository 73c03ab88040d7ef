/*
 * Provides a GetUiPresetMessageUseCase as a zero-argument function that asks Koin each time it
 * runs. The component's type decides the source: a KoinScopeComponent supplies its own scope, and
 * any other component uses the application root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.GetUiPresetMessageUseCase

internal class GetUiPresetMessageUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetUiPresetMessageUseCase {
    /**
     * A missing definition or a closed scope makes Koin throw here, at call time, not when the
     * injector is built.
     */
    override fun invoke(): GetUiPresetMessageUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = GetUiPresetMessageUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                GetUiPresetMessageUseCase::class,
                qualifier,
                parameters,
            )
        }
    }
}
