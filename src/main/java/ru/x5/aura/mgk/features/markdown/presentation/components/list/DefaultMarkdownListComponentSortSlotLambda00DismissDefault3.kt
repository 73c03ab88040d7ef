package ru.x5.aura.mgk.features.markdown.presentation.components.list

// Navigation transformer that clears the slot
@Suppress("ClassName")
private fun sortSlotSecondDismissTransformer(current: Any?): Any? = null
