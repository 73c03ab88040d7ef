/*
 * Plain holder linking an order id to its store and a non-null total sum.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

class StoreOrder(
    val id: String,
    val sapId: String,
    val store: String,
    val totalSum: Double
)
