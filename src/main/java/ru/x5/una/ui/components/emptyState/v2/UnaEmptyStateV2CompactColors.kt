/*
 * Holds the three resolved colors of the compact v2 empty state: the background, the icon and the
 * description text. copy replaces only the arguments that are not Color.Unspecified and keeps the
 * current values otherwise. equals and hashCode cover the same three fields, so equal color sets
 * compare and hash alike.
 */
package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Резолвленные цвета compact-варианта UnaEmptyState v2.
 *
 * @property containerColor Цвет фона блока.
 * @property iconColor Цвет иконки.
 * @property descriptionColor Цвет основного текста.
 */
class UnaEmptyStateV2CompactColors(
    val containerColor: Color,
    val iconColor: Color,
    val descriptionColor: Color,
) {

    /** Копия с заменой цветов; [Color.Unspecified] оставляет текущее значение. */
    @Stable
    fun copy(
        containerColor: Color = this.containerColor,
        iconColor: Color = this.iconColor,
        descriptionColor: Color = this.descriptionColor,
    ): UnaEmptyStateV2CompactColors = UnaEmptyStateV2CompactColors(
        containerColor = containerColor.takeOrElse { this.containerColor },
        iconColor = iconColor.takeOrElse { this.iconColor },
        descriptionColor = descriptionColor.takeOrElse { this.descriptionColor },
    )

    /**
     * Same order as the full variant: an identity shortcut, then an exact runtime class check,
     * then a field-by-field comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UnaEmptyStateV2CompactColors

        if (containerColor != other.containerColor) return false
        if (iconColor != other.iconColor) return false
        if (descriptionColor != other.descriptionColor) return false

        return true
    }

    /**
     * With fields a, b and c the hash is (a*31 + b)*31 + c, wrapping on Int overflow. Any field
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + descriptionColor.hashCode()
        return result
    }
}
