package ru.x5.una.features.viewer.pdf

import android.graphics.Bitmap

/**
 * What a page of the PDF shows: a blank of the page's size in pixels while it is (re)rendered, or its rendered bitmap.
 */
sealed interface PageContent {
    data class Blank(val width: Int, val height: Int) : PageContent

    class Ready(val bitmap: Bitmap) : PageContent
}
