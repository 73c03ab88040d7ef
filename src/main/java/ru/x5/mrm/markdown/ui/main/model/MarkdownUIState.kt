package ru.x5.mrm.markdown.ui.main.model

// Состояние экрана
data class MarkdownUIState (
    val filter: UiMarkdownFilter = UiMarkdownFilter(),
    val markdownsInGKData: MarkdownsInGKData = MarkdownsInGKData.Init,
    val selectionMode: Boolean = false,
)
