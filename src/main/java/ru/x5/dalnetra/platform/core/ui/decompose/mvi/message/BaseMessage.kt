package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

/**
 * Бизнесовое сообщение, отделен от реализации на уровне ui, например, для доменной модели
 */
interface BaseMessage {
    /**
     * Plain text only, with no title, type or actions.
     */
    val text: String
}
