/*
 * Maps the weekdays Monday to Friday to ids 1 to 5.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
enum class MarkdownScheduleWeekDay(val id: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5);

    companion object {
        /**
         * Scans the entries in order; a null or unmatched id, such as 6, returns null instead of
         * throwing.
         */
        fun of(id: Int?): MarkdownScheduleWeekDay? {
            for (e in entries){
                if (id == e.id)
                    return e
            }
            return null
        }
    }
}
