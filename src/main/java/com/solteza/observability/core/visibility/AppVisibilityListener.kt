package com.solteza.observability.core.visibility

/** Получатель сигнала о том, что приложение ушло в фон. */
fun interface AppVisibilityListener {
    /**
     * Exceptions thrown here are caught and dropped by AppVisibilityMonitor.
     */
    fun onAppHidden()
}
