package com.torrara.cheshmoghab.presentation.theme

import androidx.compose.ui.graphics.Color

// Extended Colors for Special States
data class CheshmOghabExtendedColors(
    // Semantic Colors
    val success: Color,
    val onSuccess: Color,
    val successContainer: Color,

    val warning: Color,
    val onWarning: Color,
    val warningContainer: Color,

    val breaking: Color,
    val onBreakingNews: Color,
    val breakingContainer: Color,

    // UI Elements
    val textSecondary: Color,
    val divider: Color,

    // Scanner Specific
    val scannerOverlay: Color,
    val scannerFrame: Color,
    val scannerFrameActive: Color,
    val scannerSuccess: Color,
    val progressTrack: Color,
    val surfaceElevated: Color,

    // AD / Special Components
    val adBackground: Color,
    val onAdBackground: Color,
    val translationBackground: Color,
    val onTranslationBackground: Color,

    // Category Colors
    val categoryGeneral: Color,
    val categoryPolitics: Color,
    val categoryEconomy: Color,
    val categorySociety: Color,
    val categoryCulture: Color,
    val categorySports: Color,
    val categoryTechnology: Color,
    val categoryHealth: Color,
    val categoryScience: Color,
    val categoryWorld: Color,
    val categoryOpinion: Color,
    val categoryBreaking: Color
)
