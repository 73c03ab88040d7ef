/*
 * Resolves a SendUserMessageUseCase from Koin on each invocation, passing on the given qualifier
 * and parameters. A component that owns a Koin scope resolves from that scope, and any other
 * component resolves from the root scope of its Koin instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.SendUserMessageUseCase

internal class SendUserMessageUseCaseProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SendUserMessageUseCase {

    override fun invoke(): SendUserMessageUseCase =
        if (thisInject is KoinScopeComponent) {
            thisInject.scope.get(
                clazz = SendUserMessageUseCase::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // The root scope is reached through the scope registry, an internal Koin API, which is
            // what the file-level opt-in to KoinInternalApi allows.
            with(thisInject.getKoin().scopeRegistry) {
                rootScope.get(SendUserMessageUseCase::class, qualifier, parameters)
            }
        }

}
