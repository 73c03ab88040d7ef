/*
 * Turns a Koin component into a function that returns a ChatDraftsInteractor on demand, looking it
 * up afresh on every call; whether the same object comes back depends on how it is registered.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.aura.support.features.aichat.domain.usecase.ChatDraftsInteractor

internal class ChatDraftsInteractorInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChatDraftsInteractor {
    override fun invoke(): ChatDraftsInteractor {
        return if (component is KoinScopeComponent) {
            component.scope.get(clazz = ChatDraftsInteractor::class, qualifier, parameters)
        } else {
            // Plain components have no scope of their own, so the lookup uses the global root
            // scope.
            component.getKoin().scopeRegistry.rootScope.get(ChatDraftsInteractor::class,
                qualifier, parameters)
        }
    }
}
