package ru.x5.una.loggers.userActions.logger.model

/**
 * CURRENT, SENDING and UNSENT are the only states; none of them marks a session as delivered.
 */
enum class UserActionEventSessionType {
    /***
     ** Константа текущей сессии
     */
    CURRENT,

    /***
     ** Константа сессии, которая отправляется в данный момент
     */
    SENDING,

    /***
     ** Константа сессии, которая не была отправлена
     */
    UNSENT
}
