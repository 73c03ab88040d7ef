/*
 * Resolves ClearSurveyDraftUseCase from Koin only when the object is invoked as a function, so
 * holding it costs nothing until the use case is needed. The qualifier and parameter factory given
 * at construction are passed unchanged to every lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.ClearSurveyDraftUseCase

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectClearSurveyDraftUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ClearSurveyDraftUseCase {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ClearSurveyDraftUseCase {
        // Every invoke repeats the lookup without caching; whether the same instance comes back
        // depends on how the type is declared in Koin.
        return if (this.component is KoinScopeComponent) {
            this.component.scope.get(ClearSurveyDraftUseCase::class, this.qualifier, this.parameters)
        } else {
            this.component.getKoin().scopeRegistry.rootScope
                .get(ClearSurveyDraftUseCase::class, this.qualifier, this.parameters)
        }
    }
}
