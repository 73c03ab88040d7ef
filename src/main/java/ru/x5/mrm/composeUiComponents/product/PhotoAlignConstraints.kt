/*
 * Aligns an element's start and top edges with the photo's so that it overlays the photo's
 * top-start corner. It adds no size or visibility rules of its own.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PhotoAlignConstraints(private val photo: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(photo.start)
            top.linkTo(photo.top)
        }
    }
}
