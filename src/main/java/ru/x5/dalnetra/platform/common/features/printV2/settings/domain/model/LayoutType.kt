package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

/**
 * Layout type names; the checks below compare them ignoring case.
 */
const val BIG_MODULAR = "Big_modular"
const val SMALL_MAX = "Small_max"
const val SMALL = "Small"
const val SPECIAL = "Special"
const val SHORT = "Short"
const val PACKAGE = "Packages"
const val ESL = "Esl"
const val A4 = "A4"
const val SMALL_MICRO = "Small_micro"
const val SMALL_MINI = "Small_mini"
const val SMALL_SCALE = "Small_scale"
const val SMALL_MODULAR = "Small_modular"
const val SMALL_COMPOSITE = "Small_sostav" // Защищенный пакет
const val PROGRESSIVE_DISCOUNT = "Progressive_discount" // Прогрессивная скидка
const val COMPOSITION_CARD = "Composition_card" // Карточка состава
const val A5 = "A5" // А5 или щиток для автоматических этикетировочных машин
const val A7 = "A7"
const val X3 = "1X3" // 1х3 дюйма для автоматических этикетировочных машин
const val HD_SHELF = "HD_SHELF" // HD_этикетка на полку
const val HD_A5 = "HD_A5" // HD_этикетка А5 на ISP 2.0
const val SETTING_BIG = "Typesetting_big" // Наборная матрица (большой)
const val SETTING_SMALL = "Typesetting_small" // Наборная матрица (маленький)

/**
 * The whole string must match, ignoring case: "small" and "SMALL" match SMALL, while "Small_mini"
 * does not. The other checks below follow the same rule.
 */
val String.isSmall: Boolean
    get() = this.equals(SMALL, true)

val String.isSmallMini: Boolean
    get() = this.equals(SMALL_MINI, true)

val String.isSmallMicro: Boolean
    get() = this.equals(SMALL_MICRO, true)

val String.isSmallMax: Boolean
    get() = this.equals(SMALL_MAX, true)
