/*
 * Pairs each arrival type constant with its short string code.
 */
package ru.x5.mrm.acceptance.domain.arrivalList

enum class ArrivalsTypeCode(val code: String) {
    DC_CODE("DC"),
    OR_CODE("OR")
}
