/*
 * Six lifecycle hooks that an analytics sink implements, one per component lifecycle transition.
 */
package ru.x5.dalnetra.aura.common.analytics.decompose

interface ComponentLifecycleAnalyticEvents {
    fun open()
    fun contentVisible()
    fun contentInvisible()
    fun contentFocused()
    fun contentUnfocused()
    fun close()
}
