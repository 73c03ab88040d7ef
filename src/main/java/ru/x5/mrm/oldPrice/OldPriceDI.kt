/*
 * Wires the old-price API, state manager, interactor, use cases, repositories and view model into
 * one named Koin scope, giving one shared instance of each per open scope.
 */
package ru.x5.mrm.oldPrice

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.oldPrice.data.OldPriceApi
import ru.x5.mrm.oldPrice.data.OldPriceProductRepository
import ru.x5.mrm.oldPrice.data.OldPriceRepository
import ru.x5.mrm.oldPrice.domain.OldPriceInteractor
import ru.x5.mrm.oldPrice.domain.UpdatePriceTagStatusUseCase
import ru.x5.mrm.oldPrice.domain.UpdateProductListUseCase
import ru.x5.mrm.oldPrice.ui.OldPriceStateManager
import ru.x5.mrm.oldPrice.ui.OldPriceViewModel

val oldPriceModule = module {
    scope(named("OLD_PRICE")) {
        // This needs a Retrofit definition that can be resolved from this scope, and it builds the
        // API once per scope.
        scoped { get<Retrofit>().create(OldPriceApi::class.java) }
        // scopedOf calls the constructor and resolves each parameter through Koin.
        scopedOf(::OldPriceStateManager)
        scopedOf(::OldPriceInteractor)
        scopedOf(::UpdateProductListUseCase)
        scopedOf(::UpdatePriceTagStatusUseCase)
        scopedOf(::OldPriceRepository)
        scopedOf(::OldPriceProductRepository)
        scopedOf(::OldPriceViewModel)
    }
}
