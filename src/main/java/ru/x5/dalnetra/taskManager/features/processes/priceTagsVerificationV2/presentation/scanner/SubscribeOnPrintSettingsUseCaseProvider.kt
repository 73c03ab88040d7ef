/*
 * Supplies SubscribeOnPrintSettingsUseCase on demand by resolving it from a given Koin scope with
 * an optional qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

internal class SubscribeOnPrintSettingsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubscribeOnPrintSettingsUseCase {

    /**
     * Looks the use case up anew on each call, so repeat instances follow the scope's own
     * definition.
     */
    override fun invoke(): SubscribeOnPrintSettingsUseCase {
        return scope.get(SubscribeOnPrintSettingsUseCase::class, qualifier, parameters)
    }
}
