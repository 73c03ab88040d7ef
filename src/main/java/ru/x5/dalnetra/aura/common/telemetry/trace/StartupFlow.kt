package ru.x5.dalnetra.aura.common.telemetry.trace

/**
 * Маршруты запуска приложения; [value] — строковое значение маршрута.
 */
enum class StartupFlow(val value: String) {
    /**
     * Telemetry receives value, so renaming a constant leaves reported data unchanged.
     */
    MAIN("main"),
    AUTH("auth"),
    ONBOARDING("onboarding"),
    DEMO("demo"),
    ERROR("error"),
    DEEPLINK("deeplink"),
}
