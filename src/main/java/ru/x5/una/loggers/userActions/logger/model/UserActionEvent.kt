package ru.x5.una.loggers.userActions.logger.model

/***
 ** Функция, в которой произошло событие
 */
data class UserActionEvent(val level: UserActionEventLevel, val action: UserAction, val event: UserActionEventType)
