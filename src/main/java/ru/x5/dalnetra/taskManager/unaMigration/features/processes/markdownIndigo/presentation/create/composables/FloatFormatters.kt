/*
 * Ready-made FloatInputValidator settings that reject negatives: price defaults to three integer
 * digits, two decimals and a cap of 999.99, and percent caps at 100.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.composables

object FloatFormatters {
    fun price(
        intSymbolsCount: Int = 3,
        decimalSymbolsCount: Int = 2,
        max: Float = 999.99f
    ) = FloatInputValidator(intSymbolsCount, decimalSymbolsCount, max, false)

    fun percent() =
        FloatInputValidator(intSymbolsCount = 3, decimalSymbolsCount = 2, max = 100f, false)
}
