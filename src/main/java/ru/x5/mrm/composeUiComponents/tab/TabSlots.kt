/*
 * Lists three slot identifiers, Tabs, Divider and Indicator, in this order.
 */
package ru.x5.mrm.composeUiComponents.tab

internal enum class TabSlots {
    Tabs, Divider, Indicator
}
