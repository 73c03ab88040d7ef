/*
 * Returns the string produced by the component's getSapIdUseCase, suspending while it runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

internal suspend fun loadSapId(component: DefaultBakeryPhotoTaskComponent): String =
    component.getSapIdUseCase()
