/*
 * Models one position-list filter: its kind, a count and a mutable selection flag; each kind
 * supplies the string resource for its empty-list message.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.model

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__all_products_marked
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__no_product_has_been_marked_yet
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__no_products_for_marking

import org.jetbrains.compose.resources.StringResource

/**
 * isSelected is a var and part of equals, so toggling it changes equality.
 */
@Deprecated("")
data class UiPositionFilter(
    val type: Type,
    val count: Int,
    var isSelected: Boolean
) {
    // stringId is the message shown when the filtered list is empty
    enum class Type(val stringId: StringResource) {
        ALL(Res.string.features_inner_marking__no_products_for_marking),
        /**
         * No unmarked positions means all are marked.
         */
        NOT_MARKED(Res.string.features_inner_marking__all_products_marked),
        MARKED(Res.string.features_inner_marking__no_product_has_been_marked_yet)
    }
}
