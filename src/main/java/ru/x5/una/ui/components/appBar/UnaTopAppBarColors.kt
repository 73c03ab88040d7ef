/*
 * Holds the seven colors a top app bar uses: the container before and after scrolling, the bottom
 * line, and the content of the navigation icon, title, subtitle and actions. copy builds a new
 * instance in which each slot keeps its current color unless the caller supplies a specified one.
 * equals and hashCode both walk all seven colors in constructor order, so two instances with the
 * same colors compare and hash as equal even though this is not a data class.
 */
package ru.x5.una.ui.components.appBar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

class UnaTopAppBarColors(
    val containerColor: Color,
    val scrolledContainerColor: Color,
    val scrolledBottomLineColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val subtitleContentColor: Color,
    val actionIconContentColor: Color,
) {
    // Unspecified colors keep the current value
    fun copy(
        containerColor: Color = this.containerColor,
        scrolledContainerColor: Color = this.scrolledContainerColor,
        scrolledBottomLineColor: Color = this.scrolledBottomLineColor,
        navigationIconContentColor: Color = this.navigationIconContentColor,
        titleContentColor: Color = this.titleContentColor,
        subtitleContentColor: Color = this.subtitleContentColor,
        actionIconContentColor: Color = this.actionIconContentColor,
    ) = UnaTopAppBarColors(
        containerColor.takeOrElse { this.containerColor },
        scrolledContainerColor.takeOrElse { this.scrolledContainerColor },
        scrolledBottomLineColor.takeOrElse { this.scrolledBottomLineColor },
        navigationIconContentColor.takeOrElse { this.navigationIconContentColor },
        titleContentColor.takeOrElse { this.titleContentColor },
        subtitleContentColor.takeOrElse { this.subtitleContentColor },
        actionIconContentColor.takeOrElse { this.actionIconContentColor },
    )

    /**
     * Identity returns true at once, and null or any other type returns false. Otherwise every one
     * of the seven colors must match, so a difference in a single slot, such as only the subtitle,
     * makes the instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnaTopAppBarColors) return false
        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false
        if (scrolledBottomLineColor != other.scrolledBottomLineColor) return false
        if (navigationIconContentColor != other.navigationIconContentColor) return false
        if (titleContentColor != other.titleContentColor) return false
        if (subtitleContentColor != other.subtitleContentColor) return false
        if (actionIconContentColor != other.actionIconContentColor) return false
        return true
    }

    /**
     * Folds each color's hash into the result with multiplier 31, in constructor order; with two
     * hashes a and b the result would be 31 * a + b. Any field added here must also be compared in
     * equals, or equal instances could hash differently.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        result = 31 * result + scrolledBottomLineColor.hashCode()
        result = 31 * result + navigationIconContentColor.hashCode()
        result = 31 * result + titleContentColor.hashCode()
        result = 31 * result + subtitleContentColor.hashCode()
        result = 31 * result + actionIconContentColor.hashCode()
        return result
    }
}
