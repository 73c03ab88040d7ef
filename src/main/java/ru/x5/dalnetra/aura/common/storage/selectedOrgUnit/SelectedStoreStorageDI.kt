/*
 * Registers one shared org-unit storage in Koin, backed by a data store named
 * org_unit_selection_storage.
 */
package ru.x5.dalnetra.aura.common.storage.selectedOrgUnit

import org.koin.core.module.Module

import ru.x5.dalnetra.platform.core.dataStore.createDataStore

fun Module.selectedOrgUnitStorage() {
    single<SelectedOrgUnitStorage> {
        SelectedOrgUnitStorageImpl(createDataStore("org_unit_selection_storage"))
    }
}
