package ru.x5.aura.common.featureflags

/**
 * Заглушка для генерируемого [BuildKonfig].
 */
object BuildKonfig {
    /**
     * Read-only constant, set once when the object is first accessed.
     */
    val unleashApiKey: String = "stub-unleash-api-key"
}
