/*
 * Registers the print queue repository in Koin, resolvable through the PrintQueueRepository
 * interface.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.data

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.platform.common.features.print.queue.domain.PrintQueueRepository

val printQueueDataModule = module {
    // A factory gives every injection its own new instance, with the price tag DAO taken from the
    // graph.
    factory {
        PrintQueueRepositoryImpl(
            priceTagDao = get(),
        )
    } bind PrintQueueRepository::class
}
