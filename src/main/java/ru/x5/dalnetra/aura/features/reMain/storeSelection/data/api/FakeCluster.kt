/*
 * Data holder pairing an id and name with FakeStore entries.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

internal data class FakeCluster(
    val id: Long,
    val name: String,
    val stores: List<FakeStore>
)
