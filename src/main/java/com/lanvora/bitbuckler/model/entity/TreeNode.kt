package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.comment.Comment

/**
 * A comment thread: an element under its id and the replies below it.
 */
data class TreeNode<T : Parcelable> @JvmOverloads constructor(
    val id: Int,
    var element: T,
    val children: MutableList<TreeNode<T>> = mutableListOf(),
) : Parcelable {

    /**
     * Number of elements in this thread, the node itself included: a comment with two replies,
     * one of which has a reply, counts 4.
     */
    val count: Int
        get() = 1 + children.sumOf { it.count }

    /**
     * The thread in pre-order: this node, then each child's thread in order.
     */
    fun flatten(): List<TreeNode<T>> = listOf(this) + children.flatMap { it.flatten() }

    /**
     * The node of the given id in this thread, or null.
     */
    fun findById(id: Int): TreeNode<T>? {
        if (this.id == id) {
            return this
        }
        for (child in children) {
            child.findById(id)?.let { return it }
        }
        return null
    }

    /**
     * Replaces the element of the direct child with the given id; its replies stay.
     */
    fun replaceChild(id: Int, element: T) {
        val index = children.indexOfFirst { it.id == id }
        if (index >= 0) {
            children[index] = children[index].copy(element = element)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(element, flags)
        parcel.writeInt(children.size)
        children.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreeNode<Comment>> = creator(::read)

        private fun <T : Parcelable> read(parcel: Parcel): TreeNode<T> {
            val id = parcel.readInt()
            val element = parcel.readParcelable<T>(TreeNode::class.java.classLoader)!!
            val children = MutableList(parcel.readInt()) { read<T>(parcel) }
            return TreeNode(id, element, children)
        }

        /**
         * Threads of the given comments: a comment whose parent is among them becomes a reply
         * of that parent, any other one a root. Roots and replies keep the order of the list.
         */
        @JvmStatic
        fun buildTree(comments: List<Comment>): List<TreeNode<Comment>> {
            val nodes = LinkedHashMap<Int, TreeNode<Comment>>()
            comments.forEach { nodes[it.id] = TreeNode(it.id, it) }
            val roots = mutableListOf<TreeNode<Comment>>()
            for (comment in comments) {
                val node = nodes.getValue(comment.id)
                val parent = comment.parent?.let { nodes[it.id] }
                if (parent == null || parent === node) {
                    roots.add(node)
                } else {
                    parent.children.add(node)
                }
            }
            return roots
        }
    }
}
