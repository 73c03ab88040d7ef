/*
 * Exception whose message carries a failed main-frame load's code and description.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

internal class WebPortalLoadException(code: Int, description: String) :
    Exception("WebPortal main-frame load failed (code=$code): $description")
