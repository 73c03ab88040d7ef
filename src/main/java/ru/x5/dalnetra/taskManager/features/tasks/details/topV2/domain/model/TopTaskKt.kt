/*
 * Permits auto-adaptation only for locally inventoriable products with stock above zero.
 */
@file:JvmName("TopTaskKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model

fun TopTask.Product.isAutoAdaptationCreationAllowed() =
    isLocalInventoryAllowed && (stock ?: 0f) > 0
