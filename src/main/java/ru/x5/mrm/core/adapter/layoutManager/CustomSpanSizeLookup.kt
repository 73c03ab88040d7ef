/*
 * Maps an adapter position to its span count; the weight constants below reach at most
 * MAX_SPAN_WEIGHT.
 */
package ru.x5.mrm.core.adapter.layoutManager

interface CustomSpanSizeLookup {

    fun getSpanWeight(position: Int): Int
}

const val SPAN_WEIGHT_2 = 2
const val SPAN_WEIGHT_4 = 4
const val SPAN_WEIGHT_6 = 6
const val SPAN_WEIGHT_8 = 8
const val SPAN_WEIGHT_10 = 10
const val MAX_SPAN_WEIGHT = 12
