/*
 * Builds one Koin module for obtaining bags by including the data module and the presentation
 * module, so loading it loads both.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags

import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.obtainBags.data.obtainBagsDataModule
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.obtainBagsPresentationModule

/**
 * зависимости, используемые для получения мешков
 */
val obtainBagsModule = module {

    includes(obtainBagsDataModule)

    includes(obtainBagsPresentationModule)

}
