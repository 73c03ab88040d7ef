package ru.x5.una.loggers.userActions.logger.model

/**
 * There are only two levels; successful and informational events both use INFO.
 */
enum class UserActionEventLevel {
    ///константа успешных или информационных событий
    INFO,

    ///константа ошибок
    ERROR
}
