/*
 * Registers a Koin module whose scope, tied to DefaultPrintLabelAutoDiscountComponent, supplies
 * use cases for loading, filtering and printing auto-category discounts, plus barcode resolution
 * and printer fetching and subscription.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.FilterAutoCategoriesDiscountsUseCase
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.GetAutoCategoriesDiscountsUseCase
import ru.x5.aura.mgk.features.printdiscountauto.domain.usecase.PrintAutoCategoriesDiscountsUseCase
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.DefaultPrintLabelAutoDiscountComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase

val printLabelAutoDiscountPresentationModule = module {
    // Within one scope of the component each class is built once and shared, and it is released
    // when that scope closes.
    scope<DefaultPrintLabelAutoDiscountComponent> {

        // Домен
        scopedOf(::GetAutoCategoriesDiscountsUseCase)
        scopedOf(::FilterAutoCategoriesDiscountsUseCase)
        scopedOf(::PrintAutoCategoriesDiscountsUseCase)

        // scopedOf builds each class through its constructor, so every constructor parameter must
        // be resolvable from this scope or a parent definition.
        scopedOf(::ResolveBarcodeUseCase)
        scopedOf(::FetchPrintersUseCase)
        scopedOf(::SubscribeOnPrintersUseCase)
    }
}
