/*
 * Builds a localized message that lists products by PLU and name as one text block inserted into a
 * string resource.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__not_relevant_product_list_message
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.NotRelevantProduct

internal suspend fun getNotRelevantProductListMessage(notRelevantProductList: List<NotRelevantProduct>): String {
    // Each entry reads "plu. name", and entries are separated by a comma and a blank line, so PLU
    // 1 Milk and PLU 2 Bread give "1. Milk," then "2. Bread"; an empty list inserts nothing.
    val formattedList = notRelevantProductList.joinToString(
        separator = ",\n\n",
        transform = { "${it.plu}. ${it.name}" }
    )
    return getString(Res.string.features_shop_equipment__not_relevant_product_list_message, formattedList)
}
