/*
 * Declares a nested immutable holder that bundles one AppIcon per named glyph of the X16 set, so a
 * single value can carry the whole set.
 */
package ru.x5.mrm.composeResources.icon

/**
 * AppIcons has no state or methods of its own; it only scopes IconsX16, whose 37 read-only,
 * non-null properties have no defaults, so constructing one needs every icon supplied, and being a
 * data class gives it property-wise equals, hashCode and copy.
 */
class AppIcons {

    // Icons of the X16 size set, grouped by name.
    data class IconsX16(
        val alcoholFull: AppIcon,
        val arrowDown: AppIcon,
        val arrowUp: AppIcon,
        val attach: AppIcon,
        val box: AppIcon,
        val camera: AppIcon,
        val check: AppIcon,
        val checkDouble: AppIcon,
        val checkFilled: AppIcon,
        val checkPolygonFilled: AppIcon,
        val checkShieldFilled: AppIcon,
        val chevronDown: AppIcon,
        val chevronRight: AppIcon,
        val clock: AppIcon,
        val cloudCrossed: AppIcon,
        val cross: AppIcon,
        val crossFilled: AppIcon,
        val crossOctagonOutlined: AppIcon,
        val crossPolygonFilled: AppIcon,
        val info: AppIcon,
        val location: AppIcon,
        val lockPad: AppIcon,
        val lockPadOpened: AppIcon,
        val messageBubble: AppIcon,
        val pallet: AppIcon,
        val percentPolygonFilled: AppIcon,
        val person: AppIcon,
        val progress: AppIcon,
        val priceTag: AppIcon,
        val printer: AppIcon,
        val printerAir: AppIcon,
        val questionPolygonFilled: AppIcon,
        val sandClock: AppIcon,
        val sorting: AppIcon,
        val stock: AppIcon,
        val warningFilled: AppIcon,
        val warningOutlined: AppIcon
    )
}
