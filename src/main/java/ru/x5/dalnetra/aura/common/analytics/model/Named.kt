/*
 * Common name contract that Navigation and Fragment both extend.
 */
package ru.x5.dalnetra.aura.common.analytics.model

interface Named {
    val name: String
}
