/*
 * Maps unit codes from data to enum constants with a display string.
 */
package ru.x5.mrm.core.model

import androidx.annotation.StringRes

import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.resources.R

enum class ProductUnit(val code: String, @StringRes val strRsId: Int) {
    ST(ST_CODE, R.string.unit_st),
    KG(KG_CODE, R.string.unit_kg),
    UP(UP_CODE, R.string.unit_up);

    companion object {
        fun of(code: String?): ProductUnit? {
            // The input goes through toDefaultUpperCase before comparing with the upper-case
            // codes; null input or an unknown code yields null.
            return values().firstOrNull { it.code == code?.toDefaultUpperCase() }
        }
    }
}

private const val ST_CODE = "ST"
private const val KG_CODE = "KG"
private const val UP_CODE = "UP"
