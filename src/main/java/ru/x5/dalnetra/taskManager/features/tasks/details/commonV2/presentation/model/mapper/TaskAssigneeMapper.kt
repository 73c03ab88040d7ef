/*
 * Maps a domain TaskAssignee to UiTaskAssignee, copying fields directly and deriving first and
 * last names by splitting the label on single spaces.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee

fun TaskAssignee.toUiTaskAssignee(): UiTaskAssignee {
    return UiTaskAssignee(
        id = id,
        label = label,
        position = position,
        photoUrl = photoUrl,
        firstName = tryToExtractFirstName(this),
        lastName = tryToExtractLastName(this),
    )
}

@Deprecated(message = "TODO: поправить, чтобы было с бэка")
private fun tryToExtractFirstName(taskAssignee: TaskAssignee): String? {
    // The first name is the second word, returned only when there are at least three words: "A B
    // C" gives "B", while "A B" gives null. Consecutive spaces create empty words that count
    // toward the size.
    return taskAssignee.label
        .split(" ")
        .takeIf { it.size > 2 }
        ?.let {
            it[1]
        }
}

@Deprecated(message = "TODO: поправить, чтобы было с бэка")
private fun tryToExtractLastName(taskAssignee: TaskAssignee): String? {
    // The last name is the first word when there are at least two words. A single word or an empty
    // label yields null.
    return taskAssignee.label
        .split(" ")
        .takeIf { it.size > 1 }
        ?.let {
            it[0]
        }
}
