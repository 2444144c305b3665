/*
 * Holds an author's names with a latest timestamp and total count.
 */
package com.torrara.cheshmoghab.data.database.entity

data class AuthorWithStats(
    val username: String,
    val name: String,
    val lastReceivedAt: Long,
    val totalCount: Int
)
