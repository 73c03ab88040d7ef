package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

/**
 * Валидаторы для вводимых цен. Если были более специфичные требования,
 * чем дефолтные, лучше использовать [FloatInputValidator]
 */
object FloatFormatters {
    /**
     * Defaults accept at most 999.99 with two decimals; negative values are always rejected.
     */
    fun price(intSymbolsCount: Int = 3, decimalSymbolsCount: Int = 2, max: Float = 999.99f): FloatInputValidator {
        return FloatInputValidator(intSymbolsCount, decimalSymbolsCount, max, withNegative = false)
    }

    /**
     * Three integer digits allow typing 100, and max rejects anything above it.
     */
    fun percent(): FloatInputValidator {
        return FloatInputValidator(intSymbolsCount = 3, decimalSymbolsCount = 2, max = 100f, withNegative = false)
    }
}
