/*
 * Combines the Koin modules of the SAP area into one module, so loading sapModule registers the
 * definitions for non-commerce purchases, write-offs, police reports, exploitation, support
 * requests, portals data and the equipment migration screens. Nothing is declared here directly;
 * every definition comes from an included module.
 */
package ru.x5.dalnetra.aura.sap.root.components

import org.koin.dsl.module
import ru.x5.dalnetra.aura.sap.features.ncp.nonCommercePurchasesModule
import ru.x5.dalnetra.aura.sap.features.policeReports.policeReportsModule
import ru.x5.dalnetra.aura.sap.features.writeOff.writeOffModule
import ru.x5.dalnetra.servicesPowers.features.exploitation.exploitationModule
import ru.x5.dalnetra.servicesPowers.features.portals.data.portalsDataModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.supportRequestCatalogsModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.supportRequestsCommentsModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.supportRequestsCreationModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.supportRequestsDetailedModule
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.supportViewsModule
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.unaMigrationShopEquipmentCommonDataModule
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.unaMigrationFilterModule
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.unaMigrationShopEquipmentDetailModule
import ru.x5.dalnetra.servicesPowers.unaMigration.list.unaMigrationEquipmentListModule

/**
 * A feature's dependencies reach the SAP area only if its module is listed here, so a new feature
 * needs its own includes line.
 */
val sapModule = module {
    includes(nonCommercePurchasesModule)
    includes(writeOffModule)
    includes(policeReportsModule)
    includes(exploitationModule)
    // The support-requests modules (catalogs, creation, details, comments and views) are each
    // included separately, with portals data placed among them.
    includes(supportRequestCatalogsModule)
    includes(supportRequestsCreationModule)
    includes(supportRequestsDetailedModule)
    includes(supportRequestsCommentsModule)
    includes(portalsDataModule)
    includes(supportViewsModule)
    // Common equipment-migration data is included next to the list, filter and detail modules for
    // the same feature.
    includes(unaMigrationShopEquipmentCommonDataModule)
    includes(unaMigrationEquipmentListModule)
    includes(unaMigrationFilterModule)
    includes(unaMigrationShopEquipmentDetailModule)
}
