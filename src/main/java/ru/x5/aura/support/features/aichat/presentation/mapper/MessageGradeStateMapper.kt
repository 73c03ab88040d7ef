/*
 * Builds the grade for one message, identified by the given id, from the message grade form,
 * always as a dislike with the selected tags and the comment.
 */
package ru.x5.aura.support.features.aichat.presentation.mapper

import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import ru.x5.aura.support.features.aichat.presentation.components.common.DLEState
import ru.x5.aura.support.features.aichat.presentation.components.common.MessageGradeState

internal fun MessageGradeState.toDomainModel(messageId: String): MessageGradeDomainModel {
    // Tags come from categories marked true; loading and error states give no tags, so a grade
    // built before categories arrive carries only the comment.
    val selected = when (val cat = category) {
        is DLEState.Data -> cat.data.filterValues { isSelected -> isSelected }
            .keys
            .map { it.id }
        is DLEState.Loading -> emptyList()
        is DLEState.Error -> emptyList()
    }
    // The message grade page is opened by a dislike, so its grade is always a dislike.
    return MessageGradeDomainModel(
        messageId = messageId,
        isLike = false,
        tags = selected,
        comment = comment,
    )
}
