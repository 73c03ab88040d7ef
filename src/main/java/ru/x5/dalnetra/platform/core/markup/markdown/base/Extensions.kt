/*
 * Helpers for markdown syntax tree nodes: a leaf test that checks for an empty children list, and
 * a one-line log of a node.
 */
package ru.x5.dalnetra.platform.core.markup.markdown.base

import co.touchlab.kermit.Logger
import org.intellij.markdown.MarkdownElementType
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/**
 * extension of [ASTNode] - if node is leaf its return true
 */
fun ASTNode.isleaf(): Boolean = children.isEmpty()

/**
 * Each line is indented four spaces per level and shows the type, token flag, child count, offsets
 * and the node text cut from allFileText.
 */
fun ASTNode.logNode(allFileText: String, level: Int = 1) {
    val mdType = type as? MarkdownElementType

    Logger.i(
        "${(" ".repeat(level * 4))}type: <${mdType}>[${type.name}] isToken: ${mdType?.isToken}  childrens: ${children.size} $startOffset-$endOffset ${
            getTextInNode(
                allFileText
            )
        }"
    )
}
