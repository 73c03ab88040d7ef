/*
 * String identifiers for the add-comment block and its input, send and attach controls.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.locators

object AddCommentBlockLocators {
    const val BLOCK = "AddCommentBlock_Block"
    const val INPUT = "AddCommentBlock_Input"
    const val SEND = "AddCommentBlock_Send"
    const val ATTACH = "AddCommentBlock_Attach"
}
