/*
 * Default onError for launchWithErrorLoadingInlined; it does nothing with the error.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

internal val LaunchWithErrorLoadingOnError: (Throwable) -> Unit = {}
