/*
 * Converts affordance responses into domain AffordanceWithDescription items for any enum that
 * implements Affordances, matching each response name to a constant's value while ignoring case.
 * Responses that match no constant are dropped.
 */
package ru.x5.aura.mgk.common.data.mapper

import ru.x5.aura.mgk.common.data.api.model.AffordanceWithDescriptionResponse
import ru.x5.aura.mgk.common.domain.model.AffordanceWithDescription
import ru.x5.aura.mgk.common.domain.model.Affordances

object AffordancesWithDescriptionMapper {
    /**
     * Returns null both for null input and when nothing matches, so callers never receive an empty
     * list.
     */
    inline fun <reified A> map(list: List<AffordanceWithDescriptionResponse>?): List<AffordanceWithDescription<A>>?
        where A : Enum<A>, A : Affordances {
        // If several constants share a value, the first declared one wins.
        return list?.mapNotNull { affordanceWithDescriptionResponse ->
            enumValues<A>().firstOrNull { affordance ->
                affordance.value
                    .equals(affordanceWithDescriptionResponse.name, ignoreCase = true)
            }?.let {
                AffordanceWithDescription(
                    affordance = it,
                    isEnable = affordanceWithDescriptionResponse.isEnable,
                    description = affordanceWithDescriptionResponse.description
                )
            }
        }.orEmpty().takeIf { it.isNotEmpty() }
    }
}
