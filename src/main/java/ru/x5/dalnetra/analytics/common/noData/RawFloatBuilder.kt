/*
 * Chained builder for RawFloat, with toUi() as its only way to set the text from value; each add*
 * call rewrites the current formatted string and returns the same builder.
 */
package ru.x5.dalnetra.analytics.common.noData

/**
 * Класс для создания [RawFloat] с возможностью форматировать [value]
 */
class RawFloatBuilder(val value: Float?) {
    /**
     * Empty until toUi() runs, so calling build() without it gives empty text.
     */
    var formatted: String = ""

    /**
     * Округляет значение
     */
    fun toUi(): RawFloatBuilder {
        formatted = value.toUi()
        return this
    }

    fun addPercentageSign(): RawFloatBuilder {
        formatted = formatted.toPercentageWithSign()
        return this
    }

    fun addMoneySign(): RawFloatBuilder {
        formatted = formatted.toMoneyWithSign()
        return this
    }

    fun addMoneyWord(): RawFloatBuilder {
        formatted = formatted.toMoney()
        return this
    }

    fun build(): RawFloat {
        return RawFloat(value, formatted)
    }
}
