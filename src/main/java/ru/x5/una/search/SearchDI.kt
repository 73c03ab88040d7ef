/*
 * Combines the shared task data bindings and the search presentation bindings into one Koin
 * module.
 */
package ru.x5.una.search

import org.koin.dsl.module
import ru.x5.una.features.search.ui.searchPresentationModule
import ru.x5.una.features.tasks.common.data.tasksCommonDataModule

val searchModule = module {
    includes(
        tasksCommonDataModule,
        searchPresentationModule
    )
}
