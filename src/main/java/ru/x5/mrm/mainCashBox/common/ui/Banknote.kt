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
