/*
 * Holds an ordered list of menu sections that together form one group.
 */
package ru.x5.dalnetra.features.fivePost.shell.domain.model

data class FivePostMenuGroup(
    val sections: List<FivePostMenuSection>
)
