package ru.x5.aura.mgk.features.markdown.presentation.components.list

// Navigation transformer that always switches the slot to the given configuration
@Suppress("ClassName")
private fun handleOpenSortActivateTransformer(configuration: Any?, current: Any?): Any? = configuration
