/*
 * Chained builder for RawInt: toUi() or toUiFlat() sets formatted from value, and the add* calls,
 * addPeopleWord() among them, rewrite that text before build().
 */
package ru.x5.dalnetra.analytics.common.noData

/**
 * Класс для создания [RawInt] с возможностью форматировать [value]
 */
class RawIntBuilder(val value: Int?) {
    /**
     * Unlike the RawInt default, this starts as an empty string, so an immediate build() gives
     * empty text.
     */
    var formatted: String = ""

    /**
     * Округляет значение
     */
    fun toUi(): RawIntBuilder {
        formatted = value.toUi()
        return this
    }

    /**
     * Alternative to toUi(); whichever of the two runs last sets the base text.
     */
    fun toUiFlat(): RawIntBuilder {
        formatted = value.toUiFlat()
        return this
    }

    fun addPercentageSign(): RawIntBuilder {
        formatted = formatted.toPercentageWithSign()
        return this
    }

    fun addMoneySign(): RawIntBuilder {
        formatted = formatted.toMoneyWithSign()
        return this
    }

    fun addMoneyWord(): RawIntBuilder {
        formatted = formatted.toMoney()
        return this
    }

    fun addPeopleWord(): RawIntBuilder {
        formatted = formatted.toPeople()
        return this
    }

    fun build(): RawInt {
        return RawInt(value, formatted)
    }
}
