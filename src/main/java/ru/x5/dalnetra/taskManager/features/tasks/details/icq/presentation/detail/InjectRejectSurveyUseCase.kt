/*
 * Fetches RejectSurveyUseCase from Koin on each call of invoke, using the qualifier and parameters
 * fixed when this provider was created.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.RejectSurveyUseCase

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectRejectSurveyUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RejectSurveyUseCase {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RejectSurveyUseCase {
        // Resolution goes through the component's own scope when it is a KoinScopeComponent,
        // otherwise through the root scope.
        return if (this.component is KoinScopeComponent) {
            // A null qualifier means the unqualified definition; a null parameters lambda means
            // none are supplied.
            this.component.scope.get(RejectSurveyUseCase::class, this.qualifier, this.parameters)
        } else {
            this.component.getKoin().scopeRegistry.rootScope
                .get(RejectSurveyUseCase::class, this.qualifier, this.parameters)
        }
    }
}
