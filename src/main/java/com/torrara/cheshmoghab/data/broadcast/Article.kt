/*
 * Holds one news article with optional raw image bytes, a translation flag and a priority.
 */
package com.torrara.cheshmoghab.data.broadcast

data class Article(
    val id: String,
    val title: String,
    val summary: String,
    val body: String,
    val source: String,
    val author: String?,
    val publishedAt: Long,
    val category: String?,
    val imageData: ByteArray?,
    val priority: Int,
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
) {
    /**
     * Equality and hash use only id, so articles with equal ids but different content are equal.
     * This also avoids comparing imageData by array identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Article) return false
        return id == other.id
    }
    override fun hashCode(): Int = id.hashCode()
}
