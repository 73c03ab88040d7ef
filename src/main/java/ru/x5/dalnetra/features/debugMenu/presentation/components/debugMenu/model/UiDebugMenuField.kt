/*
 * Describes debug menu entries as a sealed set of string, boolean and select fields. Each field
 * carries a Key, and the Key's forTab decides which UiTab shows it.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model

/**
 * Subclasses override key and name in their constructors so these values are part of each data
 * class's equals, hashCode and copy.
 */
sealed class UiDebugMenuField(open val key: Key, open val name: String) {

    /**
     * Each constant is bound to one tab; every key except SCREEN_RECORD_ENABLED belongs to
     * ENVIRONMENT.
     */
    enum class Key(val forTab: UiTab) {
        ENVIRONMENT_TYPE(UiTab.ENVIRONMENT),
        NETWORK_SCOPE(UiTab.ENVIRONMENT),
        MRM_HOST(UiTab.ENVIRONMENT),
        X5_KEY_HOST(UiTab.ENVIRONMENT),
        X5_KEY_REALM(UiTab.ENVIRONMENT),
        X5_KEY_CLIENT_ID(UiTab.ENVIRONMENT),
        ASUZ_URL(UiTab.ENVIRONMENT),
        CHAMPION_URL(UiTab.ENVIRONMENT),
        SUPPORT_HOST(UiTab.ENVIRONMENT),

        EXPL_URL(UiTab.ENVIRONMENT),

        EXTERNAL_MRM_GK_URL(UiTab.ENVIRONMENT),
        EXTERNAL_AURA_GK_URL(UiTab.ENVIRONMENT),
        INTERNAL_GK_URL(UiTab.ENVIRONMENT),
        INTERNAL_GK_PUBLIC_KEY(UiTab.ENVIRONMENT),
        DTWT_ANALYTICS_PATH(UiTab.ENVIRONMENT),
        INTERNAL_APPMETRICA_STARTUP_URL(UiTab.ENVIRONMENT),
        INTERNAL_SENTRY_ANDROID_DSN(UiTab.ENVIRONMENT),
        EXTERNAL_SENTRY_ANDROID_DSN(UiTab.ENVIRONMENT),
        INTERNAL_SENTRY_IOS_DSN(UiTab.ENVIRONMENT),
        EXTERNAL_SENTRY_IOS_DSN(UiTab.ENVIRONMENT),

        SCREEN_RECORD_ENABLED(UiTab.OTHER),
    }

    data class UiDebugMenuStringField(
        override val key: Key,
        override val name: String,
        val value: String,
        val options: List<Pair<String, String>>? = null,
    ) : UiDebugMenuField(key, name)

    data class UiDebugMenuBooleanField(
        override val key: Key,
        override val name: String,
        val value: Boolean,
    ) : UiDebugMenuField(key, name)

    data class UiDebugMenuSelectField(
        override val key: Key,
        override val name: String,
        val options: List<String>,
        val selectedOption: String,
    ) : UiDebugMenuField(key, name)
}
