package com.torrara.cheshmoghab.data.crypto

/** What a channel update from the root channel does; signed as the lowercase name. */
enum class ChannelUpdateAction { ADD, UPDATE, REVOKE, KEY_ROTATION }
