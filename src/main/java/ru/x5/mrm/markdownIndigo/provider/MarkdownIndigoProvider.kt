/*
 * Declares lookups from state codes to color resource ids, and conversions between comment types
 * and their display strings.
 */
package ru.x5.mrm.markdownIndigo.provider

import androidx.annotation.ColorRes
import ru.x5.mrm.markdownIndigo.domain.CommentType

interface MarkdownIndigoProvider {
    @ColorRes
    fun getStateColor(stateType: Int?): Int

    @ColorRes
    fun getProductStateColor(stateType: Int?): Int
    fun getCommentTypeString(commentType: CommentType?): String
    fun getCommentTypeFromComment(comment: String): CommentType

    companion object {
        /**
         * Numeric ids of the new, approved and declined application states.
         */
        const val APPLICATION_STATE_NEW_ID = 1
        const val APPLICATION_STATE_APPROVED_ID = 2
        const val APPLICATION_STATE_DECLINED_ID = 3
    }

}
