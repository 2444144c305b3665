/*
 * Reads the current camera permission, reports it to the view model, and starts scanning only when
 * it is granted, so a denial is reported without starting.
 */
package com.torrara.cheshmoghab.presentation.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal suspend fun ScannerPermissionEffect(context: Context, viewModel: ScannerViewModel) {
    val hasPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
    viewModel.onPermissionResult(hasPermission)
    if (hasPermission) {
        viewModel.startScanning()
    }
}
