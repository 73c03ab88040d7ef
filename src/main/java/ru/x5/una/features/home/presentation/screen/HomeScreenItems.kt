/*
 * Maps each home entry to a navigation node. Each screen function runs once, when the enum class
 * is initialized, so every access to a constant reuses the same node instance.
 */
package ru.x5.una.features.home.presentation.screen

import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.main.presentation.screen.screenMain
import ru.x5.una.features.processes.home.presentation.screen.screenProcessesHome
import ru.x5.una.features.statistics.home.presentation.screen.screenStatisticsHome
import ru.x5.una.features.tasks.home.presentation.screen.screenTasksHome

enum class HomeScreenItems(val screen: NavigationNode) {
    MAIN(screenMain()),
    TASKS(screenTasksHome()),
    PROCESSES(screenProcessesHome()),
    STATISTICS(screenStatisticsHome())
}
