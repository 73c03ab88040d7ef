package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.locators

// Test tags for the ICQ description block.
internal object IcqDescriptionLocators {
    /**
     * A fixed tag, so every description block on screen shares it.
     */
    const val BLOCK = "IcqDescription_Block"
}
