/*
 * Data holder nesting FakeCluster entries under an id and name.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

internal data class FakeDivision(
    val id: Long,
    val name: String,
    val clusters: List<FakeCluster>
)
