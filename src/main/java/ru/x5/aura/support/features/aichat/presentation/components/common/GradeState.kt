/*
 * Immutable grade form state made of an optional rating, tag categories wrapped in DLEState, and a
 * comment. Each update method returns a modified copy, so callers must keep the returned value.
 * Loading keeps the error count, and categoriesError adds one to it. For example, Error(1) becomes
 * Loading(1), and a further failure gives Error(2).
 */
package ru.x5.aura.support.features.aichat.presentation.components.common

import androidx.compose.runtime.Stable
import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel

@Stable
data class GradeState(
    val rating: Int? = null,
    override val category: DLEState<Map<GradeTagDomainModel, Boolean>> = DLEState.Loading(),
    val comment: String = ""
) : StateWithCategories {

    /**
     * True only when rating is exactly 10, and false while it is null.
     */
    val isMaxRating: Boolean
        get() = rating != null && rating == MAX_RATING

    val maxCommentLength: Int
        get() = MAX_COMMENT_LENGTH

    @Stable
    fun updateCategorySelection(categoryId: String, selected: Boolean) =
        copy(category = updateSelection(categoryId, selected))

    @Stable
    fun updateComment(comment: String) = copy(comment = comment)

    @Stable
    fun updateRating(newRating: Int) = copy(rating = newRating)

    @Stable
    fun updateCategoryLoading() =
        copy(category = DLEState.Loading(category.errorCount))

    @Stable
    fun loadCategories(tagsList: List<GradeTagDomainModel>) =
        copy(category = mapLoadedCategories(tagsList))

    @Stable
    fun categoriesError() = copy(
        category = DLEState.Error(category.errorCount + 1)
    )

    companion object {

        const val MAX_COMMENT_LENGTH = 200

        const val MAX_RATING = 10
    }
}
