/*
 * A named item that also reports a fragment name string.
 */
package ru.x5.dalnetra.aura.common.analytics.model

interface Fragment : Named {
    val fragmentName: String
}
