/*
 * Lets callers hold a () -> GetSurveyUseCase and obtain the use case from Koin only at the moment
 * it is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyUseCase

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectGetSurveyUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetSurveyUseCase {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): GetSurveyUseCase {
        // The branch decides where lookup happens: a KoinScopeComponent's scope, or the root scope
        // for other components; qualifier and parameters are the same in both.
        return if (this.component is KoinScopeComponent) {
            this.component.scope.get(GetSurveyUseCase::class, this.qualifier, this.parameters)
        } else {
            // Nothing is cached, so calling invoke twice performs two lookups.
            this.component.getKoin().scopeRegistry.rootScope
                .get(GetSurveyUseCase::class, this.qualifier, this.parameters)
        }
    }
}
