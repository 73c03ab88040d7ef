/*
 * Supplies a SendVoiceMessageUseCase on demand by asking Koin for it with the stored qualifier and
 * parameters, so the owner can delay resolution until the function is called. The file-wide opt-in
 * is required because the fallback branch reads scopeRegistry, which Koin marks as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.interactor.SendVoiceMessageUseCase

class DefaultAiChatComponentSpecialInlinedInjectDefault26(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SendVoiceMessageUseCase {
    // Resolves from the component's own scope if it has one, otherwise from the root scope
    override fun invoke(): SendVoiceMessageUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(SendVoiceMessageUseCase::class, qualifier, parameters)
        } else {
            // A component without a scope of its own can only be served from the global root
            // scope.
            component.getKoin().scopeRegistry.rootScope.get(SendVoiceMessageUseCase::class, qualifier, parameters)
        }
    }
}
