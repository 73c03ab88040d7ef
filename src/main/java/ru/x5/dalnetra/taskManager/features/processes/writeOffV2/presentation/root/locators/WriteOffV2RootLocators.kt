/*
 * Holds a single constant string naming the root content container.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.locators

object WriteOffV2RootLocators {
    const val CONTAINER = "WriteOffV2RootContent_Container"
}
