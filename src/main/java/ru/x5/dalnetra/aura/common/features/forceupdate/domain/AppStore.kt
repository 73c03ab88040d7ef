/*
 * Lists the stores the app can be updated from. Each one gives the package name of the store's own
 * app and the web page of this application in that store.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.domain

internal sealed interface AppStore {
    public val packageName: String
    public val applicationPageUri: String

    public data object GooglePlay : AppStore {
        override val packageName: String = "com.android.vending"
        override val applicationPageUri: String =
            "https://play.google.com/store/apps/details?id=ru.x5.dalnetra.aura"
    }

    public data object Rustore : AppStore {
        override val packageName: String = "ru.vk.store"
        override val applicationPageUri: String =
            "https://www.rustore.ru/catalog/app/ru.x5.dalnetra.aura"
    }
}
