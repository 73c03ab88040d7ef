package ru.x5.dalnetra.platform.core.utils

import android.os.Process

/**
 * Ends the application's process, so that settings saved before it take effect on the next
 * start.
 */
fun closeApp() {
    Process.killProcess(Process.myPid())
}
