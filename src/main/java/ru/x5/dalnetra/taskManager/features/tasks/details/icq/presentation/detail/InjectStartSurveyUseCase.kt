/*
 * A deferred provider for StartSurveyUseCase: constructing it touches nothing in Koin, and each
 * invoke performs the actual lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.StartSurveyUseCase

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectStartSurveyUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StartSurveyUseCase {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): StartSurveyUseCase {
        // The smart cast on the private val component lets scope-bound callers resolve from their
        // scope; other callers resolve from root.
        return if (this.component is KoinScopeComponent) {
            this.component.scope.get(StartSurveyUseCase::class, this.qualifier, this.parameters)
        } else {
            // Repeated calls repeat the lookup; whether they share one instance is decided by the
            // Koin definition, not here.
            this.component.getKoin().scopeRegistry.rootScope
                .get(StartSurveyUseCase::class, this.qualifier, this.parameters)
        }
    }
}
