/*
 * Exposes the component's reloadCurrentTaskCard as a no-argument callback bound to that component.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

private fun reloadCurrentTaskCardRef(component: DefaultDigitalCoreTaskScreenComponent): () -> Unit =
    component::reloadCurrentTaskCard
