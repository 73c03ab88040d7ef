/*
 * Registers the print-queue use cases with Koin so that each DefaultPrintQueueComponent scope gets
 * its own set instead of sharing global ones. Each definition builds its use case from the
 * print-settings or price-tag repository that get() resolves. Those dependencies must therefore be
 * resolvable from this scope or the root when a use case is first requested. Scoped instances are
 * created lazily and then reused until the scope is closed.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.DefaultPrintQueueComponent
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.ArrangeColorPrintUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintActivatedPriceTagsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintColorJobsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.SubscribeOnPriceTagsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase

/**
 * DI презентационного слоя печати ценников.
 */
internal val printPriceTagsPresentationModule =
    module {
        // Definitions in this block are visible only from a scope whose owner type is
        // DefaultPrintQueueComponent, not from the root scope.
        scope<DefaultPrintQueueComponent> {
            // useCase печати.
            scoped { FetchPrintersUseCase(get<PrintSettingsRepository>()) }
            // The explicit type argument fixes the lookup to PrintSettingsRepository rather than
            // relying on constructor inference.
            scoped { FetchItemsLayoutsUseCase(get<PrintSettingsRepository>()) }
            scoped { SubscribeOnLayoutsUseCase(get<PrintSettingsRepository>()) }
            scoped { SubscribeOnPrinterWithLayoutsUseCase(get<PrintSettingsRepository>()) }
            scoped { SubscribeOnPrintSettingsUseCase(get<PrintSettingsRepository>()) }
            // Each untyped get() takes its type from the matching constructor parameter, so every
            // one of those three types needs a definition reachable from this scope.
            scoped {
                SubscribeOnPriceTagsUseCase(
                    get(),
                    get(),
                    get(),
                )
            }
            // Each of these three color-print use cases receives only the price-tag repository.
            scoped {
                GetColorPrintIsEnabledUseCase(
                    get<PrintPriceTagRepository>(),
                )
            }
            scoped {
                ArrangeColorPrintUseCase(
                    get<PrintPriceTagRepository>(),
                )
            }
            scoped {
                PrintColorJobsUseCase(
                    get<PrintPriceTagRepository>(),
                )
            }
            // Only the first argument is pinned to PrintPriceTagRepository; the second get() is
            // inferred from the constructor's second parameter.
            scoped {
                PrintPriceTagUseCase(
                    get<PrintPriceTagRepository>(),
                    get(),
                )
            }
            scoped {
                PrintActivatedPriceTagsUseCase(
                    get<PrintPriceTagRepository>(),
                )
            }
        }
    }
