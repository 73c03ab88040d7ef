package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_without_min_retail_price_not_allowed_for_markdown
import org.jetbrains.compose.resources.getString

/**
 * @return локализованная строка для ошибки "Товар без минимальной розничной цены нельзя добавить на уценку"
 */
internal suspend fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu: String, productName: String): String =
    getString(
        Res.string.common_scanner__product_without_min_retail_price_not_allowed_for_markdown,
        productPlu,
        productName,
    )
