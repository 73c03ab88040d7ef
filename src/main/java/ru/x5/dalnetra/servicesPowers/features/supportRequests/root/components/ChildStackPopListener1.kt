/*
 * Listener for the new and old configuration stacks that compares their sizes, so a shorter new
 * stack counts as a pop.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

private val ChildStackPopListener1: (List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>) -> Unit =
    { newStack, oldStack ->
        if (newStack.size < oldStack.size) {
        }
    }
