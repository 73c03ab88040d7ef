package ru.x5.una.ui.components.emptyState

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Represents the colors used by an [UnaCompactEmptyState].
 *
 * @param containerColor The color of empty state container.
 * @param iconColor The default content color of the icon.
 * @param descriptionColor The default content color of the description.
 * @param buttonIconColor The default content color of the button icon.
 */
class UnaEmptyStateCompactColors(
    containerColor: Color,
    iconColor: Color,
    descriptionColor: Color,
    buttonIconColor: Color
) {
    /**
     * Creates a copy of these [UnaEmptyStateCompactColors] but with the provided colors overridden.
     * Unspecified colors keep the current values.
     *
     * @see UnaEmptyStateDefaults.unaEmptyStateCompactColors
     */
    fun copy(
        containerColor: Color = this.containerColor,
        iconColor: Color = this.iconColor,
        descriptionColor: Color = this.descriptionColor,
        buttonIconColor: Color = this.buttonIconColor,
    ) =
        UnaEmptyStateCompactColors(
            containerColor = containerColor.takeOrElse { this.containerColor },
            iconColor = iconColor.takeOrElse { this.iconColor },
            descriptionColor = descriptionColor.takeOrElse { this.descriptionColor },
            buttonIconColor = buttonIconColor.takeOrElse { this.buttonIconColor },
        )

    /**
     * The color of empty state container.
     */
    val containerColor: Color = containerColor

    /**
     * The default content color of the icon.
     */
    val iconColor: Color = iconColor

    /**
     * The default content color of the description.
     */
    val descriptionColor: Color = descriptionColor

    /**
     * The default content color of the button icon.
     */
    val buttonIconColor: Color = buttonIconColor

    /**
     * Equality is by value over the four colors. When a color is added, update this, hashCode and
     * copy together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an instance of the exact same runtime class can be equal, and null returns false
        // here.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds.
        other as UnaEmptyStateCompactColors

        if (containerColor != other.containerColor) return false
        if (iconColor != other.iconColor) return false
        if (descriptionColor != other.descriptionColor) return false
        if (buttonIconColor != other.buttonIconColor) return false

        return true
    }

    /**
     * Hashes the same four colors that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        // For field hashes a, b, c and d the result is ((a*31 + b)*31 + c)*31 + d, wrapping on Int
        // overflow.
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + descriptionColor.hashCode()
        result = 31 * result + buttonIconColor.hashCode()
        return result
    }
}
