/*
 * Image identifiers report IMAGE as their type; Avatar is the only one here.
 */
package ru.x5.dalnetra.aura.common.analytics.model

abstract class Image : Widget {
    override val widgetName = "IMAGE"

    data object Avatar: Image(), Widget {
        override val name = "AVATAR"
    }
}
