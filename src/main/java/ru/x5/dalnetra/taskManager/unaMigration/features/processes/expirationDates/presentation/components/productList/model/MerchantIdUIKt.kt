/*
 * Converts merchant category trees between the domain model and the UI model, recursing through
 * child groups.
 */
@file:JvmName("MerchantIdUIKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId

fun MerchantId.toMerchantIdUI(): MerchantIdUI = MerchantIdUI(
    code = code,
    id = id,
    isUserCategory = isUserCategory,
    // User categories start out selected
    isSelected = isUserCategory,
    name = name,
    childGroups = childGroups.map { it.toMerchantIdUI() }
)

/**
 * The selection and expansion flags are dropped, so converting back to UI resets selection to
 * isUserCategory and collapses every node.
 */
fun MerchantIdUI.toMerchantId(): MerchantId = MerchantId(
    code = code,
    id = id,
    isUserCategory = isUserCategory,
    name = name,
    childGroups = childGroups.map { it.toMerchantId() }
)
