package ru.x5.dalnetra.platform.core.ui.viewers.pdf.render

import android.graphics.Bitmap

/** A page while it renders ([Blank], with the size it will take, in pixels) and once drawn ([Ready]). */
internal sealed interface PageContent {
    data class Blank(val width: Int, val height: Int) : PageContent

    data class Ready(val bitmap: Bitmap) : PageContent
}
