/*
 * One division node of the fake tree, holding its clusters.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api

internal data class FakeDivision(
    val id: Long,
    val name: String,
    val clusters: List<FakeCluster>,
)
