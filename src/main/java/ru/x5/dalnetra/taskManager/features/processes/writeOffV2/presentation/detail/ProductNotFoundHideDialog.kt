/*
 * Exposes the given component's hideDialog as a bound, no-argument callback.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

internal fun productNotFoundHideDialog(
    component: DefaultWriteOffDetailComponent,
): () -> Unit = component::hideDialog
