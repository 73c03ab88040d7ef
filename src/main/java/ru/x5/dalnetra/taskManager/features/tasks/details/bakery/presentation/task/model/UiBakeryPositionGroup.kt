/*
 * A list of UI positions with an optional title, which is either the manually-added marker or free
 * text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model

data class UiBakeryPositionGroup(
    val id: String,
    val title: Title?,
    val positions: List<UiBakeryPositionItem>,
) {
    sealed interface Title {

        data object ManuallyAdded : Title

        data class Text(
            val value: String,
        ) : Title
    }
}
