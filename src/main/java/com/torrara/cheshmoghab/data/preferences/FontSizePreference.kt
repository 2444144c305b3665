package com.torrara.cheshmoghab.data.preferences

/**
 * Text size chosen in Settings; scale multiplies the app's font sizes (MEDIUM is the default).
 */
enum class FontSizePreference(val scale: Float) {
    SMALL(0.85f),
    MEDIUM(1.0f),
    LARGE(1.15f),
    EXTRA_LARGE(1.3f)
}
