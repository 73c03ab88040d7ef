/*
 * Sorts an item into one of three kinds: product, price tag or unknown.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
enum class ItemType { PRODUCT, PRICE_TAG, UNKNOWN }
