/*
 * Carries a counted quantity and an optional client value for one update.
 */
package ru.x5.mrm.inventory.local.domain.listDifferences.model

class LocalInventoryUpdateItem(val quantity: Float, val client: String? = null)
