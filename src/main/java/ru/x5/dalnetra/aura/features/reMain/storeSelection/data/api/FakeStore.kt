/*
 * A single store: sourceId becomes both the response sourceId and its sap_id extra.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

internal data class FakeStore(
    val id: Long,
    val name: String,
    val sourceId: String,
)
