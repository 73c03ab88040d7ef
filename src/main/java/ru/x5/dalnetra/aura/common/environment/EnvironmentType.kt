/*
 * Gives each of the three deployment types one fixed EnvironmentValues bundle: backend, support,
 * unleashHost and gk addresses, a realm and client id for x5Key, task, champion and expl URLs, an
 * analytics path, an analytics startup URL, Sentry DSNs and OTLP trace and log endpoints.
 * Environment pairs a type with a NetworkScope and its own EnvironmentValues, so the types here do
 * not force an Environment's values to equal the defaultValues of its type. Every constant holds
 * both the internal and the external variant of the gk, Sentry and observability settings, and
 * nothing in this enum reads NetworkScope to pick between them.
 */
package ru.x5.dalnetra.aura.common.environment

/**
 * Перечисление типов окружений.
 */
enum class EnvironmentType(val defaultValues: EnvironmentValues) {
    /**
     * TEST and PREPROD are built from identical arguments, down to the test-dtwt-analytics path,
     * so their contents cannot tell them apart and code that must distinguish them has to look at
     * the enum constant itself. In all three constants the internal and external observability
     * URLs are equal and the two external gk URLs are equal, so among the paired settings only the
     * Sentry DSNs and the internal-versus-external gk fields carry different values.
     */
    TEST(EnvironmentValues(
        backendHost = "aura.example",
        x5Key = EnvironmentValues.X5KeyValues(
            host = "aura.example",
            realm = "X5",
            clientId = "aura_mobile",
        ),
        gk = EnvironmentValues.GkValues(
            externalMrmGkUrl = "https://aura.example/gk/",
            externalAuraGkUrl = "https://aura.example/gk/",
            internalGkUrl = "",
            internalGkPublicKey = ""
        ),
        asuzUrl = "https://aura.example/aura/dtwt/tasks/",
        championUrl = "https://aura.example/champion/",
        supportHost = "aura.example",
        explUrl = "https://aura.example/expl/",
        dtwtAnalyticsPath = "test-dtwt-analytics",
        unleashHost = "aura.example",
        internalAppmetricaStartupUrl = "https://aura.example/aura/analytics/startup",
        sentry = EnvironmentValues.SentryValues(
            internalAndroidDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry-internal.example/1935",
            externalAndroidDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry.example/1935",
            internalIosDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry-internal.example/1936",
            externalIosDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry.example/1936",
        ),
        observability = EnvironmentValues.ObservabilityValues(
            internalTracesUrl = "https://aura.example/aura/otlp/http/v1/traces",
            internalLogsUrl = "https://aura.example/aura/otlp/http/v1/logs",
            externalTracesUrl = "https://aura.example/aura/otlp/http/v1/traces",
            externalLogsUrl = "https://aura.example/aura/otlp/http/v1/logs",
        )
    )),
    /**
     * Each constant builds its own EnvironmentValues from literal arguments and shares no object
     * or variable with the others, so a change meant for every environment must be made in all
     * three blocks, PRODUCTION included. Because every argument is passed by name, the order of
     * the lines inside a block does not matter, and renaming or removing a parameter of
     * EnvironmentValues fails compilation in each block.
     */
    PREPROD(EnvironmentValues(
        backendHost = "aura.example",
        x5Key = EnvironmentValues.X5KeyValues(
            host = "aura.example",
            realm = "X5",
            clientId = "aura_mobile",
        ),
        gk = EnvironmentValues.GkValues(
            externalMrmGkUrl = "https://aura.example/gk/",
            externalAuraGkUrl = "https://aura.example/gk/",
            internalGkUrl = "",
            internalGkPublicKey = "",
        ),
        asuzUrl = "https://aura.example/aura/dtwt/tasks/",
        championUrl = "https://aura.example/champion/",
        supportHost = "aura.example",
        explUrl = "https://aura.example/expl/",
        dtwtAnalyticsPath = "test-dtwt-analytics",
        unleashHost = "aura.example",
        internalAppmetricaStartupUrl = "https://aura.example/aura/analytics/startup",
        sentry = EnvironmentValues.SentryValues(
            internalAndroidDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry-internal.example/1935",
            externalAndroidDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry.example/1935",
            internalIosDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry-internal.example/1936",
            externalIosDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry.example/1936",
        ),
        observability = EnvironmentValues.ObservabilityValues(
            internalTracesUrl = "https://aura.example/aura/otlp/http/v1/traces",
            internalLogsUrl = "https://aura.example/aura/otlp/http/v1/logs",
            externalTracesUrl = "https://aura.example/aura/otlp/http/v1/traces",
            externalLogsUrl = "https://aura.example/aura/otlp/http/v1/logs",
        )
    )),
    /**
     * PRODUCTION differs from the other two only in dtwtAnalyticsPath, which lacks the
     * test- prefix. Each constant's values are built once, when the enum class is first loaded,
     * and the same instance is kept for the life of the process.
     */
    PRODUCTION(EnvironmentValues(
        backendHost = "aura.example",
        x5Key = EnvironmentValues.X5KeyValues(
            host = "aura.example",
            realm = "X5",
            clientId = "aura_mobile",
        ),
        gk = EnvironmentValues.GkValues(
            externalMrmGkUrl = "https://aura.example/gk/",
            externalAuraGkUrl = "https://aura.example/gk/",
            internalGkUrl = "",
            internalGkPublicKey = ""
        ),
        asuzUrl = "https://aura.example/aura/dtwt/tasks/",
        championUrl = "https://aura.example/champion/",
        supportHost = "aura.example",
        explUrl = "https://aura.example/expl/",
        dtwtAnalyticsPath = "dtwt-analytics",
        unleashHost = "aura.example",
        internalAppmetricaStartupUrl = "https://aura.example/aura/analytics/startup",
        sentry = EnvironmentValues.SentryValues(
            internalAndroidDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry-internal.example/1935",
            externalAndroidDsn = "https://SENTRY_KEY_PLACEHOLDER_1@sentry.example/1935",
            internalIosDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry-internal.example/1936",
            externalIosDsn = "https://SENTRY_KEY_PLACEHOLDER_2@sentry.example/1936",
        ),
        observability = EnvironmentValues.ObservabilityValues(
            internalTracesUrl = "https://aura.example/aura/otlp/http/v1/traces",
            internalLogsUrl = "https://aura.example/aura/otlp/http/v1/logs",
            externalTracesUrl = "https://aura.example/aura/otlp/http/v1/traces",
            externalLogsUrl = "https://aura.example/aura/otlp/http/v1/logs",
        )
    ))
}
