@file:JvmName("ExpirationDateProductListComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI

private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * A selected group contributes its own code; otherwise the codes of its selected child groups are taken.
 */
internal fun List<MerchantIdUI>.filterSelectedCodes(): List<String> {
    // Example: A selected, plus B unselected with children C selected and D not, gives [A, C];
    // only one child level is read and order is kept.
    return buildList {
        this@filterSelectedCodes.forEach {
            if (it.isSelected) {
                add(it.code)
            } else {
                addAll(it.childGroups.filter { it.isSelected }.map { it.code })
            }
        }
    }
}
