/*
 * Copies the response body bytes to the clipboard as an image.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import io.github.evvenex.internal.utils.copyImageToClipboard

suspend fun copyResponseBodyImage(body: ByteArray) {
    copyImageToClipboard(body)
}
