/*
 * Provides IcqSurveyDetailAnalytics lazily: the analytics object is looked up in Koin each time
 * this function object is invoked, never at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqSurveyDetailAnalytics

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectIcqSurveyDetailAnalytics(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IcqSurveyDetailAnalytics {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IcqSurveyDetailAnalytics {
        // Checking for KoinScopeComponent first keeps scope-bound definitions visible; going
        // straight to the root scope would miss them.
        return if (this.component is KoinScopeComponent) {
            this.component.scope.get(IcqSurveyDetailAnalytics::class, this.qualifier, this.parameters)
        } else {
            // For a plain KoinComponent the root scope is reached through getKoin(); Koin throws
            // when no matching definition exists there.
            this.component.getKoin().scopeRegistry.rootScope
                .get(IcqSurveyDetailAnalytics::class, this.qualifier, this.parameters)
        }
    }
}
