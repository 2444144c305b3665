package com.torrara.cheshmoghab.domain.entity

/**
 * News article categories
 */
enum class ArticleCategory {
    GENERAL,           // عمومی
    POLITICS,          // سیاست
    ECONOMY,           // اقتصاد
    SOCIETY,           // جامعه
    CULTURE,           // فرهنگ
    SPORTS,            // ورزش
    TECHNOLOGY,        // فناوری
    HEALTH,            // سلامت
    SCIENCE,           // علم
    WORLD,             // جهان
    OPINION,           // مقالات و یادداشت‌ها
    BREAKING;          // خبر فوری
    
    companion object {
        fun fromString(value: String): ArticleCategory {
            // Names match case-insensitively, so "politics" gives POLITICS; any unmatched string
            // falls back to GENERAL instead of throwing.
            return entries.find { it.name.equals(value, ignoreCase = true) } ?: GENERAL
        }
    }
}
