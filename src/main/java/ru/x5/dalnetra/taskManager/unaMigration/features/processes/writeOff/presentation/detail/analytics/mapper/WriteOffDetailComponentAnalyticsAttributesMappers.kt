/*
 * Turns a ProductAdded into the PRODUCT_ADDED event attributes, adding each key only when its
 * field is non-null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.model.ProductAdded

fun ProductAdded.toAttributesMap(): Map<String, Any> {
    return buildMap {
        // For example, plu "123", name null and quantity 2.0f give {plu=123, quantity=2.0}.
        // Quantity keeps its Float type.
        plu?.let { this[ATTRIBUTE_PLU] = it }
        name?.let { this[ATTRIBUTE_PRODUCT_NAME] = it }
        quantity?.let { this[ATTRIBUTE_QUANTITY] = it }
    }
}

private const val ATTRIBUTE_PLU = "plu"
private const val ATTRIBUTE_PRODUCT_NAME = "product_name"
private const val ATTRIBUTE_QUANTITY = "quantity"
