/*
 * Builds a single Koin module for this area by including the shared data definitions and each
 * feature's module. Registering mgkModule alone therefore makes all of their definitions
 * available.
 */
package ru.x5.aura.mgk.root

import org.koin.dsl.module
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.goods.goodsModule
import ru.x5.aura.mgk.features.goodsreturn.goodsReturnModule
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.maincash.mainCashModule
import ru.x5.aura.mgk.features.markdown.markdownModule
import ru.x5.aura.mgk.features.movementsparticipants.movementsParticipantsModule
import ru.x5.aura.mgk.features.processes.print.printLabelAutoDiscountModule
import ru.x5.aura.mgk.features.processes.requestmark.requestMarkModule
import ru.x5.aura.mgk.features.shelfstocking.shelfStockingModule

val mgkModule =
    module {
        // The shared data definitions come first, followed by one include per feature. A feature
        // whose module is not listed here is not pulled in through mgkModule.
        includes(commonModuleDataDI)
        includes(mainCashModule)
        includes(incomingsModule)
        includes(movementsParticipantsModule)
        includes(goodsModule)
        includes(goodsReturnModule)
        includes(shelfStockingModule)
        includes(markdownModule)
        includes(printLabelAutoDiscountModule)
        includes(requestMarkModule)
    }
