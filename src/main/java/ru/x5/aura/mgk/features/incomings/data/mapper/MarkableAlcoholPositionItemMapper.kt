/*
 * Converts a markable alcohol position item response into MarkableAlcoholPositionItem. It keeps
 * the article and turns affordance names into MarkableAlcoholPositionItemAffordances constants,
 * matched case-insensitively by value.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionItemResponse
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItemAffordances

class MarkableAlcoholPositionItemMapper :
    Mapper<MarkableAlcoholPositionItemResponse, MarkableAlcoholPositionItem> {

    override fun map(t: MarkableAlcoholPositionItemResponse): MarkableAlcoholPositionItem {
        // A null affordance list and a list where no name matches both end as an empty list,
        // because orEmpty replaces the null from takeIf. The result is never null.
        return MarkableAlcoholPositionItem(
            article = t.article,
            // Unknown affordance names are skipped
            affordances = t.affordances
                ?.mapNotNull { name ->
                    MarkableAlcoholPositionItemAffordances.entries
                        .firstOrNull { it.value.equals(name, ignoreCase = true) }
                }
                ?.takeIf { it.isNotEmpty() }
                .orEmpty()
        )
    }
}
