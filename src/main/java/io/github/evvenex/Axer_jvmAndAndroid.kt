/*
 * Sets AxerUncaughtExceptionHandler as the default handler for uncaught exceptions on every
 * thread, and returns the local IP address as the server details.
 */
package io.github.evvenex

internal fun Axer.installErrorHandler() {
    Thread.setDefaultUncaughtExceptionHandler(AxerUncaughtExceptionHandler())
}



fun installErrorHandler(){
    Axer.installErrorHandler()
}


fun Axer.getServerDetails() : String {
    return getLocalIpAddress()
}
