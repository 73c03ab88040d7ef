/*
 * Wraps a span name string in a data class, so two SpanName instances with the same value are
 * equal. The companion holds the fixed names, and ScreenPerformanceTracker uses SCREEN_OPEN for
 * every screen root span.
 */
package com.solteza.observability.core.performance

data class SpanName(val value: String) {
    companion object {
        val APP_CREATE = SpanName("create_app")
        val APP_SUPER_CREATE = SpanName("create_app_super")
        val BEFORE_APP_CREATE = SpanName("create_process")
        val COMPONENT_CREATE = SpanName("create_component")
        val SCREEN_OPEN = SpanName("open_screen")
        val MAIN_SCREEN_SHOW = SpanName("show_main_screen")
        val MAIN_CONTENT_LOAD = SpanName("load_main_content")
        val ACTION_HANDLE = SpanName("handle_action")
        val MAKE_REQUEST = SpanName("make_request")
    }
}
