/*
 * Binds the equipment list repository implementation to its domain interface so Koin can inject
 * it.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.data

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.unaMigration.list.data.repository.EquipmentListRepositoryImpl
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.repository.UnaMigrationEquipmentListRepository

val unaMigrationEquipmentListDataModule = module(createdAtStart = false) {
    // A factory builds a new repository on every lookup, and get() resolves the api and dao from
    // definitions elsewhere in the Koin graph.
    factory {
        EquipmentListRepositoryImpl(
            api = get(),
            dao = get()
        )
    } bind UnaMigrationEquipmentListRepository::class
}
