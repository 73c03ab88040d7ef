/*
 * Combines the data and presentation Koin modules, so loading linkQrCodeBlockModule alone
 * registers both sets of definitions.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.linkQrCodeBlockDataModule
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeBlockPresentationModule

val linkQrCodeBlockModule = module {

    includes(linkQrCodeBlockDataModule)
    includes(linkQrCodeBlockPresentationModule)

}
