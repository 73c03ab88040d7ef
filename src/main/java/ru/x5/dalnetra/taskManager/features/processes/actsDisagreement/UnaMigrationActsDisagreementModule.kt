/*
 * Gathers the acts-of-disagreement feature into one Koin module. The data modules for acts, each
 * kind of position details, incomings, invoice products, pallets, act positions and shipments,
 * plus the presentation module, are pulled in through includes. Loading
 * unaMigrationActsDisagreementModule alone therefore registers every definition they declare, and
 * nothing is defined here directly.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.actPositionListDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.alcoholPackagePositionDetailsDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.alcoholPositionDetailsDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.markingPositionDetailsDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.simplePositionDetailsDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationActsDisagreementDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationIncomingDetailsDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationIncomingListDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationInvoiceProductListDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationPalletDetailsDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationPalletsListDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di.unaMigrationShipmentDataModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.unaMigrationActsDisagreementPresentationModule

/*
* Set UNA actsDisagreement module.
* */
@Deprecated("")
val unaMigrationActsDisagreementModule: Module = module {
    // A new data or presentation module for this feature needs a matching includes call here, or
    // its definitions stay unregistered when only this aggregate is loaded.
    includes(unaMigrationActsDisagreementDataModule)
    // Position details are split into four modules (simple, marking, alcohol package, alcohol),
    // and all four are included.
    includes(simplePositionDetailsDataModule)
    includes(markingPositionDetailsDataModule)
    includes(alcoholPackagePositionDetailsDataModule)
    includes(alcoholPositionDetailsDataModule)
    includes(unaMigrationIncomingDetailsDataModule)
    includes(unaMigrationIncomingListDataModule)
    includes(unaMigrationInvoiceProductListDataModule)
    includes(unaMigrationPalletDetailsDataModule)
    includes(unaMigrationPalletsListDataModule)
    includes(actPositionListDataModule)
    includes(unaMigrationShipmentDataModule)
    // The presentation module sits in the same aggregate, so one load registers presentation and
    // data definitions together.
    includes(unaMigrationActsDisagreementPresentationModule)
}
