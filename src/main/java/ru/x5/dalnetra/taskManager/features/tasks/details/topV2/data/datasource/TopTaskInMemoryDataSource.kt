/*
 * Holds the current top task in memory, starting as null unless a task is passed in.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.datasource

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask

class TopTaskInMemoryDataSource(
    topTask: TopTask? = null
) : DefaultInMemoryDataSource<TopTask?>(topTask)
