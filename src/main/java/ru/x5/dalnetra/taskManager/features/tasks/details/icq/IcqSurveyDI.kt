/*
 * Gathers the data, domain and presentation Koin modules of the ICQ survey into one module, so
 * loading it registers the whole feature at once.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.icqSurveyDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.icqSurveyDomainModule
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.icqSurveyPresentationModule

/**
 * DI модуль ICQ-опроса.
 */
val icqSurveyModule = module {
    includes(icqSurveyDataModule)
    includes(icqSurveyDomainModule)
    includes(icqSurveyPresentationModule)
}
