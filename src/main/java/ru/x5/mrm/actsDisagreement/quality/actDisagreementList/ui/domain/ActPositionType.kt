/*
 * Parses the kind of positions in an act.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain

enum class ActPositionType {
    FROV,
    NONFROV,
    MIXED;

    companion object {
        fun of(value: String?): ActPositionType {
            // Null or unknown values give MIXED. For example, "frov" gives FROV and "other" gives
            // MIXED.
            return entries.firstOrNull { it.name == value?.uppercase() } ?: MIXED
        }
    }
}
