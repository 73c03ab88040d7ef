package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

internal class InjectSubscribeOnPrintSettingsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> SubscribeOnPrintSettingsUseCase {
    /**
     * Resolution waits until invoke, so a missing definition fails there, not when this provider
     * is built.
     */
    override fun invoke(): SubscribeOnPrintSettingsUseCase {
        return scope.get<SubscribeOnPrintSettingsUseCase>(qualifier, parameters)
    }
}
