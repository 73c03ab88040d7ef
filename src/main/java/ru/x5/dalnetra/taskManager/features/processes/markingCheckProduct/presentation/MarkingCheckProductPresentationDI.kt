/*
 * Registers the four marking-check use cases with Koin in the scope tied to
 * DefaultProductComponent. Each is created once per scope instance and dropped when that scope
 * closes. Their repository argument is resolved from the Koin graph, which must bind a
 * MarkingCheckProductRepository.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.CheckAlcoholUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.CheckDataMatrixUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.FetchProductUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.usecase.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product.DefaultProductComponent

/**
 * @feature Способ проверки товара при помощи маркировки.
 * @module
 */
@Deprecated("")
val markingCheckProductPresentationModule = module {

    // These definitions resolve only from a DefaultProductComponent scope, not from the root
    // scope.
    scope<DefaultProductComponent> {
        scopedOf(::FetchProductUseCase)
        scopedOf(::GetBarcodeTypeUseCase)
        scopedOf(::CheckDataMatrixUseCase)
        scopedOf(::CheckAlcoholUseCase)
    }
}
