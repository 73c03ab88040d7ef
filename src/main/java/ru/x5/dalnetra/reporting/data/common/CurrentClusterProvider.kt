/*
 * Reads the currently selected org unit from storage and returns its id or its sourceId as a
 * string, accepting only a region unit.
 */
package ru.x5.dalnetra.reporting.data.common

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage

class CurrentClusterProvider(
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage,
) {
    suspend fun getMrmId(): String {
        val clusterOrgUnit = selectedOrgUnitStorage.get()
        // require throws IllegalArgumentException for any non-Region unit; its smart cast makes id
        // readable below.
        require(value = clusterOrgUnit is OrgUnit.Region) {}
        return clusterOrgUnit.id.toString()
    }

    suspend fun getSourceId(): String {
        val clusterOrgUnit = selectedOrgUnitStorage.get()
        require(value = clusterOrgUnit is OrgUnit.Region) {}
        return clusterOrgUnit.sourceId.toString()
    }
}
