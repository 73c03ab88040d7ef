/*
 * Application subclass that starts the dependency container as soon as the process is created.
 */
package ru.x5.dalnetra.aura.app

import android.app.Application

class AuraAndroidApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initKoin(this)
    }
}
