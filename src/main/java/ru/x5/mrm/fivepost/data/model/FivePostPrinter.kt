/*
 * Serializable printer record holding a name, one of three types and a default flag.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

data class FivePostPrinter(
    val name: String,
    val type: Type,
    val isDefaultPrinter: Boolean
) : Serializable {

    enum class Type {
        SYSTEM, MOBILE, THERMO
    }

}
