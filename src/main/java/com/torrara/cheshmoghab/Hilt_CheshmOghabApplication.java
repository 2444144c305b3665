/*
 * Base Application that owns the singleton component and injects the app's fields on creation. The
 * component manager builds SingletonCImpl from an ApplicationContextModule wrapping this
 * application. hiltInternalInject casts that component to the application injector and runs it
 * once.
 */
package com.torrara.cheshmoghab;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CheshmOghabApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      ApplicationContextModule module = new ApplicationContextModule(Hilt_CheshmOghabApplication.this);
      // Called by the manager when the component is first requested. ApplicationContextModule
      // makes this application available to bindings as the application context.
      return new DaggerCheshmOghabApplication_HiltComponents_SingletonC.SingletonCImpl(module);
    }
  });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The flag turns repeated calls into no-ops, so the fields are assigned only once.
    if (!injected) {
      injected = true;
      ((CheshmOghabApplication_GeneratedInjector) generatedComponent()).injectCheshmOghabApplication(
          (CheshmOghabApplication) this);
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate(), so a subclass's onCreate already sees its fields
    // once it has called super.
    hiltInternalInject();
    super.onCreate();
  }
}
