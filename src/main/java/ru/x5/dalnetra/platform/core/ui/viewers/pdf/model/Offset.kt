package ru.x5.dalnetra.platform.core.ui.viewers.pdf.model

/** How far the zoomed pages are panned, in pixels. */
internal data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
    }
}
