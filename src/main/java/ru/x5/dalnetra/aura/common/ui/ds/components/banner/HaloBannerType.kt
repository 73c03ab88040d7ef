/*
 * Enumerates three banner kinds: positive, negative and attention.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.banner

enum class HaloBannerType {
    POSITIVE,
    NEGATIVE,
    ATTENTION
}
