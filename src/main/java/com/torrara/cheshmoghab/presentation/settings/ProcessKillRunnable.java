/*
 * Ends the app's own process, found through its pid, when run.
 */
package com.torrara.cheshmoghab.presentation.settings;

public final class ProcessKillRunnable implements Runnable {
  @Override
  public final void run() {
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
