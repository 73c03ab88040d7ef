package ru.x5.una.loggers.userActions.logger

import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation

/**
 * Логер действий пользователя (Клики по кнопкам, Открытие и переход на разные экраны, запуск приложения и тд)
 */
interface UserActionsLogger {
    /**
     * Отправить сообщение в лог
     * @param newEvent - собственно само [UserAction] действие
    */
    fun send(newEvent: UserActionEvent)

    /**
     * Принудительно отправить сообщение в лог
     * @param newEvent - собственно само [UserAction] действие
     */
    fun forceSend(newEvent: UserActionEvent)

    /**
     * Запомнить текущий экран
     */
    fun setCurrentScreen(newScreen: UserActionEventLocation)

}
