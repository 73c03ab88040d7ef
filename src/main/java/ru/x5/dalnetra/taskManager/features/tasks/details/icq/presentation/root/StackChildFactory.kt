/*
 * Wraps a DefaultIcqSurveyRootComponent as a function value that builds stack children: each call
 * passes the Config and Decompose ComponentContext straight to the receiver's childFactory and
 * returns its Child unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class StackChildFactory(private val receiver: DefaultIcqSurveyRootComponent) : (
  DefaultIcqSurveyRootComponent.Config,
  ComponentContext
) -> IcqSurveyRootComponent.Child {
  // Reference to the receiver's childFactory
  override operator fun invoke(
    p1: DefaultIcqSurveyRootComponent.Config,
    p2: ComponentContext
  ): IcqSurveyRootComponent.Child = receiver.childFactory(p1, p2)
}
