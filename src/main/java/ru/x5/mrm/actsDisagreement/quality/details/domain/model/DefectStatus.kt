/*
 * Turns a raw status string into a defect status and falls back to NONE when nothing matches.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain.model

import ru.x5.mrm.core.ktx.toDefaultUpperCase

enum class DefectStatus {
    NONE, APPR, DEL;

    companion object {
        fun of(value: String?): DefectStatus {
            // A null value, or one that matches no entry name after upper-casing, yields NONE.
            return entries.firstOrNull { it.name == value?.toDefaultUpperCase() } ?: NONE
        }
    }
}
