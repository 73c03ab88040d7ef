/*
 * Puts HTML into a body whose inline style sets zero margin and the given padding in pixels, and
 * returns null for null input.
 */
package ru.x5.una.features.viewer.html

private fun String?.wrapInHtml(contentPadding: Int) =
    this?.let {
        val openingBody = "<body style='margin: 0; padding: ${contentPadding}px;'>"
        // Only a bare "<body>" tag gets the style; a body tag with attributes doesn't match, so
        // the text is wrapped in a new html and body.
        if (it.contains(Regex("<body>"))) {
            it.replace("<body>", openingBody)
        } else {
            "<html>$openingBody$it</body></html>"
        }
    }

private const val CONTENT_TYPE = "text/html"

private const val CONTENT_ENCODING = "utf-8"
