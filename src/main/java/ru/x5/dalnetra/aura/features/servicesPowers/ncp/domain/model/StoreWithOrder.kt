/*
 * Pairs a store's sapId with an optional name and order status, plus a normative-exceeded flag.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

class StoreWithOrder(
    val sapId: String,
    val name: String?,
    val status: StoreOrderStatus?,
    val isNormativeExceeded: Boolean,
)
