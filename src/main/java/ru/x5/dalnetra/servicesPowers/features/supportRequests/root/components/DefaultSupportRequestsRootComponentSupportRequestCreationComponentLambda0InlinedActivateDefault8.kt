/*
 * Takes any two values, null included, does nothing with them, and returns Unit.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

public class DefaultSupportRequestsRootComponentSupportRequestCreationComponentLambda0InlinedActivateDefault8 :
    Function2<Any?, Any?, Unit> {
  public override fun invoke(first: Any?, second: Any?) {
  }
}
