package com.torrara.cheshmoghab.presentation.scanner

enum class TamperingSeverity { WARNING, CRITICAL }
