/*
 * Registers SubscribeOnProductPriceTagUseCase as a Koin factory, so each injection builds a new
 * instance.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.platform.common.features.print.queue.domain.SubscribeOnProductPriceTagUseCase

val printQueuePresentationModule = module {
    factoryOf(::SubscribeOnProductPriceTagUseCase)
}
