/*
 * Registers the use cases of the markdown screens in a Koin module, in a separate scope for each
 * screen component. Every scoped definition is built at most once per open scope and is then
 * shared by all lookups in that scope until the scope closes. The repositories and UserInfoStorage
 * are not declared in these scopes, so their lookups reach past the scope to the other definitions
 * Koin can see from it. Use cases needed by several screens are declared again in each scope,
 * because a scoped definition is visible only inside its own scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.RestoreAlcoholStampRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductWithoutQrUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AlcoholStampCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CisCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CreateMarkdownInGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteCisFromMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.FetchMarkdownCategoriesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GenerateFakeCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetExciseStampKindsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetMarkdownCreatedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownTypedProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownsInGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LocalDeleteMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.RestoreExciseStampKindUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.UpdateMarkdownProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.DefaultMarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.DefaultMarkdownFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.DefaultMarkdownMainComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.DefaultRestoreAlcoholStampComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.DefaultMarkdownDetailScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.DefaultMarkdownDeleteScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail.DefaultMarkdownPreDetailScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.repository.MarkingCheckRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase.FetchCheckMarkingExpirationDateUseCase

/**
 * Marking the module value deprecated makes each reference to it raise a compiler warning at
 * Kotlin's default deprecation level.
 */
@Deprecated("")
val markdownPresentationModule = module {

    // These definitions resolve only through a scope opened for a DefaultMarkdownMainComponent
    // instance, so each main screen gets its own use case instances and drops them when its scope
    // closes.
    scope<DefaultMarkdownMainComponent> {
        // Every use case in this scope takes the same MarkdownRepository lookup, so they all work
        // on one shared repository instance.
        scoped { LoadMarkdownsInGkUseCase(get<MarkdownRepository>()) }
        scoped { DeleteCisFromMarkdownUseCase(get<MarkdownRepository>()) }
        scoped { DeleteMarkdownsUseCase(get<MarkdownRepository>()) }
        scoped { DeleteMarkdownProductUseCase(get<MarkdownRepository>()) }
        scoped { UpdateMarkdownProductsUseCase(get<MarkdownRepository>()) }
        scoped { LocalDeleteMarkdownUseCase(get<MarkdownRepository>()) }
        scoped { GetProductFromGkUseCase(get<MarkdownRepository>()) }
        scoped { AddOrUpdateMarkdownProductUseCase(get<MarkdownRepository>()) }
    }

    // The detail screen mixes markdown use cases with the marking-check expiration use case, and
    // all of them feed DetailScanChecker below.
    scope<DefaultMarkdownDetailComponent> {
        // This one takes MarkingCheckRepository rather than MarkdownRepository, so this scope
        // depends on both repositories.
        scoped { FetchCheckMarkingExpirationDateUseCase(get<MarkingCheckRepository>()) }
        scoped { GetProductFromGkUseCase(get<MarkdownRepository>()) }
        scoped { AddOrUpdateMarkdownProductWithoutQrUseCase(get<MarkdownRepository>()) }
        scoped { LoadMarkdownTypedProductUseCase(get<MarkdownRepository>()) }
        scoped { CreateMarkdownInGkUseCase(get<MarkdownRepository>()) }
        scoped { GetMarkdownCreatedUseCase(get<MarkdownRepository>()) }
        scoped { GenerateFakeCisUseCase(get<MarkdownRepository>()) }
        scoped { AlcoholStampCheckUseCase(get<MarkdownRepository>()) }
        scoped { CisCheckUseCase(get<MarkdownRepository>()) }
        scoped {
            // Each get here resolves inside the current scope first, so the checker receives the
            // same scoped use case instances that the component gets, not new copies.
            DetailScanChecker(
                get<GetProductFromGkUseCase>(),
                get<FetchCheckMarkingExpirationDateUseCase>(),
                get<AlcoholStampCheckUseCase>(),
                get<CisCheckUseCase>(),
                get<UserInfoStorage>()
            )
        }
    }

    // The filter screen needs only the category lookup.
    scope<DefaultMarkdownFilterComponent> {
        scoped { FetchMarkdownCategoriesUseCase(get<MarkdownRepository>()) }
    }

    // The restore screen reads and restores excise stamp kinds through
    // RestoreAlcoholStampRepository, not MarkdownRepository.
    scope<DefaultRestoreAlcoholStampComponent> {
        scoped { GetExciseStampKindsUseCase(get<RestoreAlcoholStampRepository>()) }
        scoped { RestoreExciseStampKindUseCase(get<RestoreAlcoholStampRepository>()) }
    }

    // The add-scan screen needs the same checker as the detail screen, so its inputs are declared
    // again here; the detail scope's instances are not visible from this scope.
    scope<DefaultMarkdownDetailScanComponent> {
        scoped { FetchCheckMarkingExpirationDateUseCase(get<MarkingCheckRepository>()) }
        scoped { GetProductFromGkUseCase(get<MarkdownRepository>()) }
        scoped { AddOrUpdateMarkdownProductWithoutQrUseCase(get<MarkdownRepository>()) }
        scoped { AlcoholStampCheckUseCase(get<MarkdownRepository>()) }
        scoped { CisCheckUseCase(get<MarkdownRepository>()) }
        scoped { GenerateFakeCisUseCase(get<MarkdownRepository>()) }
        scoped {
            // This is built the same way as in the detail scope, but it gets its own instance per
            // add-scan scope.
            DetailScanChecker(
                get<GetProductFromGkUseCase>(),
                get<FetchCheckMarkingExpirationDateUseCase>(),
                get<AlcoholStampCheckUseCase>(),
                get<CisCheckUseCase>(),
                get<UserInfoStorage>()
            )
        }
    }

    // The scan that starts a markdown looks the product up and checks its first CIS or stamp.
    scope<DefaultMarkdownPreDetailScanComponent> {
        // These three are the only definitions for the pre-detail scan, and unlike the detail and
        // add-scan scopes it has no DetailScanChecker.
        scoped { GetProductFromGkUseCase(get<MarkdownRepository>()) }
        scoped { AlcoholStampCheckUseCase(get<MarkdownRepository>()) }
        scoped { CisCheckUseCase(get<MarkdownRepository>()) }
    }

    // The delete scan looks up the product, then deletes either whole markdowns or single CIS
    // entries, and these three use cases cover those steps.
    scope<DefaultMarkdownDeleteScanComponent> {
        scoped { DeleteMarkdownsUseCase(get<MarkdownRepository>()) }
        scoped { GetProductFromGkUseCase(get<MarkdownRepository>()) }
        scoped { DeleteCisFromMarkdownUseCase(get<MarkdownRepository>()) }
    }
}
