/*
 * Serializable pairing of an affordance with an enabled flag and optional description, plus list
 * lookups.
 */
package ru.x5.aura.mgk.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
class AffordanceWithDescription<A : Affordances>(
    val affordance: A,
    val isEnable: Boolean,
    val description: String?
) {
    companion object {
        /**
         * True only if the first entry for this affordance is enabled; a null list or a missing
         * entry gives false.
         */
        fun <A : Affordances> List<AffordanceWithDescription<A>>?.has(affordance: A): Boolean {
            return this?.firstOrNull { it.affordance == affordance }?.isEnable == true
        }

        /**
         * Null when the list is null, the entry is missing, or it has no description.
         */
        fun <A : Affordances> List<AffordanceWithDescription<A>>?.description(affordance: A): String? {
            return this?.firstOrNull { it.affordance == affordance }?.description
        }
    }
}
