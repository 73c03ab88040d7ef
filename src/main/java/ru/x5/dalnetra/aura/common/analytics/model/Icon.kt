/*
 * Base for icon identifiers, which report ICON as their widget type.
 */
package ru.x5.dalnetra.aura.common.analytics.model

abstract class Icon : Widget {
    override val widgetName = "ICON"
}
