/*
 * Supplies an OpenFileUseCase when invoked, and defers the Koin lookup until that moment rather
 * than doing it at construction. The stored qualifier and parameters are reused for every call, so
 * each lookup asks for the same definition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the dependency from the component's own scope when it is a [KoinScopeComponent],
 * otherwise from the root scope of its koin.
 */
class DefaultPollTasksComponentSpecialInjectDefault12(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase> {
  /**
   * A null qualifier asks for the unqualified definition. Whether repeated calls return the same
   * instance depends on how the definition was declared, not on this class.
   */
  public override fun invoke(): ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase = if (component is KoinScopeComponent) component.scope.get<ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase>(ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase::class,
      qualifier, parameters) else component.getKoin().scopeRegistry.rootScope.get<ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase>(ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase::class,
      qualifier, parameters)
}
