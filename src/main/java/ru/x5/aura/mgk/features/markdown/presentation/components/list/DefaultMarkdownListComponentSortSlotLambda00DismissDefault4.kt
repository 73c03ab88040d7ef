package ru.x5.aura.mgk.features.markdown.presentation.components.list

// Completion callback of the dismissal; nothing to do
@Suppress("ClassName")
private fun sortSlotSecondDismissOnComplete(newConfiguration: Any?, oldConfiguration: Any?) {
}
