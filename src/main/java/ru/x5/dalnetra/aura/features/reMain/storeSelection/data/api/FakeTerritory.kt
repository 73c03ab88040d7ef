/*
 * Root of the tree: asking for the children of its id returns its divisions.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

internal data class FakeTerritory(
    val id: Long,
    val name: String,
    val divisions: List<FakeDivision>,
)
