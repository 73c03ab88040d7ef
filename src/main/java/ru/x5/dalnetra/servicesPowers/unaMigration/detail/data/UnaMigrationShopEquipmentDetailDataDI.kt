/*
 * Registers the equipment detail repository in Koin. The repository implementation is built from
 * five DAOs, the shop equipment API and a DbTransaction, all taken from the container, and is
 * exposed under its domain interface.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.data

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentControlDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDetailDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentProductDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.UnaMigrationShopEquipmentApi
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.data.repository.UnaMigrationEquipmentDetailRepositoryImpl
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.repository.UnaMigrationEquipmentDetailRepository

val unaMigrationShopEquipmentDetailDataModule = module {
    // The factory builds a new repository on every resolution, and the trailing bind also lets
    // callers ask for UnaMigrationEquipmentDetailRepository rather than the concrete class.
    factory {
        // Each dependency is looked up by its explicit type when the repository is requested. A
        // type with no definition in the loaded modules makes that request fail, not the module
        // declaration.
        UnaMigrationEquipmentDetailRepositoryImpl(
            equipmentDetailDao = get<UnaMigrationEquipmentDetailDao>(),
            equipmentProductDao = get<UnaMigrationEquipmentProductDao>(),
            equipmentControlDao = get<UnaMigrationEquipmentControlDao>(),
            attachmentDao = get<AttachmentDao>(),
            categoryDao = get<CategoryDao>(),
            shopEquipmentApi = get<UnaMigrationShopEquipmentApi>(),
            dbTransaction = get<DbTransaction>(),
        )
    } bind UnaMigrationEquipmentDetailRepository::class
}
