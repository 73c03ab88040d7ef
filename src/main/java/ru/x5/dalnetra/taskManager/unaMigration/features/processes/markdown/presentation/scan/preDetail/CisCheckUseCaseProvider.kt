/*
 * Supplies a CisCheckUseCase on demand as a no-argument function and looks it up through Koin with
 * the stored qualifier and parameters on every call. The file-level opt-in is needed because
 * reading scopeRegistry.rootScope uses Koin internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CisCheckUseCase

// Resolves CisCheckUseCase from the component's own scope, or from the root scope otherwise.
internal class CisCheckUseCaseProvider(
    private val component : KoinComponent,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?,
) : Function0<CisCheckUseCase> {
    override fun invoke() : CisCheckUseCase {
        // A scope component resolves in its own scope, where scoped definitions bound to it can be
        // found. Any other component falls back to the global root scope.
        return when(component) {
            is KoinScopeComponent -> component.scope.get(CisCheckUseCase::class, qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope.get(CisCheckUseCase::class, qualifier, parameters)
        }
    }
}
