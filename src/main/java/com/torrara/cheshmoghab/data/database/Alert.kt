package com.torrara.cheshmoghab.data.database

/**
 * Alerte liée à une broadcast
 */
data class Alert(
    val id: String,

    // Lié à l'émission broadcast
    val broadcastId: Long,

    // Contenu de l'alerte
    val title: String,
    val message: String,
    val priority: Int = 0,
    val alertType: String? = null,

    // Action liée
    val actionUrl: String? = null,
    val actionLabel: String? = null,

    // État de lecture
    val isRead: Boolean = false,
    val readAt: Long? = null,

    // Métadata
    val createdAt: Long = System.currentTimeMillis(),
    val expiresAt: Long? = null,
    val metadata: String? = null
)
