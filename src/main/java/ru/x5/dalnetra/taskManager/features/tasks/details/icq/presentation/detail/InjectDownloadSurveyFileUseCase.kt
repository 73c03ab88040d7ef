/*
 * Defers getting DownloadSurveyFileUseCase from Koin until invoke is called, acting as a plain ()
 * -> DownloadSurveyFileUseCase provider. Lookup goes to the caller's own scope when it has one,
 * otherwise to the root scope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyFileUseCase

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectDownloadSurveyFileUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DownloadSurveyFileUseCase {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DownloadSurveyFileUseCase {
        return if (this.component is KoinScopeComponent) {
            // A null qualifier selects the unnamed definition and a null parameters lambda passes
            // no parameters; Koin throws if nothing matches.
            this.component.scope.get(DownloadSurveyFileUseCase::class, this.qualifier, this.parameters)
        } else {
            this.component.getKoin().scopeRegistry.rootScope
                .get(DownloadSurveyFileUseCase::class, this.qualifier, this.parameters)
        }
    }
}
