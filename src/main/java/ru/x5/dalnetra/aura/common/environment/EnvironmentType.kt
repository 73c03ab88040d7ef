package ru.x5.dalnetra.aura.common.environment

/**
 * Перечисление типов окружений.
 */
enum class EnvironmentType(val defaultValues: EnvironmentValues) {
    /**
     * Each constant carries a complete default set of values. Environment stores its values apart
     * from its type, so the values in use need not be these defaults. Nothing is shared between
     * the constants, so a change meant for every environment must be repeated in all three
     * entries.
     */
    TEST(EnvironmentValues(
        internalApiPath = "aura.example",
        keys = EnvironmentValues.X5KeyValues(
            keysPath = "aura.example",
            tenant = "X5",
            project = "aura_mobile",
        ),
        careerKit = EnvironmentValues.GkValues(
            productName = "https://aura.example/gk/",
            appName = "https://aura.example/gk/",
            sessionId = "",
            userId = ""
        ),
        dtwtTasks = "https://aura.example/aura/dtwt/tasks/",
        champion = "https://aura.example/champion/",
        dtwtToken = "aura.example",
        dtwtRoute = "https://aura.example/expl/",
        dtwtAnalyticsProjectName = "test-dtwt-analytics",
        nauDtwtToken = "aura.example",
        dtwtAnalyticsRoute = "https://aura.example/aura/analytics/startup",
        sentryValues = EnvironmentValues.SentryValues(
            sentryDsnInDotOld = "https://SENTRY_KEY_PLACEHOLDER_1@sentry-internal.example/1935",
            sentryDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry.example/1935",
            nauSentryDsnInDotOld = "https://SENTRY_KEY_PLACEHOLDER_2@sentry-internal.example/1936",
            nauSentryDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry.example/1936",
        ),
        observability = EnvironmentValues.ObservabilityValues(
            logsInternalEndpoint = "https://aura.example/aura/otlp/http/v1/traces",
            logsExternalEndpoint = "https://aura.example/aura/otlp/http/v1/logs",
            tracesInternalEndpoint = "https://aura.example/aura/otlp/http/v1/traces",
            tracesExternalEndpoint = "https://aura.example/aura/otlp/http/v1/logs",
        )
    )),
    /**
     * PREPROD matches TEST field for field. A change to one leaves the other untouched unless it
     * is copied across.
     */
    PREPROD(EnvironmentValues(
        internalApiPath = "aura.example",
        keys = EnvironmentValues.X5KeyValues(
            keysPath = "aura.example",
            tenant = "X5",
            project = "aura_mobile",
        ),
        careerKit = EnvironmentValues.GkValues(
            productName = "https://aura.example/gk/",
            appName = "https://aura.example/gk/",
            sessionId = "",
            userId = "",
        ),
        dtwtTasks = "https://aura.example/aura/dtwt/tasks/",
        champion = "https://aura.example/champion/",
        dtwtToken = "aura.example",
        dtwtRoute = "https://aura.example/expl/",
        dtwtAnalyticsProjectName = "test-dtwt-analytics",
        nauDtwtToken = "aura.example",
        dtwtAnalyticsRoute = "https://aura.example/aura/analytics/startup",
        sentryValues = EnvironmentValues.SentryValues(
            sentryDsnInDotOld = "https://SENTRY_KEY_PLACEHOLDER_1@sentry-internal.example/1935",
            sentryDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry.example/1935",
            nauSentryDsnInDotOld = "https://SENTRY_KEY_PLACEHOLDER_2@sentry-internal.example/1936",
            nauSentryDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry.example/1936",
        ),
        observability = EnvironmentValues.ObservabilityValues(
            logsInternalEndpoint = "https://aura.example/aura/otlp/http/v1/traces",
            logsExternalEndpoint = "https://aura.example/aura/otlp/http/v1/logs",
            tracesInternalEndpoint = "https://aura.example/aura/otlp/http/v1/traces",
            tracesExternalEndpoint = "https://aura.example/aura/otlp/http/v1/logs",
        )
    )),
    /**
     * PRODUCTION differs from the other two only in dtwtAnalyticsProjectName, which lacks the
     * test- prefix. Each constant's values are built once, when the enum class is first loaded,
     * and the same instance is kept for the life of the process.
     */
    PRODUCTION(EnvironmentValues(
        internalApiPath = "aura.example",
        keys = EnvironmentValues.X5KeyValues(
            keysPath = "aura.example",
            tenant = "X5",
            project = "aura_mobile",
        ),
        careerKit = EnvironmentValues.GkValues(
            productName = "https://aura.example/gk/",
            appName = "https://aura.example/gk/",
            sessionId = "",
            userId = ""
        ),
        dtwtTasks = "https://aura.example/aura/dtwt/tasks/",
        champion = "https://aura.example/champion/",
        dtwtToken = "aura.example",
        dtwtRoute = "https://aura.example/expl/",
        dtwtAnalyticsProjectName = "dtwt-analytics",
        nauDtwtToken = "aura.example",
        dtwtAnalyticsRoute = "https://aura.example/aura/analytics/startup",
        sentryValues = EnvironmentValues.SentryValues(
            sentryDsnInDotOld = "https://SENTRY_KEY_PLACEHOLDER_1@sentry-internal.example/1935",
            sentryDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry.example/1935",
            nauSentryDsnInDotOld = "https://SENTRY_KEY_PLACEHOLDER_2@sentry-internal.example/1936",
            nauSentryDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry.example/1936",
        ),
        observability = EnvironmentValues.ObservabilityValues(
            logsInternalEndpoint = "https://aura.example/aura/otlp/http/v1/traces",
            logsExternalEndpoint = "https://aura.example/aura/otlp/http/v1/logs",
            tracesInternalEndpoint = "https://aura.example/aura/otlp/http/v1/traces",
            tracesExternalEndpoint = "https://aura.example/aura/otlp/http/v1/logs",
        )
    ))
}
