/*
 * Parses a disagreement kind, either QUANTITY or QUALITY.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain

enum class ActDisagreementType {
    QUANTITY,
    QUALITY;

    companion object {
        fun of(value: String?): ActDisagreementType? {
            // Returns null for a null value or an unmatched one. For example, "quality" gives
            // QUALITY.
            return entries.firstOrNull { it.name == value?.uppercase() }
        }
    }
}
