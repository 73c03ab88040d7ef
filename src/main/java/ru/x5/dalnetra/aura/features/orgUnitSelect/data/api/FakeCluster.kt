/*
 * One cluster node of the fake org-unit tree, holding its stores.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api

internal data class FakeCluster(
    val id: Long,
    val name: String,
    val stores: List<FakeStore>,
)
