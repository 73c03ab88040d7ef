package ru.x5.una.ui.components.emptyState

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Represents the colors used by an [UnaEmptyState].
 *
 * @param containerColor The color of empty state container.
 * @param iconColor The default content color of the icon.
 * @param titleColor The default content color of the title.
 * @param descriptionColor The default content color of the description.
 * @param buttonTextColor The default content color of the button's text.
 * @param additionalTextColor The default content color of the additional text.
 */
class UnaEmptyStateColors(
    containerColor: Color,
    iconColor: Color,
    titleColor: Color,
    descriptionColor: Color,
    buttonTextColor: Color,
    additionalTextColor: Color,
) {
    /**
     * Creates a copy of these [UnaEmptyStateColors] but with the provided colors overridden.
     * Unspecified colors keep the current values.
     *
     * @see UnaEmptyStateDefaults.unaEmptyStateColors
     */
    fun copy(
        containerColor: Color = this.containerColor,
        iconColor: Color = this.iconColor,
        titleColor: Color = this.titleColor,
        descriptionColor: Color = this.descriptionColor,
        buttonTextColor: Color = this.buttonTextColor,
        additionalTextColor: Color = this.additionalTextColor,
    ) =
        UnaEmptyStateColors(
            containerColor = containerColor.takeOrElse { this.containerColor },
            iconColor = iconColor.takeOrElse { this.iconColor },
            titleColor = titleColor.takeOrElse { this.titleColor },
            descriptionColor = descriptionColor.takeOrElse { this.descriptionColor },
            buttonTextColor = buttonTextColor.takeOrElse { this.buttonTextColor },
            additionalTextColor = additionalTextColor.takeOrElse { this.additionalTextColor },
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
     * The default content color of the title.
     */
    val titleColor: Color = titleColor

    /**
     * The default content color of the description.
     */
    val descriptionColor: Color = descriptionColor

    /**
     * The default content color of the button's text.
     */
    val buttonTextColor: Color = buttonTextColor

    /**
     * The default content color of the additional text.
     */
    val additionalTextColor: Color = additionalTextColor

    /**
     * Equality is by value over all six colors, so two instances built separately from the same
     * scheme compare equal. A new color must be added here, in hashCode and in copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an instance of the exact same runtime class can be equal, and null returns false
        // here.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail because the class check above has passed.
        other as UnaEmptyStateColors

        if (containerColor != other.containerColor) return false
        if (iconColor != other.iconColor) return false
        if (titleColor != other.titleColor) return false
        if (descriptionColor != other.descriptionColor) return false
        if (buttonTextColor != other.buttonTextColor) return false
        if (additionalTextColor != other.additionalTextColor) return false

        return true
    }

    /**
     * Uses the same six colors as equals, so equal instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        // Folds the field hashes with multiplier 31. For hashes a, b and c this gives (a*31 +
        // b)*31 + c, and Int overflow wraps without error.
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + descriptionColor.hashCode()
        result = 31 * result + buttonTextColor.hashCode()
        result = 31 * result + additionalTextColor.hashCode()
        return result
    }
}
