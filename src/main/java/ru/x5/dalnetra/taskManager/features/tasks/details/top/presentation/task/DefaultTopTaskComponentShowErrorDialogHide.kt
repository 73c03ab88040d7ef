/*
 * Exposes the component's hideDialog as a bound function reference, invoked later.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal fun DefaultTopTaskComponent.defaultTopTaskComponentShowErrorDialogHide() = this::hideDialog
