/*
 * Registers the AI chat feature's use cases, interactors, grade result bus and metrics helper in
 * one Koin module, so screens can pull them by type instead of building them. Almost every entry
 * is a factory, so each injection builds a fresh, stateless wrapper around a repository,
 * FeatureFlags or Analytics instance that this module does not declare. Koin resolves those
 * dependencies only when an entry is first requested, so an unregistered repository fails at that
 * moment, not when the module loads. The grade result bus is the one shared instance, and the
 * metrics entry needs a Fragment supplied by the caller.
 */
package ru.x5.aura.support.features.aichat.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.aura.support.features.aichat.domain.GradeInteractor
import ru.x5.aura.support.features.aichat.domain.WebViewInteractor
import ru.x5.aura.support.features.aichat.domain.interactor.SendVoiceMessageUseCase
import ru.x5.aura.support.features.aichat.domain.model.GradeResultBus
import ru.x5.aura.support.features.aichat.domain.model.GradeResultBusImpl
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository
import ru.x5.aura.support.features.aichat.domain.repository.AiChatMessagesHistoryRepository
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository
import ru.x5.aura.support.features.aichat.domain.repository.TokensRepository
import ru.x5.aura.support.features.aichat.domain.usecase.AiChatFeatureToggleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.AutoOpenActiveOrNewDialogInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.ChangeDialogTitleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.ChatDraftsInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.ClearMessagesCacheUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.CreateDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DialogSessionHandlingInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.DownloadPdfUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DropContextUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.FetchDialogsHistoryUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentIdByTypeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentReplyUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentAgentUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentCommercialNetworkUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentTokensUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogsHistoryFlowUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogsHistoryUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetFeatureToggleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetFirstRunUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetGeneralTagsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetMessageTagsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetMessagesPageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetOrCreateActiveDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetPinDialogsHistoryFlowUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetUiMessagesUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetUiPresetMessageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.OnboardingInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.RefreshDialogsHistoryUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.RefreshMessagesHistoryInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.RemoveDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.ResolvePdfTargetPageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SaveUiPresetMessagesUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendCancelGradeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendGeneralGradeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendMessageGradeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendUserMessageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SetCurrentAgentUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SetFirstRunUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.TogglePinDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.UpsertMessagesPageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.VoiceMessageInteractor
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The module is only a set of definitions; nothing is created until the module is loaded into a
 * Koin application and a type is requested from it.
 */
