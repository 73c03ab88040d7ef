/*
 * Converts a server response of markable groups into domain DiscountsMarkableGroup objects, one
 * per entry, copying name, discount amounts and print availability.
 */
package ru.x5.aura.mgk.features.printdiscountauto.data.mapper

import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.DiscountsMarkableGroupsResponse
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.DiscountsMarkableGroup

internal object DiscountsMarkableGroupsMapper {
    operator fun invoke(t: DiscountsMarkableGroupsResponse): List<DiscountsMarkableGroup> {
        // An empty response list yields an empty result, and the arguments are positional, so
        // their order must match the constructor.
        return t.discountsMarkableGroups.map {
            DiscountsMarkableGroup(
                it.markableGroupName,
                it.discountAmounts,
                it.availableForPrint
            )
        }
    }
}
