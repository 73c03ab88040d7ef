package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

/**
 * Only nameInfo and title are required; comment starts empty, placeholder optional.
 */
data class CommentBottomSheetInfo(
    // название поля-текста в конечном сообщении
    val nameInfo: String,

    // заголовок цельной секции
    val title: String,

    // текст вводимого комментария
    val comment: String = "",

    // верхний текст-подсказка при вводе комментария
    val placeholder: String? = null
)
