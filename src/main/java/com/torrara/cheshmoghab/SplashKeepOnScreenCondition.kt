/*
 * Keeps the splash screen visible while MainActivity.isNotYetLoaded reports true for the shared
 * keepOnScreen flag.
 */
package com.torrara.cheshmoghab

import androidx.core.splashscreen.SplashScreen

import kotlin.jvm.internal.Ref

class SplashKeepOnScreenCondition(val keepOnScreen: Ref.BooleanRef) :
  SplashScreen.KeepOnScreenCondition {
  override fun shouldKeepOnScreen(): Boolean = MainActivity.isNotYetLoaded(
    keepOnScreen
  )
}
