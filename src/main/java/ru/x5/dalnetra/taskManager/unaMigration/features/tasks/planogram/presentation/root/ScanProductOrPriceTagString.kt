/*
 * Loads the localized prompt for scanning a product or price tag from generated Compose resources;
 * it suspends because Compose Multiplatform's getString is a suspend call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__scan_product_or_price_tag
import org.jetbrains.compose.resources.getString

suspend fun scanProductOrPriceTagString(): String =
    getString(Res.string.features_task_planogram__scan_product_or_price_tag)
