/*
 * Builds, in suspend code, a four-line message that asks the user to scan a DataMatrix code, from
 * string resources plus the product name and PLU.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__for_counting_products
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__need_scan_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

/**
 * [MarkedAlcoholNeedScanDataMatrixMessage]
 *
 * Формирует текст сообщения о необходимости отсканировать DataMatrix:
 * название товара, PLU и требование сканирования (с первой буквой в нижнем регистре).
 *
 *  */
internal class MarkedAlcoholNeedScanDataMatrixMessage(
    private val productName: String?,
    private val productPlu: String,
) : suspend () -> String {
    override suspend operator fun invoke(): String {
        val message1: String =
            getString(Res.string.features_acceptance__for_counting_products)
        // A null name still leaves this line in the result as an empty string, so the message
        // always has four lines, for example "A\n\nB\nC".
        val message2: String = if (productName == null) "" else "\"${getOrDummy(productName)}\""
        val message3: String = getString(Res.string.features_acceptance__plu, productPlu)
        // Lowercases only the first character of the resource text so it reads as a continuation
        // of the lines above; an empty resource stays empty.
        val message4: String = getString(
            Res.string.features_acceptance__need_scan_datamatrix,
        ).replaceFirstChar { it.lowercase() }
        return "$message1\n$message2\n$message3\n$message4"
    }
}
