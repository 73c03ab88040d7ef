/*
 * Reads the stored user's role to tell whether the user belongs to the directors group.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

internal suspend fun DefaultMarkdownIndigoCreateApplicationComponent.loadIsDirector(): Boolean? {
    // Returns null when there is no stored user or the user has no role.
    return userInfoStorage.get()?.role?.isDirectorsGroup()
}
