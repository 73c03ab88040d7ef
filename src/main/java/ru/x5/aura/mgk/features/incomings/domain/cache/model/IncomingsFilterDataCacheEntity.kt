/*
 * Immutable snapshot of the cached incomings filter lists. Every list is nullable and defaults to
 * null, and isChanged defaults to false, so a no-argument instance holds no data.
 */
package ru.x5.aura.mgk.features.incomings.domain.cache.model

import ru.x5.aura.mgk.common.domain.cache.model.CacheEntity
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier

data class IncomingsFilterDataCacheEntity(
    val orderNumberList: List<String>? = null,
    val ttnList: List<String>? = null,
    val tnList: List<String>? = null,
    val palletNumberList: List<String>? = null,
    val supplierInfo: List<Supplier>? = null,
    override val isChanged: Boolean = false
) : CacheEntity
