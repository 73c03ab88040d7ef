package ru.x5.dalnetra.aura.common.ui.ds.components.badge

/**
 * Где закреплён [HaloBadge] относительно элемента-якоря в слоте [HaloAnchoredBadgeLayout].
 */
enum class HaloAnchoredBadgePosition {

    /**
     * A when over only these two values needs no else branch.
     */
    START,

    END,
}
