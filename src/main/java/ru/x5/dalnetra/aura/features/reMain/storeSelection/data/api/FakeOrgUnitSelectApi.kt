/*
 * Serves org units from the fixed fakeHierarchy tree, always after NETWORK_DELAY_MS. getAll picks
 * one of two starting lists: the whole tree, flattened once when the instance is created, or the
 * direct children of parentId. It then narrows that list by level string and by a case-insensitive
 * name match. Level strings and extra keys appear here as literals that equal the ORG_TYPE_* and
 * EXTRAS_* constants, so a change to one must be made in the other.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

import kotlinx.coroutines.delay

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.OrgUnitResponse
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.SwitchStoreRequest

class FakeOrgUnitSelectApi : OrgUnitSelectApi {

    /**
     * Entries are in pre-order: the territory, then each division followed by its clusters, and
     * each cluster followed by its stores. With the current data that is 31 entries.
     */
    private val flatHierarchy: List<OrgUnitResponse> = flattenHierarchy()

    override suspend fun getAll(
        commercialNetwork: String?,
        page: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?
    ): List<OrgUnitResponse> {
        // The wait comes before any filtering, so every call takes at least three seconds.
        // Cancelling the calling coroutine during the wait cancels the call.
        delay(NETWORK_DELAY_MS)

        // A null parentId searches every level. Otherwise only units one level below the parent
        // are returned, and a store id or an unknown id gives an empty list.
        var units = if (parentId == null) {
            flatHierarchy
        } else {
            getChildrenByParent(parentId)
        }

        level?.let { orgUnitLevel ->
            val targetLevel = orgUnitLevel.toRequest()
            units = units.filter { it.level == targetLevel }
        }

        // A null or empty query skips this filter. Both sides are lowercased, so "невск" matches
        // stores 101 and 107.
        if (!query.isNullOrEmpty()) {
            units = units.filter {
                it.name.lowercase().contains(query.lowercase())
            }
        }

        return units
    }

    override suspend fun switchStore(
        employeeId: Long,
        request: SwitchStoreRequest
    ) {
        // The call only suspends for the shared delay and then returns, whatever employee or
        // request is passed.
        delay(NETWORK_DELAY_MS)
    }

    private fun findDivisionById(territory: FakeTerritory, id: Long): FakeDivision? {
        // Searches only the territory's own divisions and returns the first id match, or null.
        return territory.divisions.find { it.id == id }
    }

    private fun findClusterById(territory: FakeTerritory, id: Long): FakeCluster? {
        // Pools the clusters of every division and returns the first whose id matches, or null.
        return territory.divisions.flatMap { it.clusters }.find { it.id == id }
    }

    /**
     * Tries the id as the territory, then as a division, then as a cluster, and stops at the first
     * level that matches. This gives one answer only because ids 1, 10–11, 20–23 and 100–123 do
     * not overlap.
     */
    private fun getChildrenByParent(parentId: Long): List<OrgUnitResponse> {
        val result = mutableListOf<OrgUnitResponse>()

        // Check if parent is territory (fakeHierarchy) - return divisions
        if (parentId == fakeHierarchy.id) {
            fakeHierarchy.divisions.forEach { division ->
                result.add(
                    OrgUnitResponse(
                        id = division.id,
                        level = "division",
                        name = division.name,
                        sourceId = "source-${division.id}",
                        directChildrenCount = division.clusters.size
                    )
                )
            }
        } else {
            // Check if parent is division - find it in hierarchy and return clusters
            val parentDivision = findDivisionById(fakeHierarchy, parentId)
            if (parentDivision != null) {
                // Cluster entries use level "region" and report their store count: 15 for cluster
                // 20 and 3 for each of the others.
                parentDivision.clusters.forEach { cluster ->
                    result.add(
                        OrgUnitResponse(
                            id = cluster.id,
                            level = "region",
                            name = cluster.name,
                            sourceId = "source-${cluster.id}",
                            directChildrenCount = cluster.stores.size
                        )
                    )
                }
            } else {
                // Check if parent is cluster - find it and return stores
                val parentCluster = findClusterById(fakeHierarchy, parentId)
                if (parentCluster != null) {
                    // As in flattenHierarchy, only stores 100 and 101 report can_switch as
                    // "true".
                    parentCluster.stores.forEach { store ->
                        result.add(
                            OrgUnitResponse(
                                id = store.id,
                                level = "store",
                                name = store.name,
                                sourceId = store.sourceId,
                                directChildrenCount = 0,
                                extra = mapOf(
                                    "sap_id" to store.sourceId,
                                    "can_switch" to when(store.id) {
                                        100L, 101L -> "true"
                                        else -> "false"
                                    }
                                )
                            )
                        )
                    }
                }
            }
        }

        return result
    }

    /**
     * Walks the tree depth-first so that each parent comes directly before its descendants: 1
     * territory, 2 divisions, 4 clusters and 24 stores.
     */
    private fun flattenHierarchy(): List<OrgUnitResponse> {
        val result = mutableListOf<OrgUnitResponse>()

        result.add(
            OrgUnitResponse(
                id = fakeHierarchy.id,
                level = "territory",
                name = fakeHierarchy.name,
                sourceId = "source-${fakeHierarchy.id}",
                directChildrenCount = fakeHierarchy.divisions.size
            )
        )

        fakeHierarchy.divisions.forEach { division ->
            result.add(
                OrgUnitResponse(
                    id = division.id,
                    level = "division",
                    name = division.name,
                    sourceId = "source-${division.id}",
                    directChildrenCount = division.clusters.size
                )
            )

            division.clusters.forEach { cluster ->
                result.add(
                    OrgUnitResponse(
                        id = cluster.id,
                        level = "region",
                        name = cluster.name,
                        sourceId = "source-${cluster.id}",
                        directChildrenCount = cluster.stores.size
                    )
                )

                // Stores take sourceId from their own data rather than the "source-" prefix, and
                // repeat it under sap_id. can_switch is the string "true" or "false", not a
                // Boolean.
                cluster.stores.forEach { shop ->
                    result.add(
                        OrgUnitResponse(
                            id = shop.id,
                            level = "store",
                            name = shop.name,
                            sourceId = shop.sourceId,
                            directChildrenCount = 0,
                            extra = mapOf(
                                "sap_id" to shop.sourceId,
                                "can_switch" to when(shop.id) {
                                    100L, 101L -> "true"
                                    else -> "false"
                                }
                            )
                        )
                    )
                }
            }
        }

        return result
    }
}
