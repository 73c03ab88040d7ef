package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

private suspend fun DefaultMarkdownIndigoEditApplicationComponent.loadIsDirector(): Boolean? {
  // Null when no user info, no role, or no flag is stored.
  return userInfoStorage
    .get()?.role
    ?.isDirectorsGroup()
}
