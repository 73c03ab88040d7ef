/*
 * Registers in a Koin module the use cases and analytics used by the price tag print component,
 * all inside a scope keyed to DefaultPrintPriceTagComponent. Each scoped definition is built once
 * per scope instance on first request and reused until that scope closes, so separate components
 * get separate copies. Repositories and StoreInfoStorage are not declared here and are resolved
 * with get(), so their definitions must be loaded too or the first request for a use case fails.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ArrangeColorPrintUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ClearPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.FetchItemsPromoInfoUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintActivatedPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintColorJobsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribeOnPriceTagsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.PrintPriceTagAnalytics
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

val printPriceTagPresentationModule = module {
    // These definitions exist only in this scope, so they resolve only through an open scope for
    // the component, not from the root container.
    scope<DefaultPrintPriceTagComponent> {
        // The settings use cases each receive the PrintSettingsRepository that get returns, with
        // the type given explicitly.
        scoped { FetchPrintersUseCase(get<PrintSettingsRepository>()) }
        scoped { FetchItemsLayoutsUseCase(get<PrintSettingsRepository>()) }
        scoped { SubscribeOnLayoutsUseCase(get<PrintSettingsRepository>()) }
        scoped { SubscribeOnPrinterWithLayoutsUseCase(get<PrintSettingsRepository>()) }

        scoped { SubscribeOnPrintSettingsUseCase(get<PrintSettingsRepository>()) }
        // The three get() calls have no type argument, so Koin infers each type from the matching
        // constructor parameter of SubscribeOnPriceTagsUseCase.
        scoped {
            SubscribeOnPriceTagsUseCase(
                get(),
                get(),
                get()
            )
        }

        scoped { GetColorPrintIsEnabledUseCase(get<PrintPriceTagRepository>()) }
        scoped { ArrangeColorPrintUseCase(get<PrintPriceTagRepository>()) }
        scoped { PrintColorJobsUseCase(get<PrintPriceTagRepository>()) }
        // Unlike the other print use cases, printing a price tag also takes StoreInfoStorage.
        scoped { PrintPriceTagUseCase(get<PrintPriceTagRepository>(), get<StoreInfoStorage>()) }
        scoped { PrintActivatedPriceTagsUseCase(get<PrintPriceTagRepository>()) }
        scoped { FetchItemsPromoInfoUseCase(get<PrintPriceTagRepository>()) }

        scoped {
            // The single dependency is inferred from the constructor parameter type.
            PrintPriceTagAnalytics(
                get()
            )
        }

        scoped {
            ClearPriceTagsUseCase(
                get<PrintPriceTagRepository>()
            )
        }

    }
}
