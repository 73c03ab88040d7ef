/*
 * Fixed build constants: debug build type, TEST environment, and three debug features turned on.
 */
package ru.x5.dalnetra.aura.common.appConfig

object BuildKonfig {
    val buildType: String = "debug"
    val environment: String = "TEST"
    val enableScreenRecord: Boolean = true
    val enableDebugInspector: Boolean = true
    val enableDebugMenu: Boolean = true
}
