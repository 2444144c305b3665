package com.torrara.cheshmoghab.presentation.scanner

enum class SignalQuality { EXCELLENT, GOOD, FAIR, POOR, VERY_POOR }
