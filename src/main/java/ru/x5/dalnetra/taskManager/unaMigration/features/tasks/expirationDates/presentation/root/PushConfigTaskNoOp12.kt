/*
 * Builds a two-list callback that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

@Suppress("FunctionName")
fun PushConfigTaskNoOp12() = { _: List<DefaultExpirationDateTaskRootComponent.Config>, _: List<DefaultExpirationDateTaskRootComponent.Config> -> }