val aiChatPresentationModule: Module = module {
    // The four grade use cases all wrap the same AiChatGradeRepository. The explicit type argument
    // on get pins the lookup to that interface, so a constructor whose parameter type changed
    // would stop compiling here.
    factory {
        GetGeneralTagsUseCase(get<AiChatGradeRepository>())
    }

    factory {
        GetMessageTagsUseCase(get<AiChatGradeRepository>())
    }

    factory {
        SendGeneralGradeUseCase(get<AiChatGradeRepository>())
    }

    factory {
        SendMessageGradeUseCase(get<AiChatGradeRepository>())
    }

    factory {
        GetAgentIdByTypeUseCase(get<AiChatRepository>())
    }

    // factoryOf builds GradeInteractor from its constructor reference and resolves every
    // constructor parameter by type. This works only while each of those types has a definition in
    // the running Koin graph, for example the factories above.
    factoryOf(::GradeInteractor)

    // single means every request for GradeResultBus returns the same GradeResultBusImpl, so
    // whatever it holds is shared by all holders. Changing this to factory would give each holder
    // a separate instance. The binding is under the interface type only, so asking for
    // GradeResultBusImpl directly does not match it.
    single<GradeResultBus> {
        GradeResultBusImpl()
    }

    // The Fragment is not looked up in the graph. It must be passed by the caller as an injection
    // parameter, for example with parametersOf(fragment). Without it, resolution fails. Each call
    // produces metrics bound to the fragment it was given.
    factory { (fragment: Fragment) ->
        AiChatCommonMetrics(
            analytics = get<Analytics>(),
            fragment = fragment
        )
    }

    // Named arguments such as repo and repository must match the use cases' constructor parameter
    // names exactly. Renaming a parameter breaks compilation here rather than at runtime.
    factory { ChangeDialogTitleUseCase(repo = get<AiDialogsRepository>()) }
    factory { DropContextUseCase(repository = get<AiChatRepository>()) }
    factory { GetUiMessagesUseCase(repo = get<AiChatRepository>()) }
    factory { GetAgentsUseCase(repo = get<AiChatRepository>()) }
    factory { OnboardingInteractor(repo = get<AiChatRepository>()) }
    factory { GetMessagesPageUseCase(repo = get<AiChatRepository>()) }
    factory { SendUserMessageUseCase(repo = get<AiChatRepository>()) }
    factory { GetAgentReplyUseCase(repo = get<AiChatRepository>()) }
    // Dialog-level entries take AiDialogsRepository, while message, agent, draft and first-run
    // entries take AiChatRepository. A new use case should use whichever repository owns its data.
    factory { DialogSessionHandlingInteractor(repository = get<AiDialogsRepository>()) }
    factory { ChatDraftsInteractor(repository = get<AiChatRepository>()) }
    factory { SetFirstRunUseCase(repo = get<AiChatRepository>()) }
    factory { GetFirstRunUseCase(repo = get<AiChatRepository>()) }
    factory { SetCurrentAgentUseCase(repo = get<AiChatRepository>()) }
    factory { GetCurrentAgentUseCase(repo = get<AiChatRepository>()) }
    factory { SaveUiPresetMessagesUseCase(repo = get<AiChatRepository>()) }
    factory { ClearMessagesCacheUseCase(repo = get<AiChatRepository>()) }
    factory { UpsertMessagesPageUseCase(repo = get<AiChatRepository>()) }
    factory { GetUiPresetMessageUseCase(repo = get<AiChatRepository>()) }
    factory { GetOrCreateActiveDialogUseCase(repo = get<AiChatRepository>()) }
    factory { DownloadPdfUseCase(repo = get<AiChatRepository>()) }
    factory { CreateDialogUseCase(repo = get<AiDialogsRepository>()) }
    factory { GetDialogsHistoryUseCase(repo = get<AiDialogsRepository>()) }
    factory { GetDialogUseCase(repo = get<AiDialogsRepository>()) }
    factory { RemoveDialogUseCase(repo = get<AiDialogsRepository>()) }
    factory { AutoOpenActiveOrNewDialogInteractor(repo = get<AiDialogsRepository>()) }
    // GetFeatureToggleUseCase reads toggles through AiChatRepository, whereas the next two entries
    // read FeatureFlags. The two kinds of toggle come from different sources.
    factory { GetFeatureToggleUseCase(get<AiChatRepository>()) }
    factory { AiChatFeatureToggleUseCase(get<FeatureFlags>()) }
    factory { ResolvePdfTargetPageUseCase(get<FeatureFlags>()) }
    factory { GetDialogsHistoryFlowUseCase(repository = get<AiDialogsRepository>()) }
    factory { GetPinDialogsHistoryFlowUseCase(repository = get<AiDialogsRepository>()) }
    factory { TogglePinDialogUseCase(repo = get<AiDialogsRepository>()) }
    factory { RefreshDialogsHistoryUseCase(repository = get<AiDialogsRepository>()) }
    factory { FetchDialogsHistoryUseCase(repository = get<AiDialogsRepository>()) }
    // Message-history refresh is the only entry that uses AiChatMessagesHistoryRepository, and
    // current tokens are the only entry that uses TokensRepository. Both repositories therefore
    // have to be registered for these two entries to resolve.
    factory { RefreshMessagesHistoryInteractor(repository = get<AiChatMessagesHistoryRepository>()) }
    factory { GetCurrentTokensUseCase(repository = get<TokensRepository>()) }
    // The remaining entries use constructor references, so their dependencies are inferred from
    // constructor signatures instead of being written out. Adding a constructor parameter silently
    // adds a new required definition to the graph.
    factoryOf(::GetCurrentCommercialNetworkUseCase)
    factoryOf(::WebViewInteractor)
    factoryOf(::SendCancelGradeUseCase)
    // The voice message interactor and send use case are separate factories, so each injection
    // point gets independent instances. Neither shares state through this module.
    factoryOf(::VoiceMessageInteractor)
    factoryOf(::SendVoiceMessageUseCase)
}
