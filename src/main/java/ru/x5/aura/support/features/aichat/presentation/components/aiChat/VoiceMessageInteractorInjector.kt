/*
 * Returns a VoiceMessageInteractor from Koin each time it is invoked, choosing the component's
 * scope if it implements KoinScopeComponent and the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.VoiceMessageInteractor

internal class VoiceMessageInteractorInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> VoiceMessageInteractor {
    /**
     * Nothing is stored between calls, so repeated invocations yield the same object only if Koin
     * registers it as a single or scoped instance.
     */
    override fun invoke(): VoiceMessageInteractor {
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = VoiceMessageInteractor::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                VoiceMessageInteractor::class,
                qualifier,
                parameters,
            )
        }
    }
}
