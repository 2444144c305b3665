/*
 * Forces a Persian (Iran) locale onto the activity's context, keeps the splash screen up until
 * user preferences first arrive, then renders the app with the theme, font scale and screenshot
 * blocking taken from those preferences. The preferences flow drives everything. Its first
 * non-null value sets the shared isDataLoaded flag that the splash condition reads, and each later
 * value recomposes the theme and updates FLAG_SECURE. Onboarding completion is written back
 * through the repository, which then emits a new preferences value. A process-wide lifecycle
 * observer is added in onCreate and removed in onDestroy.
 */
package com.torrara.cheshmoghab

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    
    @Inject
    lateinit var feedTabRequest: FeedTabRequest

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository
    
    private val lifecycleObserver = MainLifecycleObserver()
    
    override fun attachBaseContext(newBase: Context) {
        // The locale is applied to the base context before super, so resources and layout
        // direction resolved later come from the Persian configuration.
        super.attachBaseContext(updateLocale(newBase))
    }
    
    private fun updateLocale(context: Context): Context {
        val locale = Locale.forLanguageTag("fa-IR")
        // Also changes the JVM-wide default locale, so formatting anywhere in the process uses
        // fa-IR.
        Locale.setDefault(locale)
        // Works on a copy so the configuration held by the existing resources is not mutated.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Persian is right-to-left, so this makes the layout direction RTL.
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must be called before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        
        // This holder is shared between the composition and the splash condition. Its element
        // starts false, so the splash stays until preferences load.
        val isDataLoaded = Ref.BooleanRef()
        splashScreen.setKeepOnScreenCondition(SplashKeepOnScreenCondition(isDataLoaded))

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        enableEdgeToEdge()
        
        setContent {
            // The value is null until the repository's first emission, and nothing is composed
            // while it is null.
            val userPreferences by userPreferencesRepository.userPreferences.collectAsStateWithLifecycle(null)
            
            userPreferences?.let { prefs ->
                isDataLoaded.element = true
                
                // اجرای حفاظت از تصویر
                LaunchedEffect(prefs.screenshotProtection) {
                    // The effect is keyed to this setting, so the window flag is reapplied only
                    // when the setting changes.
                    if (prefs.screenshotProtection) {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }

                val systemDark = isSystemInDarkTheme()
                // For example, with followSystemTheme true and the system in dark mode, the theme
                // is dark whatever isDarkMode holds.
                val useDarkTheme = if (prefs.followSystemTheme) systemDark else prefs.isDarkMode

                CheshmOghabTheme(
                    darkTheme = useDarkTheme,
                    fontScale = prefs.fontSize.scale
                ) {
                    CheshmOghabApp(
                        feedTabRequest = feedTabRequest,
                        showOnboarding = !prefs.isOnboardingComplete,
                        onOnboardingComplete = NavigationCallback(7, this@MainActivity)
                    )
                }
            }
        }
    }
    
    /**
     * This launches the write and returns at once. The UI hides onboarding when the repository
     * emits preferences with isOnboardingComplete true.
     */
    fun completeOnboarding() {
        lifecycleScope.launch {
            userPreferencesRepository.setOnboardingComplete(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer sits on the process lifecycle, which outlives this activity, so it must be
        // removed here to match the add in onCreate.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    companion object {
        private const val TAG = "MainActivity"

        /**
         * Returns true while preferences have not yet arrived.
         */
        @JvmStatic fun isNotYetLoaded(isDataLoaded: Ref.BooleanRef): Boolean = !isDataLoaded.element

        @JvmStatic fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
            // Process lifecycle events currently need no handling
            when (event) {
                Lifecycle.Event.ON_STOP -> {}
                Lifecycle.Event.ON_DESTROY -> {}
                else -> {}
            }
        }
    }
}
