package ru.x5.aura.mgk.features.markdown.presentation.components.list

// Completion callback of the activation; nothing to do
@Suppress("ClassName")
private fun handleOpenSortActivateOnComplete(newConfiguration: Any?, oldConfiguration: Any?) {
}
