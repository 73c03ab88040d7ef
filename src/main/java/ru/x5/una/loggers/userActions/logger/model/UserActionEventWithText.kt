package ru.x5.una.loggers.userActions.logger.model

/***
 ** Функция, в которой произошло событие, кастомное событие
 */
data class UserActionEventWithText(
    val level: UserActionEventLevel,
    val location: UserActionEventLocation? = null,
    val action: UserAction,
    val parent: UserActionEventLocation?= null,
    val event: String
)
