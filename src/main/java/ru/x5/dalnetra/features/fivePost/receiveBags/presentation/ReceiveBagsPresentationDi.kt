/*
 * Registers, in Koin, the five use cases that the receive-bags component needs, inside a scope
 * keyed to DefaultReceiveBagsComponent so they resolve only from that component's scope.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.AcceptBagUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.BagLostCheckUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.BagLostUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.GetBagsWaitingReceiptUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.DefaultReceiveBagsComponent

val receiveBagsPresentationModule = module {
    // These definitions can be resolved only through a scope created for
    // DefaultReceiveBagsComponent, not from the root Koin scope.
    scope<DefaultReceiveBagsComponent> {
        // factoryOf creates a new instance on every resolution and fills the constructor arguments
        // from Koin, so the scope caches none of these use cases.
        factoryOf(::GetBagsWaitingReceiptUseCase)
        factoryOf(::GetPointInfoUseCase)
        factoryOf(::AcceptBagUseCase)
        factoryOf(::BagLostCheckUseCase)
        factoryOf(::BagLostUseCase)
    }
}
