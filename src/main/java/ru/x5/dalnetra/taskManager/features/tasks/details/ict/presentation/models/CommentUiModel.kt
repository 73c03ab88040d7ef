package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.CommentBlockTypes

// Комментарий
data class CommentUiModel(
    val types : CommentBlockTypes,
    val text: String,
    val timeStamp: String
)
