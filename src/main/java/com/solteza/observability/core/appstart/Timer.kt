/*
 * Runs action after durationMillis; used for the main view point timeout.
 */
package com.solteza.observability.core.appstart

fun interface Timer {
    fun wait(durationMillis: Long, action: () -> Unit)
}
