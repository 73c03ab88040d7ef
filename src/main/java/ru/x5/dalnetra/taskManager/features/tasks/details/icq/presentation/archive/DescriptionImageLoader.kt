/*
 * Forwards a description image source to the archive component's loader and suspends until that
 * loader returns.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

internal class DescriptionImageLoader(
    private val component: DefaultIcqArchiveComponent,
) {
    suspend operator fun invoke(source: String) = component.loadDescriptionImage(source)
}
