/*
 * Pushes one Config by returning the given list with the held configuration appended as the new
 * top.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

class PalletsOverviewPush1(private val configuration: Config) : (List<Config>) -> List<Config> {

    override fun invoke(it: List<Config>): List<Config> {
        // Builds a new list and keeps duplicates.
        return it + configuration
    }
}
