/*
 * Constraint block that lines a view's start and top up with the photo's start and top, overlaying
 * its top-left corner with no margin.
 */
package ru.x5.una.features.products.common.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProductCardPhotoAlignment(
    private val photo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(anchor = photo.start)
            top.linkTo(anchor = photo.top)
        }
    }
}
