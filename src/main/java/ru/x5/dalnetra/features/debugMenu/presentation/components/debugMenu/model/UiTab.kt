/*
 * Lists the debug menu tabs that each field Key points to.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model

enum class UiTab {
    ENVIRONMENT, OTHER
}
