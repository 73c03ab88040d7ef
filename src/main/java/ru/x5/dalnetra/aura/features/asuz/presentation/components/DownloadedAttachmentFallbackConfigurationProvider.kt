/*
 * Returns the configuration captured at construction on every call and ignores its argument.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

@Suppress("FunctionNaming")
class DownloadedAttachmentFallbackConfigurationProvider(
    private val configuration: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = configuration
}
