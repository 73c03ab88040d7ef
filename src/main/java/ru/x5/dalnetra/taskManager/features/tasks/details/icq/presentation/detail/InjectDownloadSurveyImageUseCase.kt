/*
 * Supplies DownloadSurveyImageUseCase on demand: each invoke asks Koin for it with the stored
 * qualifier and parameters, and no instance is kept here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyImageUseCase

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectDownloadSurveyImageUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DownloadSurveyImageUseCase {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DownloadSurveyImageUseCase {
        // Because component is a private val, the type check smart-casts it, letting scope-bound
        // components resolve definitions registered for their own scope.
        return if (this.component is KoinScopeComponent) {
            this.component.scope.get(DownloadSurveyImageUseCase::class, this.qualifier, this.parameters)
        } else {
            // Components outside any scope fall back to the root scope, where definitions not tied
            // to a scope live.
            this.component.getKoin().scopeRegistry.rootScope
                .get(DownloadSurveyImageUseCase::class, this.qualifier, this.parameters)
        }
    }
}
