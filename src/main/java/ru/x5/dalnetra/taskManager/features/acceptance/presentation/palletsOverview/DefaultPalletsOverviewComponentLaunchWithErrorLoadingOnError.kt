/*
 * Holds an error handler that ignores every Throwable it receives.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

private object DefaultPalletsOverviewComponentLaunchWithErrorLoadingOnError : (Throwable) -> Unit by {}
