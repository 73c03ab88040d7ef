package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain

import ru.x5.mrm.core.ktx.toDefaultUpperCase

enum class ActAffordanceType {
    UPDATE;

    companion object {
        // True if any of the given values names a known affordance
        fun ofAvailable(values: List<String>): Boolean {
            // An empty list yields false; each value goes through toDefaultUpperCase before
            // matching entry names.
            return values.any { value ->
                entries.any { it.name == value.toDefaultUpperCase() }
            }
        }
    }
}
