/*
 * Logs every node of a markdown tree depth-first, visiting children with a fresh visitor one level
 * deeper, so the log indentation follows tree depth.
 */
package ru.x5.dalnetra.platform.core.markup.markdown.base

import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.acceptChildren
import org.intellij.markdown.ast.visitors.RecursiveVisitor

internal class MarkdownASTLogVisitor(private val allFileText: String, private val level: Int = 0) :
    RecursiveVisitor() {

    override fun visitNode(node: ASTNode) {
        node.logNode(allFileText, level)

        node.acceptChildren(MarkdownASTLogVisitor(allFileText, level + 1))
    }
}
