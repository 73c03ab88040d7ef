/*
 * Holds this app's package name and the ordered list of stores it may suggest, where order sets
 * the fallback.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.domain

internal const val AURA_APP_PACKAGE_NAME = "ru.x5.dalnetra.aura"

private const val GOOGLE_PLAY_STORE_PACKAGE_NAME = "com.android.vending"
private const val RUSTORE_PACKAGE_NAME = "ru.vk.store"

internal val SUPPORTED_APP_STORES = listOf(
    AppStore.GooglePlay,
    AppStore.Rustore,
)
