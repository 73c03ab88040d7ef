/*
 * Combines the main cash data and presentation Koin modules so that loading mainCashModule
 * registers both.
 */
package ru.x5.aura.mgk.features.maincash

import org.koin.dsl.module

import ru.x5.aura.mgk.features.maincash.data.mainCashDataModule
import ru.x5.aura.mgk.features.maincash.presentation.mainCashPresentationModule

val mainCashModule = module {
    includes(
        mainCashDataModule,
        mainCashPresentationModule,
    )
}
