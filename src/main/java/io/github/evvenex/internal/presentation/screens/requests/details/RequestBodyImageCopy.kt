/*
 * Copies the request body bytes to the clipboard as an image.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import io.github.evvenex.internal.utils.copyImageToClipboard

suspend fun copyRequestBodyImage(
    body: ByteArray,
) {
    copyImageToClipboard(body)
}
