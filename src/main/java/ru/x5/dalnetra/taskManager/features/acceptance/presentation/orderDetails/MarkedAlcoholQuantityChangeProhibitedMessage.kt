/*
 * Builds, in suspend code, a four-line message saying that the quantity can't be changed for a
 * product, identified by its name and PLU.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__for_product
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__quantity_change_is_prohibited
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

/**
 * [MarkedAlcoholQuantityChangeProhibitedMessage]
 *
 * Функция, формирующая сообщение о запрете изменения количества, в котором первая буква последней строки
 * должна быть в нижнем регистре.
 *
 *  */
internal class MarkedAlcoholQuantityChangeProhibitedMessage(
    private val productName: String?,
    private val productPlu: String,
) : suspend () -> String {
    override suspend operator fun invoke(): String {
        val message1: String =
            getString(Res.string.features_acceptance__for_product)
        // Quotes the name only when it is present; for a null name this line is empty, but its
        // newline stays, giving an empty second line.
        val message2: String =
            if (productName == null) "" else "\"${getOrDummy(productName)}\""
        // productPlu is passed as the format argument of the PLU string resource.
        val message3: String = getString(Res.string.features_acceptance__plu, productPlu)
        // Only the first character is lowercased, so the last line continues the sentence begun
        // above.
        val message4: String = getString(
            Res.string.features_acceptance__quantity_change_is_prohibited,
        ).replaceFirstChar { it.lowercase() }
        return "$message1\n$message2\n$message3\n$message4"
    }
}
