package ru.x5.dalnetra.platform.core.analytics.base

interface Analytics {
    /**
     * Этот метод будет удалён в будущем, используйте [sendEvent] для отправки событий
     * @see [AnalyticsEvent]
     */
    @Deprecated("Этот метод будет удалён в будущем, используйте sendEvent для отправки событий")
    fun sendMessage(message: String)

    /**
     * throwable is optional, so an error can be reported from a message alone.
     */
    fun sendError(groupId: String, message: String, throwable: Throwable? = null)

    fun sendEvent(event: AnalyticsEvent)

    fun setUserId(id: String)
}
