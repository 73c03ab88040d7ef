package ru.x5.mrm.mainCashBox.common.ui

/**
 * Banknote face values as plain integers, ordered smallest to largest.
 */
const val BANKNOTE10 = 10
const val BANKNOTE50 = 50
const val BANKNOTE100 = 100
const val BANKNOTE200 = 200
const val BANKNOTE500 = 500
const val BANKNOTE1000 = 1000
const val BANKNOTE2000 = 2000
const val BANKNOTE5000 = 5000

/**
 * The banknotes counted in the main cash box, each with its face value.
 */
enum class Banknote(val quantity: Int) {
    BANKNOTE_10(BANKNOTE10),
    BANKNOTE_50(BANKNOTE50),
    BANKNOTE_100(BANKNOTE100),
    BANKNOTE_200(BANKNOTE200),
    BANKNOTE_500(BANKNOTE500),
    BANKNOTE_1000(BANKNOTE1000),
    BANKNOTE_2000(BANKNOTE2000),
    BANKNOTE_5000(BANKNOTE5000),
}
