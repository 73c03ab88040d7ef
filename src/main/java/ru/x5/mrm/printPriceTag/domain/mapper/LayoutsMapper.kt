/*
 * Turns service layout responses into the settings screen's Layout list, keeping input order. A
 * response is kept only when LayoutType.of gives a non-null type for its layout value, so the
 * result can be shorter than the input.
 */
package ru.x5.mrm.printPriceTag.domain.mapper

import java.util.ArrayList
import java.util.UUID

import ru.x5.mrm.gk.model.layout.LayoutResponse
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

internal object LayoutsMapper : (@JvmSuppressWildcards List<LayoutResponse>) -> @JvmSuppressWildcards ArrayList<Layout> {

    override fun invoke(layoutResponses: List<LayoutResponse>): ArrayList<Layout> {
        return mapLayouts(layoutResponses)
    }

    //Маппинг сервисного апи в локальную модель
    private fun mapLayouts(layoutResponses: List<LayoutResponse>): ArrayList<Layout> = layoutResponses
        .mapNotNull { layoutResponse: LayoutResponse ->
            LayoutType.of(layoutResponse.layout)?.let {
                // The id is a new random UUID on every call, so mapping the same responses twice
                // gives different ids.
                Layout(
                    id = UUID.randomUUID().toString(),
                    name = layoutResponse.name,
                    type = it
                )
            }
        }
        .run { ArrayList(this) }
}
