/*
 * Maps the two schedule pages to a zero-based position and a title string resource, and looks a
 * page up by its position.
 */
package ru.x5.dalnetra.features.schedule.presentation.model

import aura.features.schedule.presentation.generated.resources.Res
import aura.features.schedule.presentation.generated.resources.features_schedule__current_month
import aura.features.schedule.presentation.generated.resources.features_schedule__next_month
import org.jetbrains.compose.resources.StringResource

enum class PageType(val position: Int, val titleId: StringResource) {
    CURRENT_MONTH(0, Res.string.features_schedule__current_month),
    NEXT_MONTH(1, Res.string.features_schedule__next_month);

    companion object {
        /**
         * Returns the entry whose position matches; any other value, such as 2, makes first throw
         * NoSuchElementException.
         */
        fun of(position: Int): PageType = PageType.entries.first { position == it.position }
    }
}
