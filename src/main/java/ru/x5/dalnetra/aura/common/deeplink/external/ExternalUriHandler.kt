package ru.x5.dalnetra.aura.common.deeplink.external

/**
 * Keeps an incoming URI until a [listener] is set, then delivers it.
 */
object ExternalUriHandler {
    /**
     * Setting a non-null listener while [cached] is present immediately delivers the cached URI
     * and then clears [cached] to prevent duplicate deliveries.
     */
    var listener: ((String) -> Unit)? = null
        set(value) {
            field = value
            if (field != null && cached != null) {
                field!!(cached!!)
                cached = null
            }
        }

    /** URI received before [listener] was set. */
    private var cached: String? = null

    /**
     * If [listener] is already set, the URI is forwarded immediately; otherwise it is cached for later.
     */
    fun onNewUri(uri: String) {
        cached = uri
        listener?.let {
            it.invoke(uri)
            cached = null
        }
    }
}
