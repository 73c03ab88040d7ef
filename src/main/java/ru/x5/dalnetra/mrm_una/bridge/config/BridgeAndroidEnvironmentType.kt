package ru.x5.dalnetra.mrm_una.bridge.config

/**
 * Тип окружения
 */
enum class BridgeAndroidEnvironmentType {

    /**
     * Тест
     */
    TEST,

    /**
     * Преподакшн
     */
    PREPROD,

    /**
     * Продакшн
     */
    PRODUCTION
}
