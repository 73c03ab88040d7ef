/*
 * Builds a RawDouble by chaining: a toUi-style call sets formatted from value, add* calls rewrite
 * formatted in place, and build() copies both fields out.
 */
package ru.x5.dalnetra.analytics.common.noData

/**
 * Класс для создания [RawDouble] с возможностью форматировать [value]
 */
class RawDoubleBuilder(var value: Double?) {
    /**
     * Starts empty, so an add* call made before any toUi-style call decorates an empty string.
     */
    var formatted: String = ""

   /**
    * Округляет значение
    */
    fun toUi(): RawDoubleBuilder {
        // Every toUi-style method replaces formatted outright and drops any earlier add* result,
        // so call one first and the add* calls after it.
        formatted = value.toUi()
        return this
    }

    fun toUiNotRounded(): RawDoubleBuilder {
        formatted = value.toUiNotRounded()
        return this
    }

    fun toUiRounded(): RawDoubleBuilder {
        formatted = value.toUiRounded()
        return this
    }

    fun toUiPositiveSigned(): RawDoubleBuilder {
        formatted = value.toPositiveSigned()
        return this
    }

    fun addPercentageSign(): RawDoubleBuilder {
        formatted = formatted.toPercentageWithSign()
        return this
    }

    fun addMoneySign(): RawDoubleBuilder {
        formatted = formatted.toMoneyWithSign()
        return this
    }

    fun addMoneyWord(): RawDoubleBuilder {
        formatted = formatted.toMoney()
        return this
    }

    fun build(): RawDouble {
        return RawDouble(value, formatted)
    }
}
