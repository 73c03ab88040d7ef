/*
 * Immutable form state for grading a chat message: a free-text comment plus a map from each grade
 * tag to its selected flag, wrapped in a DLEState. Every update returns a copy, so callers must
 * keep the returned value. The error count is carried into each reload and grows by one on each
 * failure.
 */
package ru.x5.aura.support.features.aichat.presentation.components.common

import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel

data class MessageGradeState(
    val comment: String = "",
    override val category: DLEState<Map<GradeTagDomainModel, Boolean>> = DLEState.Loading(),
) : StateWithCategories {

    fun updateCategorySelection(categoryId: String, selected: Boolean): MessageGradeState =
        copy(category = updateSelection(categoryId, selected))

    fun updateComment(comment: String): MessageGradeState =
        copy(comment = comment)

    /**
     * Keeps the current errorCount, so a reload after two failures still reports 2.
     */
    fun updateCategoryLoading(): MessageGradeState = copy(
        category = DLEState.Loading(category.errorCount)
    )

    fun loadCategories(tagsList: List<GradeTagDomainModel>): MessageGradeState =
        copy(category = mapLoadedCategories(tagsList))

    fun categoriesError(): MessageGradeState = copy(
        category = DLEState.Error(category.errorCount + 1)
    )

    /**
     * In Error a comment alone counts as content, since no tags can be picked; Loading is false
     * even with text.
     */
    fun dataIsNotEmpty(): Boolean = when (category) {
        is DLEState.Data -> commentIsNotEmpty() || anySelected
        is DLEState.Error -> commentIsNotEmpty()
        is DLEState.Loading -> false
    }

    /**
     * Trimming first means a whitespace-only comment such as "   " gives length 0 and counts as
     * empty.
     */
    private fun commentIsNotEmpty(): Boolean = comment.trim().length >= MIN_LENGTH

    fun maxCommentLength(): Int = MAX_LENGTH

    companion object {
        const val MAX_LENGTH = 200
        const val MIN_LENGTH = 1
    }
}
