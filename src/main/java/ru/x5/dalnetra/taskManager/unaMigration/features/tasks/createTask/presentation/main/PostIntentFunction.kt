/*
 * Adapts a CreateTaskComponent to an intent callback that forwards each intent to postIntent
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

private class PostIntentFunction(private val receiver: CreateTaskComponent) :
  (CreateTaskComponent.Intent) -> Unit {
  override fun invoke(intent: CreateTaskComponent.Intent) {
    receiver.postIntent(intent)
  }
}
