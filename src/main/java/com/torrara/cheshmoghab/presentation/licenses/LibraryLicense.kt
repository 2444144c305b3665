package com.torrara.cheshmoghab.presentation.licenses

/**
 * name is the licenses list key, so names must be unique.
 */
data class LibraryLicense(
    val name: String,
    val version: String,
    val author: String,
    val licenseType: String,
    val licenseUrl: String,
    val description: String
)
