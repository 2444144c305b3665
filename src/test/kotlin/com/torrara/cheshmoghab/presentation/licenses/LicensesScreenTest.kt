package com.torrara.cheshmoghab.presentation.licenses

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicensesScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun listsTheLibrariesWithTheirLicencesAndGoesBack() {
        var back = false
        compose.setContent { LicensesScreen(onNavigateBack = { back = true }) }

        compose.onNodeWithText(LicenseData.licenses.first().name).assertExists()
        val last = LicenseData.licenses.last()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(last.name))
        compose.onNodeWithText(last.name).assertExists()
        compose.onNodeWithText(last.licenseType).assertExists()

        compose.onNodeWithContentDescription("بازگشت").performClick()
        assertTrue(back)
    }
}
