/*
 * Holds the seven resolved colors of the v2 empty state and builds variants through copy. In copy,
 * any argument equal to Color.Unspecified falls back to this instance's current value instead of
 * being stored. equals and hashCode both cover all seven colors in declaration order, so two
 * instances built from the same colors compare equal and hash alike.
 */
package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Резолвленные цвета UnaEmptyState v2.
 *
 * @property containerColor Цвет фона блока.
 * @property iconContainerColor Цвет фона контейнера иконки.
 * @property iconColor Цвет иконки.
 * @property titleColor Цвет заголовка.
 * @property descriptionColor Цвет основного текста.
 * @property buttonTextColor Цвет текста кнопки.
 * @property additionalTextColor Цвет дополнительного текста.
 */
class UnaEmptyStateV2Colors(
    val containerColor: Color,
    val iconContainerColor: Color,
    val iconColor: Color,
    val titleColor: Color,
    val descriptionColor: Color,
    val buttonTextColor: Color,
    val additionalTextColor: Color,
) {

    /** Копия с заменой цветов; [Color.Unspecified] оставляет текущее значение. */
    @Stable
    fun copy(
        containerColor: Color = this.containerColor,
        iconContainerColor: Color = this.iconContainerColor,
        iconColor: Color = this.iconColor,
        titleColor: Color = this.titleColor,
        descriptionColor: Color = this.descriptionColor,
        buttonTextColor: Color = this.buttonTextColor,
        additionalTextColor: Color = this.additionalTextColor,
    ): UnaEmptyStateV2Colors = UnaEmptyStateV2Colors(
        containerColor = containerColor.takeOrElse { this.containerColor },
        iconContainerColor = iconContainerColor.takeOrElse { this.iconContainerColor },
        iconColor = iconColor.takeOrElse { this.iconColor },
        titleColor = titleColor.takeOrElse { this.titleColor },
        descriptionColor = descriptionColor.takeOrElse { this.descriptionColor },
        buttonTextColor = buttonTextColor.takeOrElse { this.buttonTextColor },
        additionalTextColor = additionalTextColor.takeOrElse { this.additionalTextColor },
    )

    /**
     * Gives value equality over every color, where a plain class would otherwise compare by
     * identity only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of any other runtime class returns false here.
        if (other?.javaClass != javaClass) return false

        // The explicit cast is needed because the javaClass comparison does not give the compiler
        // a smart cast; after the check above it cannot fail.
        other as UnaEmptyStateV2Colors

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (containerColor != other.containerColor) return false
        if (iconContainerColor != other.iconContainerColor) return false
        if (iconColor != other.iconColor) return false
        if (titleColor != other.titleColor) return false
        if (descriptionColor != other.descriptionColor) return false
        if (buttonTextColor != other.buttonTextColor) return false
        if (additionalTextColor != other.additionalTextColor) return false

        return true
    }

    /**
     * Must stay in step with equals: each color compared there is mixed in here, so equal
     * instances always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        // Multiplying the running result by 31 before adding makes field order matter, so swapping
        // two colors, such as title and description, usually changes the hash. Int overflow just
        // wraps.
        result = 31 * result + iconContainerColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + descriptionColor.hashCode()
        result = 31 * result + buttonTextColor.hashCode()
        result = 31 * result + additionalTextColor.hashCode()
        return result
    }
}
