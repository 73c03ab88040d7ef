/*
 * Contract for updating the app from an APK at a URL.
 */
package ru.x5.una.update

interface UpdateManager {
    fun update(appUrl: String)
}
