/*
 * Registers each survey use case with Koin as a factory, so every injection builds a fresh
 * instance instead of sharing one. The module only declares bindings; consumers obtain the use
 * cases by type once it is loaded into the Koin application.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.AutosaveAnswerUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.ClearSurveyDraftUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DeleteSurveyFileUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyFileUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyImageUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetQuestionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyDraftUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyListUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyResultsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.RejectSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.SaveDraftAnswerUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.StartSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.SubmitSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.UploadSurveyPhotoUseCase

/**
 * Loading this module alone is not enough: every constructor parameter of these use cases must be
 * provided by some loaded module, otherwise Koin fails when that use case is first requested, not
 * at startup.
 */
val icqSurveyDomainModule: Module =
    module {
        // factoryOf takes a constructor reference and resolves each parameter with get(); the
        // order of these lines has no effect on resolution.
        factoryOf(::GetSurveyListUseCase)
        factoryOf(::GetSurveyUseCase)
        factoryOf(::GetQuestionUseCase)
        factoryOf(::StartSurveyUseCase)
        factoryOf(::AutosaveAnswerUseCase)
        factoryOf(::RejectSurveyUseCase)
        factoryOf(::SubmitSurveyUseCase)
        factoryOf(::GetSurveyResultsUseCase)
        factoryOf(::UploadSurveyPhotoUseCase)
        factoryOf(::DownloadSurveyFileUseCase)
        factoryOf(::DownloadSurveyImageUseCase)
        factoryOf(::DeleteSurveyFileUseCase)
        factoryOf(::SaveDraftAnswerUseCase)
        factoryOf(::GetSurveyDraftUseCase)
        // A use case left out of this list cannot be injected, even when all of its dependencies
        // are registered.
        factoryOf(::ClearSurveyDraftUseCase)
    }
