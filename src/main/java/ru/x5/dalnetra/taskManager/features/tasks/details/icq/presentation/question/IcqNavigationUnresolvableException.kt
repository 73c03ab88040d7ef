/*
 * Thrown when no next ICQ question can be resolved after the given question id, which is included
 * in the message.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

class IcqNavigationUnresolvableException(questionId: String) :
    IllegalStateException("ICQ: next question is not resolvable after '$questionId'")
