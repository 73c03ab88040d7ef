/*
 * Builds the print queue Koin module by including its data and presentation modules, so both load
 * together.
 */
package ru.x5.dalnetra.platform.common.features.print.queue

import org.koin.dsl.module
import ru.x5.dalnetra.platform.common.features.print.queue.data.printQueueDataModule
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.printQueuePresentationModule

val printQueueModule = module {
    includes(printQueueDataModule)
    includes(printQueuePresentationModule)
}
