/*
 * Returns this component's hideDialog as a bound, no-argument callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

private fun DefaultTopTaskComponent.productNoProductHideDialog(): () -> Unit = ::hideDialog
