/*
 * Lets a coroutine-based effect move focus to a field through its FocusRequester.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestFocusFromEffect(focusRequester: FocusRequester) = focusRequester.requestFocus()
