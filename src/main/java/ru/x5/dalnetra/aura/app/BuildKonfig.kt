/*
 * App version constants: versionCode 121 equals the last segment of versionName.
 */
package ru.x5.dalnetra.aura.app

@Suppress("ObjectPropertyName")
object BuildKonfig {
  const val versionName: String = "1.13.0.121"
  const val versionCode: Int = 121
}
