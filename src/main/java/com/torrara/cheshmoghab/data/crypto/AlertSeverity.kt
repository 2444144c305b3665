package com.torrara.cheshmoghab.data.crypto

/** Severity of a broadcast alert, lowest first: the stored priority follows this order. */
enum class AlertSeverity { INFO, WARNING, URGENT, CRITICAL }
