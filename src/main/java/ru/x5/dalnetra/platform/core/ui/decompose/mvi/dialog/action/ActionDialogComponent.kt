/*
 * Exposes the texts and the four user events of a three-button dialog, for the UI layer to render
 * and to call.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action

/**
 * Компонента диалога с тремя кнопками действий.
 */
interface ActionDialogComponent {
    val title: String?
    val message: String
    val firstButtonText: String
    val secondButtonText: String
    val thirdButtonText: String

    fun onFirstButtonClicked()
    fun onSecondButtonClicked()
    fun onThirdButtonClicked()
    fun onDismissed()
}
