package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number
import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent.Tab
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent.TaskItemUi
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent.TaskStatus

private const val PAGE_LIMIT = 10
private const val SEARCH_DEBOUNCE_MS = 400L
private const val SEARCH_TAB_QUERY_VALUE = "all"

// Any search query switches the request to the "all" tab
fun tabQueryValue(tab: Tab, query: String?): String = when {
    // Only null counts as no search; an empty or blank query still selects the "all" tab.
    query != null -> SEARCH_TAB_QUERY_VALUE
    else -> tab.queryValue
}

/**
 * A missing publish date becomes an empty string, while a missing deadline or completion time
 * stays null.
 */
internal fun ReadTaskListItem.toUi(): TaskItemUi = TaskItemUi(
    id = id,
    title = title,
    publishedAtText = publishedDt?.formatRuDateTime().orEmpty(),
    status = mapStatus(this),
    isImportant = isImportant,
    coverUrl = coverUrl,
    chips = themes.map { it.name },
    deadlineText = deadlineDt?.formatRuShortDate(),
    completedAtText = completedAt?.formatRuDateTime(),
)

/**
 * Unknown status strings fall back to NEW.
 */
private fun mapStatus(item: ReadTaskListItem): TaskStatus = when (item.status) {
    "completed" -> TaskStatus.COMPLETED
    "overdue" -> TaskStatus.OVERDUE
    "progress" -> TaskStatus.IN_PROGRESS
    "new" -> TaskStatus.NEW
    else -> TaskStatus.NEW
}

/**
 * Day and month are zero-padded: 5 March gives "05.03".
 */
private fun LocalDateTime.formatRuShortDate(): String {
    val day = day.toString().padStart(2, '0')
    val month = month.number.toString().padStart(2, '0')
    return "$day.$month"
}

private fun LocalDateTime.formatRuDateTime(): String {
    // month.number runs from 1 to 12, so January maps to index 0.
    val monthRu = MONTHS_GENITIVE.names[month.number - 1]
    val hour = hour.toString().padStart(2, '0')
    val minute = minute.toString().padStart(2, '0')
    return "${day} $monthRu, $hour:$minute"
}
