/*
 * Declares two file-private enum keys, CONTENT and REVEALABLE, which other files cannot reference.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeReveal

private enum class SwipeToDismissLayout { CONTENT, REVEALABLE }
