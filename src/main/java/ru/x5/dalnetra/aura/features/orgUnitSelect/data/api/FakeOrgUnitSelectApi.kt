/*
 * Serves org units from the fixed in-memory tree fakeHierarchy instead of a network, waiting
 * NETWORK_DELAY_MS before each answer. Construction flattens the tree once into a list of every
 * node, which getAll returns when no parent is given; with a parent id, getChildrenByParent
 * rebuilds just that node's direct children. Both paths then narrow the result by level and then
 * by a case-insensitive name substring. Stores get the same sap_id and can_switch properties on
 * both paths, so a store looks the same however it is reached.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api

import kotlinx.coroutines.delay

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.OrgUnitResponse
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.SwitchStoreRequest

class FakeOrgUnitSelectApi : OrgUnitSelectApi {

    /**
     * Built once at construction and reused by every getAll call without a parent; it holds all 31
     * nodes: 1 territory, 2 divisions, 4 clusters and 24 stores.
     */
    private val flatHierarchy: List<OrgUnitResponse> = flattenHierarchy()

    override suspend fun getAll(
        commercialNetwork: String,
        page: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?,
    ): List<OrgUnitResponse> {
        // Suspends for three seconds to mimic a slow call; cancelling the coroutine during the
        // wait throws CancellationException before any filtering happens.
        delay(NETWORK_DELAY_MS)
        // Without a parent the whole tree comes back, not only top-level nodes; with parent 10
        // only clusters 20 and 21 come back.
        var units = if (parentId == null) flatHierarchy else getChildrenByParent(parentId)
        if (level != null) {
            // The string from level.toRequest() has to equal one of the level strings set here
            // (territory, division, region, store), otherwise nothing matches and an empty list is
            // returned.
            val targetLevel = level.toRequest()
            units = units.filter { it.level == targetLevel }
        }
        // A null or empty query skips this filter; otherwise both sides are lowercased, so the
        // query "НЕВСК" keeps stores 101 and 107 and drops every other node.
        if (query != null && query.isNotEmpty()) {
            units = units.filter { it.name.lowercase().contains(query.lowercase()) }
        }
        return units
    }

    override suspend fun switchStore(
        employeeId: Long,
        request: SwitchStoreRequest,
    ) {
        // Returns normally after the same delay unless cancelled; the request changes neither the
        // hierarchy nor any can_switch value.
        delay(NETWORK_DELAY_MS)
    }

    /**
     * Searches only the territory's direct divisions, so a cluster or store id gives null.
     */
    private fun findDivisionById(
        territory: FakeTerritory,
        id: Long,
    ): FakeDivision? = territory.divisions.firstOrNull { it.id == id }

    /**
     * Searches clusters across all divisions in order; the first cluster with a matching id wins,
     * and null comes back if none matches.
     */
    private fun findClusterById(
        territory: FakeTerritory,
        id: Long,
    ): FakeCluster? = territory.divisions
        .flatMap { it.clusters }
        .firstOrNull { it.id == id }

    /**
     * Tries the parent id as the territory, then as a division, then as a cluster, so ids must
     * stay unique across levels for the right children to come back. Parent 1 gives divisions 10
     * and 11, parent 21 gives stores 115 to 117, and a store id or an unknown id gives an empty
     * list. Responses carry parentId = null, so the link to the parent exists only through this
     * argument.
     */
    private fun getChildrenByParent(parentId: Long): List<OrgUnitResponse> {
        val hierarchy = fakeHierarchy
        val result = mutableListOf<OrgUnitResponse>()
        if (parentId == hierarchy.id) {
            hierarchy.divisions.forEach { d ->
                result.add(
                    OrgUnitResponse(
                        id = d.id,
                        level = "division",
                        name = d.name,
                        sourceId = "source-${d.id}",
                        childCount = d.clusters.size,
                        parentId = null,
                        properties = null,
                    ),
                )
            }
        } else {
            val division = findDivisionById(hierarchy, parentId)
            if (division != null) {
                division.clusters.forEach { c ->
                    result.add(
                        OrgUnitResponse(
                            id = c.id,
                            level = "region",
                            name = c.name,
                            sourceId = "source-${c.id}",
                            childCount = c.stores.size,
                            parentId = null,
                            properties = null,
                        ),
                    )
                }
            } else {
                val cluster = findClusterById(hierarchy, parentId)
                if (cluster != null) {
                    // Stores returned here carry the same can_switch value as the flat list
                    // gives for the same id.
                    cluster.stores?.forEach { s ->
                        result.add(
                            OrgUnitResponse(
                                id = s.id,
                                level = "store",
                                name = s.name,
                                sourceId = s.sourceId,
                                childCount = 0, // у магазина нет дочерних единиц
                                parentId = null,
                                properties = mapOf(
                                    "sap_id" to s.sourceId,
                                    "can_switch" to if (s.id == 100L || s.id == 101L) "true" else "false",
                                ),
                            ),
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Walks the tree depth-first, adding each node before its children, so the order is 1, 10, 20,
     * 100 to 114, 21, 115 to 117, 11, 22, 118 to 120, 23, 121 to 123. childCount is the size of
     * the node's own child list, for example 2 for the territory, 15 for cluster 20 and 0 for
     * every store.
     */
    private fun flattenHierarchy(): List<OrgUnitResponse> {
        val list = mutableListOf<OrgUnitResponse>()
        val min = fakeHierarchy
        // The territory, like each division and cluster, gets a made-up sourceId of the form
        // source-<id>, here source-1; only stores keep their own sourceId.
        list.add(
            OrgUnitResponse(
                id = min.id,
                level = "territory",
                name = min.name,
                sourceId = "source-${min.id}",
                childCount = min.divisions.size,
                parentId = null,
                properties = null,
            ),
        )
        min.divisions.forEach { d ->
            list.add(
                OrgUnitResponse(
                    id = d.id,
                    level = "division",
                    name = d.name,
                    sourceId = "source-${d.id}",
                    childCount = d.clusters.size,
                    parentId = null,
                    properties = null,
                ),
            )
            d.clusters.forEach { c ->
                list.add(
                    OrgUnitResponse(
                        id = c.id,
                        level = "region",
                        name = c.name,
                        sourceId = "source-${c.id}",
                        childCount = c.stores.size,
                        parentId = null,
                        properties = null,
                    ),
                )
                // Each store's sourceId is repeated as sap_id, and can_switch is the string "true"
                // only for stores 100 and 101; store 102, for example, gets "false", matching the
                // check in getChildrenByParent.
                c.stores.forEach { s ->
                    val properties = mapOf(
                        "sap_id" to s.sourceId,
                        "can_switch" to when (s.id) {
                            100L -> "true"
                            101L -> "true"
                            else -> "false"
                        },
                    )
                    list.add(
                        OrgUnitResponse(
                            id = s.id,
                            level = "store",
                            name = s.name,
                            sourceId = s.sourceId,
                            childCount = 0, // у магазина нет дочерних единиц
                            parentId = null,
                            properties = properties,
                        ),
                    )
                }
            }
        }
        return list
    }
}
