/*
 * Returns a new route list with the stored configuration appended last; duplicates are kept and
 * the input list is untouched.
 */
package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

internal class ExpirationDatesFirstRouteAppender(
    private val configuration: TaskManagerRoute
) : (List<TaskManagerRoute>) -> List<TaskManagerRoute> {
    override fun invoke(routes: List<TaskManagerRoute>): List<TaskManagerRoute> {
        return routes + configuration
    }
}
